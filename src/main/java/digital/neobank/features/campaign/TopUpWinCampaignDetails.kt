/*
 * Details of the top-up-win campaign: banner, prizes, description and guide texts, and the lottery
 * date, state and result.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

/**
 * Every field has a default: a missing prize list becomes an empty list, and a missing
 * wonPrizeDetail becomes a WonPrizeDetail whose fields are all null.
 */
@Keep
data class TopUpWinCampaignDetails(
    val bannerUrl: String? = null,
    val campaignPrizeDetails: List<CampaignPrizeDetails> = emptyList(),
    val description: String? = null,
    val descriptionTitle: String? = null,
    val gainLotteryChanceFullGuide: String? = null,
    val gainLotteryChanceFullGuideTitle: String? = null,
    val hasLotteryDatePassed: Boolean? = null,
    val hasUserWonLottery: Boolean? = null,
    val lotteryDate: String? = null,
    val lotteryResult: LotteryResult? = null,
    val wonPrizeDetail: WonPrizeDetail? = WonPrizeDetail(),
) : CampaignBaseDetails()
