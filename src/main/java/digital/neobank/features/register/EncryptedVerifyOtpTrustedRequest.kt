/*
 * Request pairing a version string with an EncryptedRequest payload, kept intact by @Keep.
 */
package digital.neobank.features.register

import androidx.annotation.Keep

import digital.neobank.core.util.security.EncryptedRequest

@Keep
data class EncryptedVerifyOtpTrustedRequest(
    val version: String,
    val request: EncryptedRequest
)
