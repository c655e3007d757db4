/*
 * Two transaction directions, each turned by getText into a localized label from string resources;
 * @Keep stops code shrinking from removing them.
 */
package digital.neobank.features.directDebit

import digital.neobank.R

import android.content.Context
import androidx.annotation.Keep

@Keep
enum class TransactionType {
    CREDIT,
    DEBIT
    ;

    fun getText(context: Context): String {
        return when(this){
            CREDIT -> context.getString(R.string.creditLabel)
            DEBIT -> context.getString(R.string.debitLabel)
        }
    }
}
