/*
 * Holds one item of the point gain details response. @Keep keeps this class and its field names
 * intact under code shrinking, so parsing by field name still works.
 */
package digital.neobank.features.points

import androidx.annotation.Keep

@Keep
data class GetPointGainDetailsItemResponse(
    val title: String,
    val lightIcon: String,
    val darkIcon: String,
    val shortDescription: String?,
    val longDescription: String?, // long description text
    val websiteLink: String?,
    val deepLink: ActionLink?,
    val deepLinkTitle: String?,
    val deepLinkLightIcon: String?, // light icon
    val deepLinkDarkIcon: String? // dark icon
)
