/*
 * Loan info with a title, a detail list and separate dark and light icons, where every field may
 * be null.
 */
package digital.neobank.features.loans.installmentLoan

import androidx.annotation.Keep

@Keep
data class LoanInfoResponse(
    val darkIcon: String? = null,
    val infoDetails: List<InfoDetail>? = null,
    val lightIcon: String? = null,
    val title: String? = null
)
