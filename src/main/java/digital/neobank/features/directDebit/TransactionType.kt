package digital.neobank.features.directDebit

import android.content.Context
import androidx.annotation.Keep
import app.resources2.AppResources

@Keep
enum class TransactionType {
    CREDIT,
    DEBIT
    ;

    /**
     * The label is read from resources each call, so it follows the current locale of the given
     * context.
     */
    fun getText(context: Context): String {
        return when(this){
            CREDIT -> context.getString(AppResources.ResourceIds4.creditLabel)
            DEBIT -> context.getString(AppResources.ResourceIds4.debitLabel)
        }
    }
}
