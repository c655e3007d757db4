/*
 * Holds whether the customer has debt plus optional details; both default to null when absent.
 */
package digital.neobank.features.broker.termDeposit

import androidx.annotation.Keep

@Keep
data class CustomerDebtStatusResponse(
    val hasDebt: Boolean? = null,
    val details: CustomerDebtStatusDetails? = null
) {
    override fun toString(): String {
        return "CustomerDebtStatusResponse(hasDebt=$hasDebt, details=$details)"
    }
}
