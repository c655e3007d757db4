package digital.neobank.features.register

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A new device's QR sign-in: SignInQrLoginCodeFragment shows the bank's code and keeps checking it; once a
 * trusted device approves it with the transaction PIN, the screen gets the session and moves on.
 */
@RunWith(RobolectricTestRunner::class)
class SignInQrLoginTest : BankServerTest() {

    private val app get() = ApplicationProvider.getApplicationContext<AndroidApplication>()

    @Test
    fun theQrScreenGetsTheSessionOnceATrustedDeviceApprovesItsCode() {
        server.addSession("qr-new", "0499370899", "Leila", "Moradi")
        server.addSession("qr-trusted", "0499370899", "Leila", "Moradi")
        server.setTransactionPin("qr-trusted", "246810")
        // The sign-up graph from its QR screen (SignInNewDeviceMethodFragment's qrCodeSignInFragment route leads there).
        val nav = openGraph(R.navigation.profile_setting_graph, "qr-new").navController
        nav.graph = nav.navInflater.inflate(R.navigation.signUpNavigation).apply { setStartDestination(R.id.signInQrLoginCodeFragment) }
        val screen = awaitScreen<SignInQrLoginCodeFragment>()
        waitFor { screen.viewModel.qrCodeResponseLive.value != null }
        val code = screen.viewModel.qrCodeResponseLive.value!!.qrCode!!
        // Still pending: the screen checks again each second and stays.
        idleBriefly(3000)
        assertNull(screen.viewModel.signUpResponseLiveData.value)

        // The trusted device scans the code and approves it with its PIN.
        app.authToken = "qr-trusted"
        val trusted = GlobalContext.get().get<ProfileViewModel>()
        trusted.scanQrCode(code)
        waitFor { trusted.qrCodeScannedState.value != null }
        trusted.setQrCodePin("246810")
        trusted.submitQrCode()
        waitFor { trusted.qrCodeSubmittedState.value != null }

        // The screen's next check brings the session: its token is the app's and sign-up goes on.
        waitFor { idleBriefly(1000); screen.viewModel.signUpResponseLiveData.value != null }
        val session = screen.viewModel.signUpResponseLiveData.value!!.token
        waitFor { app.authToken == session }
        assertEquals(session, app.authToken)
        assertEquals(SignUpActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
