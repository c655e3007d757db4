/*
 * Request body that switches the user's SMS login setting on or off.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class UpdateUserLoginSmsConfigRequest(
    val enabled: Boolean
)
