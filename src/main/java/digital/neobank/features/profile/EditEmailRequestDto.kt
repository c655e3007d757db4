/*
 * Request body that carries the new e-mail address to submit.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class EditEmailRequestDto(
    val emailAddress: String
)
