/*
 * Fingerprint sign-in is switched on first, through BiometricViewModel, while an earlier session
 * is the app's token. The test then opens SignInFragment, taps its fingerprint button and makes
 * the shadow prompt succeed. The screen signs in with the released national code and password, and
 * the test waits for the new session to replace the earlier token.
 */
package digital.neobank.features.register

import android.hardware.biometrics.BiometricManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.biometric.BiometricViewModel
import digital.neobank.features.oAuth2Feature.FakeAndroidKeyStore
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import java.time.Duration
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/**
 * Fingerprint sign-in on SignInFragment: once fingerprint sign-in is on, the fingerprint releases the stored
 * national code and password and the same encrypted sign-in opens a session.
 */
@RunWith(RobolectricTestRunner::class)
class SignInFingerprintTest : BankServerTest() {

    @Test
    fun theFingerprintReleasesTheStoredCredentialsAndSignsIn() {
        FakeAndroidKeyStore.install()
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        // The shadow biometric manager reports that authentication is possible, so the fingerprint
        // path is open.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        server.addCustomer("0012345679", "Secret#2024")
        server.addSession("earlier-session", "0012345679", "Ali", "Rezaei")
        app.authToken = "earlier-session"
        val enrolment = GlobalContext.get().get<BiometricViewModel>()
        // Enrolment stores the password and national code that the fingerprint later releases.
        enrolment.enrollBiometric("Secret#2024", "0012345679")
        // The key is made after a half-second wait on the main clock.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25)); enrolment.getUnlockResult().value == true }

        openGraph(R.navigation.signUpNavigation, "earlier-session")
        val screen = awaitScreen<SignInFragment>()
        waitFor { screen.viewModel.publicKeyLiveData.value != null }
        assertTrue(screen.binding.btnSignInWithBiometric.isShown)
        screen.binding.btnSignInWithBiometric.performClick()
        idleBriefly()
        // Success on the shadow prompt releases the stored credentials to the screen.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()

        // The response and the token are checked together, since the earlier session's token stays
        // in place until the new one is set.
        waitFor { screen.viewModel.signUpResponseLiveData.value != null && app.authToken != "earlier-session" }
        assertEquals(screen.viewModel.signUpResponseLiveData.value!!.token, app.authToken)
    }
}
