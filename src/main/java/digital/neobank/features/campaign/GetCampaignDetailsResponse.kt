/*
 * Holds a campaign's details: banner, prize details, description texts, lottery guide, dates and
 * lottery outcome.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class GetCampaignDetailsResponse(
    val bannerUrl: String? = null,
    val campaignPrizeDetails: List<CampaignPrizeDetails> = emptyList(),
    val description: String? = null,
    val descriptionTitle: String? = null,
    val gainLotteryChanceFullGuide: String? = null,
    val gainLotteryChanceFullGuideTitle: String? = null,
    val hasLotteryDatePassed: Boolean? = null,
    val hasUserWonLottery: Boolean? = null,
    val id: String? = null,
    val lotteryDate: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val lotteryResult: LotteryResult? = null,
    val name: String? = null,
    val wonPrizeDetail: WonPrizeDetail? = WonPrizeDetail()
)
