package digital.neobank.features.advanceMoney

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * One loan of the user's request history (UserRequestHistoryResponse's loan lists), shown by the
 * loan-details and vamino follow-up screens. Every field is nullable with a null default, as in
 * the other history DTOs.
 */
@Keep
@Parcelize
data class LoanResponseInfo(
    val id: String? = null,
    val advanceMoneyId: String? = null,
    var statusType: AdvanceMoneyStatus? = null,
    val statusTitle: String? = null,
    val trackingCode: String? = null,
    val loanAccountNumber: String? = null,
    val settleAccountNumber: String? = null,
    val openDate: String? = null,
    val settlementDate: String? = null,
    val receiveAmount: Long? = null,
    val finalRepaymentAmount: Long? = null,
    val totalPaidAmount: Long? = null,
    val remainingAmount: Long? = null,
    val penaltyAmount: Long? = null,
    val interestAmount: Long? = null,
    val totalAmount: Long? = null,
    val totalInstallments: Int? = null,
    val paidInstallments: Int? = null,
    val numberOfUnpaidInstallments: Int? = null,
    val periodUnitTitle: String? = null,
    val actualRemainingDay: Int? = null,
    // The repayment window a settlement screen shows (VaminoSettlementDetailsFragment): days left (below
    // zero when overdue), days the money has been used, the bank's note on late repayment, and whether
    // collateral secures the loan.
    val remainingDay: Int? = null,
    val depositSpentDay: Int? = null,
    val repaymentDescription: String? = null,
    val isCollateralProvided: Boolean? = null,
    // Whether a guarantor backs the loan (the loan's details open the guarantor then).
    val isGuarantorProvided: Boolean? = null,
    // An installment loan's type (its title and icons), the debt the bank suspended, and its first unpaid installment
    // (the repayment details).
    val title: String? = null,
    val loanTypeIcon: String? = null,
    val loanTypeDarkIcon: String? = null,
    val suspendedDebtAmount: Long? = null,
    val firstUnpaidInstallmentNumberTitle: String? = null,
    val firstUnpaidInstallmentAmount: Long? = null
) : Parcelable {
    fun mapToInstallmentInfo() = InstallmentInfo(
        loanId = id, installmentNumberTitle = firstUnpaidInstallmentNumberTitle, settlementDate = settlementDate,
        installmentAmount = firstUnpaidInstallmentAmount, trackingCode = trackingCode
    )
}
