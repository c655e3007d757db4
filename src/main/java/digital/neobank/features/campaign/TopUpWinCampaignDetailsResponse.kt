/*
 * Response that wraps nullable general campaign info as details and extends GeneralBaseInfo.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class TopUpWinCampaignDetailsResponse(
    val details: GetCampaignGeneralInfoResponse?
) : GeneralBaseInfo()
