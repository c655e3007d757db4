package digital.neobank.features.advanceMoney

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * One advance-money request or loan in the history lists (AdvanceMoneyHitsoryListDto) and the
 * argument of the advance-money screens. The order of the fields is the one in which
 * AdvanceMoneyDetailFragment builds it from a LoanProductResult.
 */
@Keep
@Parcelize
data class AdvanceMoneyDto(
    val id: String,
    val interestAmount: Double?,
    val title: String?,
    val settleAccountNumber: String?,
    val settleAccountOwnerTitle: String?,
    val installmentNumber: Int?,
    val remainingAmount: Double?,
    val actualRemainingDay: Int?,
    val depositSpentDay: Int?,
    val settlementLoyaltyPoint: Int?,
    val wageAmount: Double?,
    val amount: Double?,
    val settleDate: String?,
    val totalAmount: Double?,
    val penaltyAmount: Double?,
    val costLoyaltyPoint: Int?,
    val receiveAmount: Double?,
    val createDate: String?,
    val statusType: PendingAdvanceRequestStatus?,
    val loanSettlementTimeState: LoanSettlementTimeState?,
    val openDate: String?,
    val message: String?,
    val settlementDate: String?,
    val cancelable: Boolean?,
    var isWaiting: Boolean?,
    val trackingCode: String?,
    val advanceMoneyId: String?,
    var accountId: String?
) : Parcelable
