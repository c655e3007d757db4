/*
 * Pairs a device id with a new password; both may be null.
 */
package digital.neobank.features.forgetPassword

import androidx.annotation.Keep

@Keep
data class ResetPasswordRequestDto(
    val deviceId: String?,
    val newPassword: String?,
)
