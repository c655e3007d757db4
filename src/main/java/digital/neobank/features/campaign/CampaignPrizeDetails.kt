/*
 * Optional image URL and title describing a campaign prize.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class CampaignPrizeDetails(
    val imageUrl: String? = null,
    val title: String? = null,
)
