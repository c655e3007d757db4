/*
 * Holds an optional list of per-loan-type summaries, null by default.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class InstallmentLoanOverviewResponse(
    val loanTypeSummaries: List<InstallmentLoansOverviewItem>? = null,
)
