/*
 * A read-only step name and step id, neither of which may be null.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class UpdateOpenAccountRequestDto(
    val openAccountStep: String,
    val stepId: String,
)
