/*
 * Lists transfer kinds and maps each one to a localized label through the given Context. The when
 * covers all six constants with no else branch, so adding a constant will not compile until it
 * gets a label.
 */
package digital.neobank.features.accountTransactions

import android.content.Context
import androidx.annotation.Keep
import digital.neobank.R

@Keep
enum class TransactionsTransferType {
    CARD, INTERNAL, PAYA, SATNA, POL, OTHER;

    fun getTransferText(context: Context): String {
        return when (this) {
            CARD -> context.getString(R.string.cardTransfer)
            INTERNAL -> context.getString(R.string.internalTransfer)
            SATNA -> context.getString(R.string.satnaTransfer)
            POL -> context.getString(R.string.polTransfer)
            OTHER -> context.getString(R.string.otherTransfer)
            PAYA -> context.getString(R.string.payaTransfer)
        }
    }
}
