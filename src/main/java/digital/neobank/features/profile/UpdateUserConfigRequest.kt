/*
 * A request body carrying one enabled flag for a user configuration.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class UpdateUserConfigRequest(
    val enabled: Boolean,
)
