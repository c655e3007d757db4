/*
 * Wraps a single Mandate that may be null, and can be built with no arguments.
 */
package digital.neobank.features.advocacy

import androidx.annotation.Keep

@Keep
data class AdvocacyRegisterResponse(
    var mandate: Mandate? = null
)
