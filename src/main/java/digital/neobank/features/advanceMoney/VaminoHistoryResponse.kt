/*
 * Holds one entry of a loan history, with every field optional and defaulting to null so partial
 * data still builds an object. Parcelize generates its Parcel code, and two mappers reshape the
 * entry into the LoanResponseInfo and InstallmentInfo types that other screens take.
 */
package digital.neobank.features.advanceMoney

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Keep stops shrinking from removing or renaming the class. In mapToLoanResponseInfo the id falls
 * back to id only when loanId is null. Each Double is truncated toward zero by toLong or toInt, so
 * receiveAmount 1500.9 becomes 1500 and totalInstallments 12.0 becomes 12. remainingDay fills both
 * remainingDay and actualRemainingDay, and nulls pass through as null. mapToInstallmentInfo takes
 * its amount and title from the firstUnpaid fields rather than installmentAmount, while
 * installmentNumber is copied as is.
 */
@Keep
@Parcelize
data class VaminoHistoryResponse(
    val id: String? = null,
    val loanId: String? = null,
    val trackingCode: String? = null,
    val loanAccountNumber: String? = null,
    val isInstallment: Boolean? = null,
    val firstUnpaidInstallmentNumberTitle: String? = null,
    val firstUnpaidInstallmentAmount: Long? = null,
    val advanceMoneyId: String ?= null,
    val statusType: LoanStatus?= null,
    val title: String?= null,
    val loanType: TypeName?= null,
    val receiveAmount: Double?= null,
    val totalInstallments: Double?= null,
    val paidInstallments: Double?= null,
    val totalAmount: Double?= null,
    val remainingAmount: Double?= null,
    val interestAmount: Double?= null,
    val penaltyAmount: Double?= null,
    val installmentAmount: Double?= null,
    val installmentNumber: Int?= null,
    val openDate: String?= null,
    val settlementDate: String?= null,
    val paymentDate: String?= null,
    val settleAccountNumber: String?= null,
    val settleAccountOwnerTitle: String?= null,
    val remainingDay: Int?= null,
    val depositSpentDay: Int?= null,
    val settlementLoyaltyPoint: Int?= null,
    val loanSettlementTimeState: String?= null,
    val isCollateralProvided: Boolean?= null,
    // The loan type's icons and the bank's note when it takes no new request of the type (my loans, FollowLoansFragment).
    val loanTypeIcon: String? = null,
    val loanTypeDarkIcon: String? = null,
    val newLoanRequestIsBannedDescription: String? = null
) : Parcelable {
    /** The loan as the Vamino settlement screens read it (the my-loans list's advance-money rows). */
    fun mapToLoanResponseInfo() = LoanResponseInfo(
        id = loanId ?: id, advanceMoneyId = advanceMoneyId, trackingCode = trackingCode, loanAccountNumber = loanAccountNumber,
        settleAccountNumber = settleAccountNumber, openDate = openDate, settlementDate = settlementDate,
        receiveAmount = receiveAmount?.toLong(), remainingAmount = remainingAmount?.toLong(), penaltyAmount = penaltyAmount?.toLong(),
        interestAmount = interestAmount?.toLong(), totalAmount = totalAmount?.toLong(), totalInstallments = totalInstallments?.toInt(),
        paidInstallments = paidInstallments?.toInt(), remainingDay = remainingDay, actualRemainingDay = remainingDay,
        depositSpentDay = depositSpentDay, isCollateralProvided = isCollateralProvided
    )

    /** The loan's first unpaid installment (the my-loans list's installment rows). */
    fun mapToInstallmentInfo() = InstallmentInfo(
        loanId = loanId, installmentNumber = installmentNumber, installmentNumberTitle = firstUnpaidInstallmentNumberTitle,
        settlementDate = settlementDate, installmentAmount = firstUnpaidInstallmentAmount, trackingCode = trackingCode
    )
}
