/*
 * Carries intro content for broker collateral items: an image URL, a dark image, a title, a
 * description, an intro type and the intro items. Every field is nullable except introItems, which
 * defaults to an empty list.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import androidx.annotation.Keep

@Keep
data class BrokerCollateralItemsListResponse(
    var imageUrl: String? = null,
    var darkImage: String? = null,
    var introTitle: String? = null,
    var introDescription: String? = null,
    var introType: IntroType? = null,
    var introItems: List<IntroItemResponse> = emptyList()
)
