/*
 * Wraps summer campaign details, which may be null, in a CampaignBaseDetails subtype.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class GeTSummerCampaignDetailsResponse(
    val details: SummerCampaignDetails?
): CampaignBaseDetails()
