/*
 * Wraps campaign details and adds whatever fields GeneralBaseInfo carries.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class PointLotteryCampaignDetailsResponse(val details: PointLotteryCampaignDetails) :
    GeneralBaseInfo()
