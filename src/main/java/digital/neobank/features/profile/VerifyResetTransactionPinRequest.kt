/*
 * Request body that pairs a one-time code with a password.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class VerifyResetTransactionPinRequest(
    val otp: String,
    val password: String,
)
