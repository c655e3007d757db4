/*
 * Describes one loan type: its loan count, titles, icons, and the first unpaid installment's
 * identifiers, amount and due date.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

/**
 * The two Int fields default to 0 but still accept null; every other field defaults to null.
 */
@Keep
data class InstallmentLoansOverviewItem(
    val loansCount: Int? = 0,
    val daysPassedSinceFirstInstallmentDueDate: Int? = 0,
    val typeIcon: String? = null,
    val typeDarkIcon: String? = null,
    val typeTitle: String? = null,
    val loanType: String? = null,
    val firstUnpaidLoanId: String? = null,
    val firstUnpaidInstallmentId: String? = null,
    val firstUnpaidInstallmentTitle: String? = null,
    val firstUnpaidInstallmentAmount: Long? = null,
    val firstUnpaidInstallmentDueDate: String? = null,
    val daysPassedSinceOpenDate: String? = null,
    val durationInWhichRepaymentIsAllowed: String? = null,
)
