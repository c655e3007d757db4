/*
 * Carries campaign details as one immutable value: light and dark banner links, text blocks with
 * titles, dates kept as plain strings, and amounts and chances as doubles.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class GetCampaignGeneralInfoResponse(
    val bannerUrl: String? = null,
    val bannerDarkUrl: String? = null,
    val briefDescription: String? = null,
    val briefDescriptionTitle: String? = null,
    val currentDate: String? = null,
    val currentPeriodAverageAmount: Double? = null,
    val expirationDate: String? = null,
    val gainLotteryChanceBriefGuide: String? = null,
    val gainLotteryChanceBriefGuideTitle: String? = null,
    val gapToGainNextChance: Double? = null,
    val hint: String? = null,
    val lotteryDate: String? = null,
    val previousPeriodAverageAmount: Double? = null,
    val averageBalanceToGetNextChance: Double? = null,
    val winningChance: Double? = null,
    val maxStepSize: Double? = null
)
