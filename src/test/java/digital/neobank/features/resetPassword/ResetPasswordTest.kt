/*
 * Drives the profile's password change through the ResetPasswordViewModel that Koin builds,
 * against a bank server started once for the class and seeded with one customer and one session.
 * collect turns each LiveData into a growing list, and awaitSize polls that list while advancing
 * the main looper. The test then asserts on the contents of the lists. Each collector is attached
 * before the call whose emission it waits for, so nothing emitted in between is missed. The
 * wrong-password attempt runs first, so the reset list must hold only the later success.
 */
package digital.neobank.features.resetPassword

import android.os.Looper
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import digital.neobank.core.exception.Failure
import digital.neobank.features.biometric.BiometricPasswordRepository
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
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The profile's password change as ResetPasswordFragment drives it: the server takes the new
 * password only with the right current one (else error 1241), and the fingerprint credentials are
 * then stored again with the new password.
 */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {

    companion object {
        private val server = BankServerStandIn()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.startForApp()
            // Installed before any test runs, since the test later loads the "AndroidKeyStore" key
            // store to open the stored fingerprint credential.
            FakeAndroidKeyStore.install()
            server.addCustomer("0012345679", "Secret#2024")
            // This session's token is the one the test sets as the application's authToken, which
            // ties its requests to customer 0012345679.
            server.addSession("reset-token", "0012345679", "Ali", "Rezaei")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.shutdown()
        }
    }

    /**
     * observeForever has no owner and is never removed. A value already held when it attaches is
     * added at once, and every later emission is added too.
     */
    private fun <T> collect(data: LiveData<T>): MutableList<T> =
        mutableListOf<T>().also { list -> data.observeForever { list.add(it) } }

    /**
     * At most 200 rounds of 25 ms looper time plus a 25 ms sleep, about 10 s in all. On timeout it
     * returns quietly and leaves the failing assertion to the caller.
     */
    private fun awaitSize(list: List<*>, size: Int) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (list.size >= size) return
            Thread.sleep(25)
        }
    }

    @Test
    fun theCurrentPasswordMustMatchAndTheFingerprintKeyTakesTheNewOne() {
        // Set before the view model makes any request, so the server matches each call to the
        // seeded session.
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "reset-token"
        val viewModel = GlobalContext.get().get<ResetPasswordViewModel>()
        val failures = collect(viewModel.failureMessage)
        val resets = collect(viewModel.getResetResult())

        viewModel.changePassword(oldPassword = "Wrong#2024", newPassword = "New#Pass2025")
        awaitSize(failures, 1)
        // single() also checks that exactly one failure arrived for the wrong password.
        assertTrue((failures.single() as Failure.ServerMessageError).message.contains("1241"))

        viewModel.changePassword(oldPassword = "Secret#2024", newPassword = "New#Pass2025")
        awaitSize(resets, 1)
        // A list of exactly one true also shows that the rejected first attempt put nothing on the
        // reset stream.
        assertEquals(listOf(true), resets)

        val stored = collect(viewModel.getPasswordChangeResult())
        viewModel.setupBiometric("New#Pass2025", "0012345679")
        awaitSize(stored, 1)
        assertEquals(listOf(true), stored)
        // The stored key opens, with the device's key, to the national code and the new password.
        val key = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.getKey("AndroidKeyStoreME2", null)
        // The OAEP parameters must match the ones the credential was sealed with; a mismatch makes
        // doFinal throw instead of returning text.
        val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")
        cipher.init(Cipher.DECRYPT_MODE, key as PrivateKey,
            OAEPParameterSpec("SHA-1", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT))
        val sealed = Base64.decode(GlobalContext.get().get<BiometricPasswordRepository>().getPassword(), Base64.NO_WRAP)
        // The plaintext starts with the national code and ends with the new password, so the
        // credential was sealed again after the change.
        assertEquals("0012345679??????New#Pass2025", String(cipher.doFinal(sealed)))
    }
}
