/*
 * Describes one installment in a loan history entry: title, paid amount, status and settlement
 * date, all nullable.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class InstallmentDetailForLoanHistoryItem(
    val installmentId: String?,
    val installmentNumberTitle: String?,
    val paidAmount: Long?,
    val paymentStatus: PaymentStatus?,
    val settledDate: String?,
)
