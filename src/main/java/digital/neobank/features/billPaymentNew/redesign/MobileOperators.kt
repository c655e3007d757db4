/*
 * Ties three mobile operators to drawable icons and to localized names from resources.
 */
package digital.neobank.features.billPaymentNew.redesign

import android.content.Context
import androidx.annotation.Keep
import digital.neobank.R

@Keep
enum class MobileOperators(val icon: Int) {
    HAMRAHE_AVAL(R.drawable.img_mci),
    IRANCELL(R.drawable.img_mtn),
    RIGHTEL(R.drawable.img_rightel);

    fun getOperatorName(context: Context): String = context.getString(
        when (this) {
            HAMRAHE_AVAL -> R.string.mci
            IRANCELL -> R.string.mtn
            RIGHTEL -> R.string.rightel
        }
    )
}
