/*
 * Registers a JCA provider named AndroidKeyStore so that code asking for that key store, or for
 * RSA key pair generation, can run under Robolectric. Generator takes the alias from the
 * KeyGenParameterSpec it is initialised with, creates a 2048-bit pair and files it under that
 * alias in the shared pairs map. Store answers every lookup from the same map. install must run
 * before the code under test looks the provider up, and pairs lives for the whole JVM, across
 * tests.
 */
package digital.neobank.features.oAuth2Feature

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration

/** The device's AndroidKeyStore for tests (Robolectric has none): RSA key pairs kept in memory by alias. */
class FakeAndroidKeyStore : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests") {
    init {
        // These entries map the service names to the nested classes, which the JCA loads by class
        // name when the service is requested.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyPairGenerator.RSA", Generator::class.java.name)
    }

    class Generator : KeyPairGeneratorSpi() {
        private var alias = ""
        override fun initialize(keysize: Int, random: SecureRandom?) {}
        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Only a KeyGenParameterSpec is accepted here; any other parameter type fails the
            // cast.
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        override fun generateKeyPair(): KeyPair =
            KeyPairGenerator.getInstance("RSA", "SunRsaSign").apply { initialize(2048) }.generateKeyPair()
                .also { pairs[alias] = it }
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = pairs[alias]?.private
        /**
         * Wraps the public key in Cert, so the certificate's public key is the pair's public key.
         */
        override fun engineGetCertificate(alias: String): Certificate? = pairs[alias]?.let { Cert(it.public) }
        override fun engineDeleteEntry(alias: String) { pairs.remove(alias) }
        override fun engineContainsAlias(alias: String) = pairs.containsKey(alias)
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(pairs.keys)
        override fun engineSize() = pairs.size
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        /**
         * Entries cannot be set from outside; keys exist only through Generator.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) = error("unused")
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = error("unused")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = error("unused")
        override fun engineIsKeyEntry(alias: String) = pairs.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
    }

    /**
     * A minimal certificate that only carries a public key; both verify overloads return without
     * checking.
     */
    private class Cert(private val key: PublicKey) : Certificate("X.509") {
        override fun getEncoded(): ByteArray = key.encoded
        override fun verify(key: PublicKey) {}
        override fun verify(key: PublicKey, sigProvider: String) {}
        override fun toString() = "test certificate"
        override fun getPublicKey() = key
    }

    companion object {
        /**
         * Shared by every Generator and Store instance, so a pair generated under an alias is
         * visible to any store.
         */
        private val pairs = HashMap<String, KeyPair>()

        fun install() {
            // Inserts the provider at position 1, ahead of all others, and only once, since a
            // second install finds the name already registered.
            if (Security.getProvider("AndroidKeyStore") == null) Security.insertProviderAt(FakeAndroidKeyStore(), 1)
        }
    }
}
