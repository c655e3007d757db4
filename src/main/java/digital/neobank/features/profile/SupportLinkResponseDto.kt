/*
 * Holds one URL string; @Keep stops shrinkers renaming it.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class SupportLinkResponseDto(
    val url: String
)
