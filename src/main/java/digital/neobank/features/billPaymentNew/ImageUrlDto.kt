/*
 * Pairs an image URL with its size label as plain strings.
 */
package digital.neobank.features.billPaymentNew

import androidx.annotation.Keep

@Keep
data class ImageUrlDto(
    val size: String,
    val url: String,
) {
    companion object {
        fun empty() = ImageUrlDto("", "")
    }
}
