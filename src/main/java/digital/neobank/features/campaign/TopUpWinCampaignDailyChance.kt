/*
 * One day's record in the top-up-win campaign: average balance, chance count, the date in two
 * forms and a description.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class TopUpWinCampaignDailyChance(
    val campaignAverageBalance: Double? = null,
    val chances: Int? = null,
    val date: String? = null,
    val persianDate: String? = null,
    val description: String? = null,
)
