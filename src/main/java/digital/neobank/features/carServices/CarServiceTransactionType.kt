/*
 * Names how a car service transaction moves money and maps each kind to the sign and color
 * resource used when showing its amount.
 */
package digital.neobank.features.carServices

import digital.neobank.R

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
enum class CarServiceTransactionType : Parcelable {
    DIRECT,

    REFUND,

    DIRECT_REFUND;

    /**
     * DIRECT_REFUND falls to else and gets an empty sign, so its amount shows without a sign.
     */
    fun getSignOfAmount(): String {
        return when (this) {
            DIRECT -> "-"
            REFUND -> "+"
            else -> ""
        }
    }

    /**
     * DIRECT_REFUND returns 0 here, not a color resource id.
     */
    fun getColor(): Int {
        return when (this) {
            DIRECT -> R.color.negativeAmountColor
            REFUND -> R.color.positiveAmountColor
            else -> 0
        }
    }
}
