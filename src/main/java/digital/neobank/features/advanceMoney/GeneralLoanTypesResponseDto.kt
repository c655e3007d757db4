/*
 * Holds a loan-types response with the available loan types, credit figures and overdue-loan
 * warning texts. Every field defaults to null except usedAmount, which defaults to 0.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class GeneralLoanTypesResponseDto(
    val description: String? = null,
    val loanTypes: List<LoanTypes>? = null,
    val maximumCredit: Long? = null,
    val maximumProductAmount: Long? = null,
    val pendingRequestsAmount: Long? = null,
    val remainingCredit: Long? = null,
    val pendingGuaranteeRequestsCount: Int? = null,
    val title: String? = null,
    val overdueUnpaidLoanWarning: String? = null,
    val overdueUnpaidLoanWarningTitle: String? = null,
    val usedAmount: Long? = 0L,
    val userPoints: Long? = null,
    val doesUserHaveOverdueUnpaidLoan: Boolean? = null,
)
