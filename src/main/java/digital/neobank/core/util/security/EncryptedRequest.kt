package digital.neobank.core.util.security

import androidx.annotation.Keep

/**
 * The envelope of an encrypted request or response body: message is the AES-GCM text (IV first)
 * in Base64, key the session secret encrypted with the receiver's RSA public key, and signature
 * the sender's SHA256withRSA signature of message, when the sender has a private key.
 */
@Keep
data class EncryptedRequest(
    val message: String? = null,
    val key: String? = null,
    val signature: String? = null
)

/**
 * A decrypted envelope: body is the plain text that was encrypted.
 */
@Keep
data class DecryptedMessage(val body: String?)
