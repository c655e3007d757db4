/*
 * Wraps a list of bill amount limits as doubles; createEmpty gives one with no limits.
 */
package digital.neobank.features.billPayment

import androidx.annotation.Keep

@Keep
data class BillAmountLimitResponse(
    val billAmountLimits: List<Double>,
) {
    companion object {

        fun createEmpty() =
            BillAmountLimitResponse(billAmountLimits = emptyList())
    }
}
