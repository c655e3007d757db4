/*
 * Describes one loan record: amounts, percentages, dates, account details, loyalty points, a
 * status and a settlement-timing state. Only createDate and statusType are non-null, so the other
 * fields may be absent. The companion's factory builds a blank instance with all values filled in.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class LoanProductResult(
    val id: String?,
    val requestAmount: Double?,
    val createDate: String,
    val settleDate: String?,
    val interestPercent: Float?,
    val penaltyPercent: Float?,
    val settlementAmount: Double?,
    val wageAmount: Double?,
    val bankAccountNumber: String?,
    val statusType: LoanStatus,
    val settleAccountNumber: String?,
    val loanId: String?,
    val loanTotalAmount: Double?,
    val settleRemainingAmount: Double?,
    val loanPenaltyAmount: Double?,
    val loanInterestAmount: Double?,
    val depositSpentDay: Int?,
    val actualRemainingDay: Int?,
    val settleTrackingCode: String?,
    val settlementLoyaltyPoint: Int?,
    val costLoyaltyPoint: Int?,
    val settleAccountOwnerTitle: String?,
    val loanSettlementTimeState:LoanSettlementTimeState?

) {
    companion object {
        /**
         * Each call returns a new instance. Ids and the tracking code are null, numbers are zero
         * and strings are empty. The status is WAIT_FOR_VERIFY and the timing state is
         * ONTIME_SETTLEMENT.
         */
        fun createDefault() = LoanProductResult(
            id = null,
            requestAmount = 0.0,
            createDate = "",
            settleDate = "",
            interestPercent = 0F,
            penaltyPercent = 0F,
            settlementAmount = 0.0,
            wageAmount = 0.0,
            bankAccountNumber = "",
            statusType = LoanStatus.WAIT_FOR_VERIFY,
            settleAccountNumber = "",
            loanId = null,
            loanTotalAmount = 0.0,
            settleRemainingAmount = 0.0,
            loanPenaltyAmount = 0.0,
            loanInterestAmount = 0.0,
            depositSpentDay = 0,
            actualRemainingDay = 0,
            settleTrackingCode = null,
            settlementLoyaltyPoint = 0,
            costLoyaltyPoint = 0,
            settleAccountOwnerTitle = "",
            loanSettlementTimeState = LoanSettlementTimeState.ONTIME_SETTLEMENT
        )
    }
}
