/*
 * Pairs a version string with an EncryptedRequest, with the same fields as EncryptedLoginRequest.
 */
package digital.neobank.features.register

import androidx.annotation.Keep
import digital.neobank.core.util.security.EncryptedRequest

@Keep
data class EncryptedTruestedDeviceRequest(
    val version: String,
    val request: EncryptedRequest
)
