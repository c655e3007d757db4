/*
 * One points-use item: a required title and light and dark icons, while the descriptions, the
 * website link and the deep link with its title and icons may be null.
 */
package digital.neobank.features.points

import androidx.annotation.Keep

@Keep
data class GetPointUseDetailsItemResponse(
    val title: String,
    val lightIcon: String,
    val darkIcon: String,
    val shortDescription: String?,
    val longDescription: String?,
    val websiteLink: String?,
    val deepLink: ActionLink?,
    val deepLinkTitle: String?,
    val deepLinkLightIcon: String?,
    val deepLinkDarkIcon: String?,
)
