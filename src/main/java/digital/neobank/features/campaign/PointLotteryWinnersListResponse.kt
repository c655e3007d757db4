/*
 * Pairs a Long loan amount with a list of lottery winners.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class PointLotteryWinnersListResponse(
    val loanAmount: Long,
    val winners: List<LotteryWinner>
)
