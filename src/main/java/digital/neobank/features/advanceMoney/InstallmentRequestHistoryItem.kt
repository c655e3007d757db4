/*
 * Immutable record of one installment request in a loan history, with amount, status, dates and
 * installment details; every field is nullable except the installment list, which defaults to
 * empty.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class InstallmentRequestHistoryItem(
    val advanceMoneyId: String?,
    val installmentDetailListForLoanHistory: List<InstallmentDetailForLoanHistoryItem> = emptyList(),
    val loanAccountId: String?,
    val requestAmount: Long?,
    val receivedDate: String?,
    val requestStatus: RequestInstallmentStatus?,
    val requestedDate: String?,
    val settlementDate: String?,
    val settlementDueDate: String?,
    val loanType: String?
)
