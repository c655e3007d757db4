/*
 * Campaign details with nullable light and dark banner URLs, a description title and text, and an
 * expired-campaign info URL.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class SummerCampaignDetails(
    val bannerUrl: String? = null,
    val bannerDarkUrl: String? = null,
    val descriptionTitle: String? = null,
    val description: String? = null,
    val expiredMoreInfoUrl: String? = null,
) : CampaignBaseDetails()
