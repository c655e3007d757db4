package digital.neobank.features.biometric

import android.os.Looper
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import digital.neobank.features.oAuth2Feature.FakeAndroidKeyStore
import digital.neobank.platform.AndroidApplication
import digital.neobank.stubs.BankServerStandIn
import java.security.KeyStore
import java.time.Duration
import java.security.PrivateKey
import java.security.spec.MGF1ParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Turning on fingerprint sign-in as ActiveBiometricPasswordFragment drives it: the server checks
 * the password, and only then are the national code and password stored under the device's key,
 * in the order the sign-in screen reads them back.
 */
@RunWith(RobolectricTestRunner::class)
class BiometricActivationTest {

    /**
     * The server and fake key store are shared by every test in the class, so the customer's
     * password and session token are set up once here.
     */
    companion object {
        private val server = BankServerStandIn()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.startForApp()
            // Installed before any test builds the view model, so the "AndroidKeyStore" lookups
            // below resolve to the fake.
            FakeAndroidKeyStore.install()
            server.addCustomer("0012345679", "Secret#2024")
            server.addSession("biometric-token", "0012345679", "Ali", "Rezaei")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.shutdown()
        }
    }

    /**
     * Observes forever, so the list keeps growing with each later emission; tests read it only
     * after awaitSize.
     */
    private fun <T> collect(data: LiveData<T>): MutableList<T> =
        mutableListOf<T>().also { list -> data.observeForever { list.add(it) } }

    /**
     * Up to 200 rounds of 25 ms looper idling plus a 25 ms sleep, about 10 seconds in all; on
     * timeout it returns quietly and the following assertion reports the shortfall.
     */
    private fun awaitSize(list: List<*>, size: Int) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (list.size >= size) return
            Thread.sleep(25)
        }
    }

    @Test
    fun onlyTheRightPasswordIsStoredForFingerprintSignIn() {
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "biometric-token"
        val viewModel = GlobalContext.get().get<BiometricViewModel>()
        val checks = collect(viewModel.getPasswordCheckResult())

        // Each check is awaited before the next starts, so the recorded order matches the call
        // order: the wrong password gives false, then the right one gives true.
        viewModel.verifyPassword("Wrong#2024")
        awaitSize(checks, 1)
        viewModel.verifyPassword("Secret#2024")
        awaitSize(checks, 2)
        assertEquals(listOf(false, true), checks.map { it.matched })

        val unlocked = collect(viewModel.getUnlockResult())
        viewModel.enrollBiometric("Secret#2024", "0012345679")
        awaitSize(unlocked, 1)
        assertEquals(listOf(true), unlocked)
        val key = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.getKey("AndroidKeyStoreME2", null)
        // Decryption gives the expected text only if this padding, with SHA-1 pinned for both the
        // digest and MGF1, matches what sealed the stored value.
        val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")
        cipher.init(Cipher.DECRYPT_MODE, key as PrivateKey,
            OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT))
        // The repository holds the sealed bytes as Base64 without line breaks, so they are decoded
        // with the same flag before decrypting.
        val sealed = Base64.decode(GlobalContext.get().get<BiometricPasswordRepository>().getPassword(), Base64.NO_WRAP)
        // The plaintext starts with the national code and ends with the password, with the
        // separator exactly as in this literal between them.
        assertEquals("0012345679??????Secret#2024", String(cipher.doFinal(sealed)))
    }
}
