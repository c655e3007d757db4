/*
 * Holds nullable small, medium and large colour image URL strings.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class ColorImageUrl(
    val small: String?,
    val medium: String?,
    val large: String?
)
