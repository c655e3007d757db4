/*
 * Describes one selectable row: its label, a mutable selection flag, an optional id and image, and
 * untyped extra data.
 */
package digital.neobank.platform.custom_views

import androidx.annotation.Keep

@Keep
data class ItemModel(
    var id: String? = null,
    var name: String,
    var isSelected: Boolean = false,
    var imageUrl: String? = null,
    var type: Any? = null,
    var requestType: List<Any>? = null,
    var statusType: Any? = null,
)
