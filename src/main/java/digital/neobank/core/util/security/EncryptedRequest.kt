package digital.neobank.core.util.security

import androidx.annotation.Keep

/**
 * A body as it travels between the app and the bank (see [CipherUtils]): [message] is the body under
 * AES-GCM, [secretKey] the sender's secret under the receiver's RSA public key, both Base64.
 */
@Keep
data class EncryptedRequest(
    val secretKey: String = "",
    val message: String = "",
)

/** A body read back from an [EncryptedRequest]. */
@Keep
data class DecryptedRequest(
    val body: String?,
)
