/*
 * Holds an image's size label and URL, either possibly null.
 */
package digital.neobank.features.internetPackage

import androidx.annotation.Keep

@Keep
data class Image(
    val size: String?,
    val url: String?
)
