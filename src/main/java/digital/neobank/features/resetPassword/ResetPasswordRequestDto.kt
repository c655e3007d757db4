/*
 * Carries both passwords for the change call; the constructor takes newPassword first and
 * oldPassword second.
 */
package digital.neobank.features.resetPassword

import androidx.annotation.Keep

@Keep
data class ResetPasswordRequestDto(
    val newPassword: String,
    val oldPassword: String
)
