package digital.neobank.features.accountTransactions

import android.content.Context
import androidx.annotation.Keep
import digital.neobank.R

@Keep
enum class TransactionsTransferType {
    /**
     * Every constant must have a branch in getTransferText, since the when is exhaustive with no
     * else.
     */
    CARD, INTERNAL, PAYA, SATNA, POL, OTHER;

    /**
     * Returns the localized label for this transfer type, looked up through the given context.
     */
    fun getTransferText(context: Context): String {
        return when (this) {
            CARD -> context.getString(R.string.transferTypeCard)
            INTERNAL -> context.getString(R.string.transferTypeInternal)
            SATNA -> context.getString(R.string.transferTypeSatna)
            POL -> context.getString(R.string.transferTypePol)
            OTHER -> context.getString(R.string.transferTypeOther)
            PAYA -> context.getString(R.string.transferTypePaya)
        }
    }
}
