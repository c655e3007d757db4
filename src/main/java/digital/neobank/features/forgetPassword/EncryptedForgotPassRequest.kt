/*
 * Wraps an EncryptedRequest as the only field of this payload.
 */
package digital.neobank.features.forgetPassword

import androidx.annotation.Keep

import digital.neobank.core.util.security.EncryptedRequest

@Keep
data class EncryptedForgotPassRequest(
    val request: EncryptedRequest,
)
