/*
 * A mutable step name and step id, both of which may be null.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class UpdateOpenAccountRequest(
    var openAccountStep: String?,
    var stepId: String?,
)
