/*
 * Wraps the list of bill amount limits as doubles; createDefault returns one with an empty list.
 */
package digital.neobank.features.billPaymentNew

import androidx.annotation.Keep

@Keep
data class BillAmountLimitResponse(
        val billAmountLimits: List<Double>
) {

    companion object {
        fun createDefault(): BillAmountLimitResponse {
            return BillAmountLimitResponse(billAmountLimits = emptyList())
        }
    }
}
