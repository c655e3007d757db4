package digital.neobank.features.register

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import android.widget.TextView
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.oAuth2Feature.FakeAndroidKeyStore
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Sign-in on SignInFragment: the national code and password typed in, the button tapped; the login goes
 * out encrypted under the server's key and the session it opens becomes the app's. A short national code
 * keeps the button off, a wrong password gets the bank's message, and a customer with an opened account,
 * once the fingerprint offer is declined, goes on to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class SignInScreenTest : BankServerTest() {

    /** The dialog on show that holds the view [id] (LaunchGuard's own dialog shows on the host too). */
    private fun awaitDialogWith(id: Int): android.app.Dialog {
        waitFor { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<android.view.View>(id) != null } }
        return ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<android.view.View>(id) != null }
    }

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

        screen.binding.etSingInNationalCode.setText("001234567")
        screen.binding.etSignInPassword.setText("Wrong#2024")
        assertFalse(screen.binding.btnSignin.isEnabled)
        screen.binding.etSingInNationalCode.setText("0012345679")
        screen.binding.btnSignin.performClick()
        val refusal = awaitDialogWith(R.id.tvOptionalDialogMessage)
        assertEquals("wrong national code or password", refusal.findViewById<TextView>(R.id.tvOptionalDialogMessage)!!.text.toString())
        refusal.findViewById<android.view.View>(R.id.btnOptionalDialogConfirm)!!.performClick()
        idleBriefly()

        screen.binding.etSignInPassword.setText("Secret#2024")
        idleBriefly(1000) // past the button's debounce
        assertTrue(screen.binding.btnSignin.isEnabled)
        screen.binding.btnSignin.performClick()

        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        waitFor { screen.viewModel.signUpResponseLiveData.value != null && app.authToken != "earlier-session" }
        val session = screen.viewModel.signUpResponseLiveData.value!!.token
        assertTrue(session.isNotEmpty())
        assertEquals(session, app.authToken)
        // The fingerprint offer, declined: fingerprint sign-in stays off and the main screen opens.
        tapInDialog(screen.getString(R.string.cancel))
        tapInDialog(screen.getString(R.string.ok))
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
