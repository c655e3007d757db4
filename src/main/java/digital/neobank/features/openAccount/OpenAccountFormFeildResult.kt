/*
 * Pairs an optional message with an optional status for an open-account field change.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class OpenAccountFormFeildResult(
    val message: String?,
    val status: GeneralOpenAccountFieldChangeStatus?
)
