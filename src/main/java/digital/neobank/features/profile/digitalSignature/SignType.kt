/*
 * Describes one signature type: its id, English and Persian titles, and a nullable enable flag.
 */
package digital.neobank.features.profile.digitalSignature

import androidx.annotation.Keep

@Keep
data class SignType(
    val enable: Boolean? = null,
    val id: String? = null,
    val persianTitle: String? = null,
    val title: String? = null
)
