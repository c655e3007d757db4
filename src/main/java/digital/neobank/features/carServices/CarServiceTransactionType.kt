package digital.neobank.features.carServices

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import app.resources2.ColorIds

@Keep
@Parcelize
enum class CarServiceTransactionType : Parcelable {
    DIRECT,

    REFUND,

    DIRECT_REFUND;

    /**
     * DIRECT_REFUND falls to the else branch and gets no sign, so its amount shows unsigned.
     */
    fun getSignOfAmount(): String {
        return when (this) {
            DIRECT -> "-"
            REFUND -> "+"
            else -> ""
        }
    }

    /**
     * DIRECT_REFUND returns 0 rather than a colour id, so callers must not pass it on as a real
     * resource.
     */
    fun getColor(): Int {
        return when (this) {
            DIRECT -> ColorIds.negativeAmountColor
            REFUND -> ColorIds.positiveAmountColor
            else -> 0
        }
    }
}
