/*
 * Tracks one document slot by index, with mutable hasImage, isUrl and uri that change in place.
 */
package digital.neobank.features.myAccounts

import androidx.annotation.Keep

@Keep
data class DocumentRequestItem(
    val index: Int = 0,
    var hasImage: Boolean = false,
    var isUrl: Boolean = false,
    var uri: String = ""
)
