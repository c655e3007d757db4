/*
 * Response record whose fields all default to null; @Keep stops shrinking from renaming or
 * removing it.
 */
package digital.neobank.features.advocacy

import androidx.annotation.Keep

@Keep
data class AdvocacyCheckNewResponse(
    val id: Long? = null,
    val serviceLightModeIconUrl: String? = null,
    val serviceDarkModeIconUrl: String? = null,
    val header: String? = null,
    val description: String? = null
)
