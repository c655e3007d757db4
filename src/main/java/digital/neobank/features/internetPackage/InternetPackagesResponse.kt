/*
 * Wraps a nullable list of ItemView items; createEmpty gives an instance whose list is null, not
 * empty.
 */
package digital.neobank.features.internetPackage

import androidx.annotation.Keep

@Keep
data class InternetPackagesResponse(
    val items: List<ItemView>?,
) {
    companion object {
        fun createEmpty(): InternetPackagesResponse {
            return InternetPackagesResponse(
                items = null,
            )
        }
    }
}
