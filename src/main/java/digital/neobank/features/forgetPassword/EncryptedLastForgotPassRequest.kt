/*
 * Same shape as the OTP variant: a version string plus an EncryptedRequest.
 */
package digital.neobank.features.forgetPassword

import androidx.annotation.Keep

import digital.neobank.core.util.security.EncryptedRequest

@Keep
data class EncryptedLastForgotPassRequest(
    val version: String,
    val request: EncryptedRequest
)
