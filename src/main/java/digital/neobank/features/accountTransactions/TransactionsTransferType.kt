package digital.neobank.features.accountTransactions

import android.content.Context
import androidx.annotation.Keep
import digital.neobank.features.accountTransactions.StringRes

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
            CARD -> context.getString(StringRes.cardTransfer)
            INTERNAL -> context.getString(StringRes.internalTransfer)
            SATNA -> context.getString(StringRes.satnaTransfer)
            POL -> context.getString(StringRes.polTransfer)
            OTHER -> context.getString(StringRes.otherTransfer)
            PAYA -> context.getString(StringRes.payaTransfer)
        }
    }
}
