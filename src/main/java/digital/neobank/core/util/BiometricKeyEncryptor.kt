/*
 * Encrypts login secrets with a fresh RSA key pair from the Android keystore and stores the Base64
 * result, then reports success through a callback. Each method builds a key spec through the
 * SecurityHelper chain, generates the pair, encrypts with its public key under OAEP, and hands the
 * text to a repository. Any exception is caught, reported to Sentry, and turned into
 * onSaved(false), so callers learn the outcome only through the callback.
 */
package digital.neobank.core.util

import android.annotation.SuppressLint
import android.security.keystore.KeyProperties
import android.util.Base64
import digital.neobank.core.extentions.SecurityHelper
import digital.neobank.core.util.security.CipherUtils
import digital.neobank.features.biometric.BiometricPasswordRepository
import digital.neobank.features.profile.ProfileApiService
import io.sentry.Sentry
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.spec.MGF1ParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import kotlinx.coroutines.delay

/**
 * We need to store biometric key as encrypted data, so we use this class as the helper
 * to store encryption of biometric inputs(username and password)
 * @see storeEncryptedCredentials
 * @see storeEncryptedPin
 */
class BiometricKeyEncryptor(
    private val profileRepository: ProfileApiService,
    activeBiometricRepository: BiometricPasswordRepository
) {
    /**
     * Holds the credentials blob; storeEncryptedPin writes to profileRepository instead.
     */
    private val biometricRepository = activeBiometricRepository

    /**
     * Stores encrypted biometric key for login
     * Biometric username and password based.
     */
    @SuppressLint("NewApi")
    suspend fun storeEncryptedCredentials(
        enteredUsername: String,
        enteredPassword: String,
        onSaved: (Boolean) -> Unit
    ) {
        try {
            // A coroutine cancellation during this wait throws inside the try, so it also ends in
            // onSaved(false).
            delay(500)
            val keyGen = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
            SecurityHelper.doNothing()
            // The spec authorizes SHA-1 among its digests, which the OAEP parameters below depend
            // on; removing it would make cipher init fail.
            val parameterSpec = SecurityHelper.requireUserAuth(
                SecurityHelper.withAuthValiditySeconds(
                    SecurityHelper.withKeySize(
                        SecurityHelper.newBuilderME2()
                            .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA1, KeyProperties.DIGEST_SHA512)
                    )
                )
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                    .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
            ).build()
            keyGen.initialize(parameterSpec)
            val genKeyPair: KeyPair = keyGen.genKeyPair()

            val inputCipher = (CipherUtils.createCipher())
            // OAEP uses SHA-1 for both the main digest and MGF1; a decrypting cipher must use the
            // same parameters or decryption fails.
            val oaepParams = OAEPParameterSpec(
                "SHA-1",
                "MGF1",
                MGF1ParameterSpec.SHA1,
                PSource.PSpecified.DEFAULT
            )
            inputCipher.init(Cipher.ENCRYPT_MODE, genKeyPair.public, oaepParams)
            // Username and password are joined by a fixed literal separator, so a reader splits on
            // it; a password containing that separator would split ambiguously.
            val encryptedBytes =
                inputCipher.doFinal(("$enteredUsername??????$enteredPassword").encodeToByteArray())

            // Base64.DEFAULT inserts line breaks, so the stored text is multi-line and must be
            // decoded with a matching Base64 decoder.
            val biometricKey = Base64.encodeToString(encryptedBytes, Base64.DEFAULT)

            biometricRepository.setPassword(biometricKey)
            // Reached only when key generation, encryption and storage all succeed.
            onSaved.invoke(true)
        } catch (e: Exception) {
            // The callback runs before the Sentry report, so it fires even if reporting is slow.
            onSaved.invoke(false)
            Sentry.captureException(e)
        }
    }

    /**
     * Stores encrypted biometric key for login
     * Biometric token based
     */
    suspend fun storeEncryptedPin(
        secureDeviceToken: String,
        onSaved: (Boolean) -> Unit
    ) {
        try {
            delay(500)
            val keyGen = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
            SecurityHelper.doNothing()
            val parameterSpec = SecurityHelper.requireUserAuth(
                SecurityHelper.withAuthValiditySeconds(
                    SecurityHelper.withKeySize(
                        SecurityHelper.newBuilderME3()
                            .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA1, KeyProperties.DIGEST_SHA512)
                    )
                )
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
                    .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
            ).build()
            keyGen.initialize(parameterSpec)
            val genKeyPair: KeyPair = keyGen.genKeyPair()

            val inputCipher = (CipherUtils.createCipher())
            val oaepParams = OAEPParameterSpec(
                "SHA-1",
                "MGF1",
                MGF1ParameterSpec.SHA1,
                PSource.PSpecified.DEFAULT
            )
            inputCipher.init(Cipher.ENCRYPT_MODE, genKeyPair.public, oaepParams)
            // The token is followed by the same separator with nothing after it, keeping the
            // layout the credentials blob uses.
            val encryptedBytes =
                inputCipher.doFinal(("$secureDeviceToken??????").encodeToByteArray())

            val biometricKey = Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
            // The encrypted token goes to the profile service rather than the biometric
            // repository.
            profileRepository.saveDeviceToken(biometricKey)
            onSaved.invoke(true)
        } catch (e: Exception) {
            onSaved.invoke(false)
            Sentry.captureException(e)
        }
    }
}
