/*
 * Adds optional top-up-win campaign details to the shared campaign base fields.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class GetTopUpWinCampaignDetailsResponse(
    val details: TopUpWinCampaignDetails?,
) : CampaignBaseDetails()
