/*
 * Pairs an image URL with a size label, both required and non-null.
 */
package digital.neobank.features.billPaymentNew.redesign

import androidx.annotation.Keep

@Keep
data class ImageUrlDto(
    val size: String,
    val url: String,
) {
    companion object {
        /**
         * Builds a placeholder with both fields set to empty strings, since neither accepts null.
         */
        fun createEmpty(): ImageUrlDto {
            return ImageUrlDto("", "")
        }
    }
}
