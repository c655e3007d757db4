/*
 * Stand-in for DastineClient, the client of the Dastine digital-signing SDK, which no registry
 * serves: only the members that digitalsignature/DigitalSignatureVerifier and the digital signature screens call. It signs for real
 * with java.security (RSA, "<algorithm>withRSA", the signature in Base64) under a key pair kept per
 * alias for the process, made on the alias's first signature, in place of the SDK's device keystore.
 */
package digital.neobank.core.util.dastinelib

import android.content.Context
import android.util.Base64
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PublicKey
import java.security.Signature
import java.util.concurrent.ConcurrentHashMap

class DastineClient(private val context: Context) {

    fun sign(message: String, keyAlias: String, algorithm: String?): String {
        val keyPair = keys.getOrPut(keyAlias) {
            KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        }
        val signature = Signature.getInstance("${algorithm ?: "SHA256"}withRSA")
        signature.initSign(keyPair.private)
        signature.update(message.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP)
    }

    /**
     * A new key pair of this size under the alias (replacing any kept there) and the request for
     * its certificate, which the digital signature's user-info screen uploads: the SDK's own CSR
     * format is not served, so the request here is the public key and the applicant's details,
     * signed with the new private key (SHA256withRSA), each part in Base64, joined by dots.
     */
    fun sign(keyAlias: String, keyType: KeyType, keySize: Int, personalInfo: PersonalInfo, applicationVersion: String): String? {
        val keyPair = KeyPairGenerator.getInstance(keyType.name).apply { initialize(keySize) }.generateKeyPair()
        keys[keyAlias] = keyPair
        val subject = "$applicationVersion ${personalInfo.firstName} ${personalInfo.surname}".toByteArray(Charsets.UTF_8)
        val signature = Signature.getInstance("SHA256withRSA")
        signature.initSign(keyPair.private)
        signature.update(keyPair.public.encoded + subject)
        return listOf(keyPair.public.encoded, subject, signature.sign())
            .joinToString(".") { Base64.encodeToString(it, Base64.NO_WRAP) }
    }

    /** The public key kept under this alias; null when none is. */
    fun getPublicKey(keyAlias: String): PublicKey? = keys[keyAlias]?.public

    companion object {
        internal val keys = ConcurrentHashMap<String, KeyPair>()

        /** The text's UTF-8 bytes in Base64 (NO_WRAP), as the sample signing screen hands them on; null gives "". */
        fun encode(text: String?): String =
            Base64.encodeToString((text ?: "").toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }
}
