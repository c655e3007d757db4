/*
 * Holds optional acquisition and attribution fields for a request; each defaults to null, so
 * callers can set any subset.
 */
package digital.neobank.features.register

import androidx.annotation.Keep

@Keep
data class MetrixCampaignInfoRequestDto(
    val acquisitionAd: String? = null,
    val acquisitionAdSet: String? = null,
    val acquisitionCampaign: String? = null,
    val acquisitionSource: String? = null,
    val acquisitionSubId: String? = null,
    val attributionStatus: String? = null,

)
