/*
 * Wraps a single nullable InstallmentLoanDetails, null by default.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class GetAdvanceMoneyRequestDetailsResponse(
    val installmentLoanDetails: InstallmentLoanDetails? = null
)
