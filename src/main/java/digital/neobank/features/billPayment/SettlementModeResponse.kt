/*
 * Parcelable description of one settlement mode, with nullable cost, description, mode and name;
 * toString lists all four fields.
 */
package digital.neobank.features.billPayment

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SettlementModeResponse(
    val cost: Long? = null,
    val desc: String? = null,
    val mode: String? = null,
    val name: String? = null
) : Parcelable {
    override fun toString(): String {
        return "SettlementModeResponse(cost=$cost, desc=$desc, mode=$mode, name=$name)"
    }
}
