/*
 * Pairs an ImageSize with a URL, unlike DeactivateImage whose size is plain text.
 */
package digital.neobank.features.chargePackage

import androidx.annotation.Keep

@Keep
data class Image(
    val size: ImageSize,
    val url: String,

)
