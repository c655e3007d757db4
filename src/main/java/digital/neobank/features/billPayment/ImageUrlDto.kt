/*
 * Holds an image's size label and URL, plus a factory for a blank instance.
 */
package digital.neobank.features.billPayment

import androidx.annotation.Keep

@Keep
data class ImageUrlDto(
    val size: String,

    val url: String
) {
    companion object {
        /**
         * Each call returns a new instance.
         */
        fun empty(): ImageUrlDto {
            return ImageUrlDto("", "")
        }
    }
}
