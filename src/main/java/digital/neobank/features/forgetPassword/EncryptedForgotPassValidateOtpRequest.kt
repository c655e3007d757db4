/*
 * Pairs a version string with an EncryptedRequest in one immutable data class.
 */
package digital.neobank.features.forgetPassword

import androidx.annotation.Keep

import digital.neobank.core.util.security.EncryptedRequest

@Keep
data class EncryptedForgotPassValidateOtpRequest(
    val version: String,
    val request: EncryptedRequest,
)
