/*
 * Image URLs in three sizes, each with a dark variant read from a hyphenated JSON key such as
 * small-dark.
 */
package digital.neobank.core.util

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ImageUrlDto(
    val small: String?,
    val medium: String?,
    val large: String?,
    @SerializedName("small-dark") val smallDark: String? = null,
    @SerializedName("medium-dark") val mediumDark: String? = null,
    @SerializedName("large-dark") val largeDark: String? = null
) {

    /**
     * True when at least one of the six URLs is non-null and not blank, so empty() gives false.
     */
    fun hasUrl(): Boolean {
        return listOf(small, medium, large, smallDark, mediumDark, largeDark).any {
            !it.isNullOrBlank()
        }
    }

    companion object {
        fun empty() = ImageUrlDto(
            "",
            "",
            "",
            null,
            null,
            null
        )
    }
}
