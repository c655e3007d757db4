/*
 * Describes a point-lottery campaign: its texts, enrollment state, and its remaining and finished
 * lotteries.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

/**
 * Only the last-active item details and the two lottery lists have no defaults, so callers must
 * supply them.
 */
@Keep
data class PointLotteryCampaignDetails(
    val description: String? = null,
    val isEnrolled: Boolean? = null,
    val extraDescriptionItems: List<String?> = emptyList(),
    val lastActiveLotteryPointsDescription: String? = null,
    val lastActiveLotteryTitle: String? = null,
    val lastActiveLotteryItemsDetails: List<LotteryConditionDetails>,
    val logicDescription: String? = null,
    val extraDescriptionTitle: String? = null,
    val extraDescription: String? = null,
    val winningDetails: LotteryDetails? = null,
    val remainedLotteries: List<LotteryDetails>,
    val finishedLotteries: List<LotteryDetails>,
    val moreActionLink: String? = null
)
