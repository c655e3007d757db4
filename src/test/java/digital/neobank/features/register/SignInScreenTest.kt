package digital.neobank.features.register

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.oAuth2Feature.FakeAndroidKeyStore
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Sign-in on SignInFragment: the national code and password typed in, the button tapped; the login goes
 * out encrypted under the server's key and the session it opens becomes the app's.
 */
@RunWith(RobolectricTestRunner::class)
class SignInScreenTest : BankServerTest() {

    @Test
    fun theTypedCredentialsOpenASessionThatBecomesTheAppsToken() {
        // The screen makes the device key pair in AndroidKeyStore when none is stored.
        FakeAndroidKeyStore.install()
        server.addCustomer("0012345679", "Secret#2024")
        // Hosted with an earlier session: Host, unlike SignUpActivity, opens the sign-in dialog when none is set.
        server.addSession("earlier-session", "0012345679", "Ali", "Rezaei")
        openGraph(R.navigation.signUpNavigation, "earlier-session")
        val screen = awaitScreen<SignInFragment>()
        waitFor { screen.viewModel.publicKeyLiveData.value != null && screen.viewModel.keyPair != null }

        screen.binding.etSingInNationalCode.setText("0012345679")
        screen.binding.etSignInPassword.setText("Secret#2024")
        assertTrue(screen.binding.btnSignin.isEnabled)
        screen.binding.btnSignin.performClick()

        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        waitFor { screen.viewModel.signUpResponseLiveData.value != null && app.authToken != "earlier-session" }
        val session = screen.viewModel.signUpResponseLiveData.value!!.token
        assertTrue(session.isNotEmpty())
        assertEquals(session, app.authToken)
    }
}
