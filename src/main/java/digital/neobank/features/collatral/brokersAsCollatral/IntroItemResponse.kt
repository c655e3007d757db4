/*
 * Holds two nullable strings, a description and an item type, both defaulting to null.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import androidx.annotation.Keep

@Keep
data class IntroItemResponse(

    var description: String? = null,

    var itemType: String? = null,
)
