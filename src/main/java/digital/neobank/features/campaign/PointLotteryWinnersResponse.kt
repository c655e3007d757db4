/*
 * Collects winner groups plus an optional title and date; lotteries defaults to empty.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class PointLotteryWinnersResponse(
    val lotteries: List<PointLotteryWinnersListResponse> = emptyList(),
    val title: String? = null,
    val date: String? = null,
)
