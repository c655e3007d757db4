/*
 * Carries the details of one settled advance-money transaction: source and destination accounts,
 * tracking code, status, dates and the amount, penalty, interest, receive and payment figures, all
 * nullable and without defaults.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class AdvanceMoneySettledDto(
    val id: String?,
    val createDate: String?,
    val openDate: String?,
    val createTime: String?,
    val sourceAccountNumber: String?,
    val sourceAccountOwnerTitle: String?,
    val destinationAccountNumber: String?,
    val destinationAccountOwnerTitle: String?,
    val amount: Double?,
    val trackingCode: String?,
    val statusType: String?,
    val paymentDate: String?,
    val settleDate: String?,
    val penaltyAmount: Double?,
    val interestAmount: Double?,
    val receiveAmount: Double?,
    val paymentAmount: Double?,
) {

    companion object {
        /**
         * Passes null positionally for each of the seventeen constructor parameters because none
         * has a default, so adding a field means adding an argument here.
         */
        fun empty() = AdvanceMoneySettledDto(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
    }

}
