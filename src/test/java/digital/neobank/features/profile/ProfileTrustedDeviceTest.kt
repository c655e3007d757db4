/*
 * Runs a trusted device's screens against the test bank server under dev-token, whose signed-in
 * device 1 is trusted and whose transaction PIN is 246810. devicesScreen opens the profile
 * settings graph on the devices screen, and enterPin submits the PIN on whichever of the two PIN
 * screens is shown. One test scans a code made by RegisterViewModel under another session and
 * checks that the code then yields a session token. The other two move a one-time device into the
 * trusted ones, the second with the fingerprint option while the AndroidKeyStore provider is
 * removed.
 */
package digital.neobank.features.profile

import android.hardware.biometrics.BiometricManager
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.util.Either
import digital.neobank.features.register.GetQrCodeTokenRequestDto
import digital.neobank.features.register.GetQrCodeTokenResponseDto
import digital.neobank.features.register.RegisterViewModel
import digital.neobank.features.register.SignUpRemoteService
import digital.neobank.platform.AndroidApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import java.security.Security

/**
 * A trusted device's side of a new device's sign-in: the QR code the new device shows, scanned from the
 * devices screen's QR login and approved with the transaction PIN, lets the new device's check of its
 * code return a session; and a one-time device added to the trusted ones by PIN refreshes the list.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTrustedDeviceTest : BankServerTest() {

    private val app get() = ApplicationProvider.getApplicationContext<AndroidApplication>()

    private fun devicesScreen(): NavHostFragment {
        server.addSession("dev-token", "0499370899", "Leila", "Moradi")
        server.setSignedInDevice("dev-token", "1")
        server.addTrustedDevice("dev-token", "1", "Pixel 8", "GOOGLE", "14")
        server.setTransactionPin("dev-token", "246810")
        // The graph is opened with dev-token, the session that owns the PIN and the trusted device
        // set above.
        val host = openGraph(R.navigation.profile_setting_graph, "dev-token")
        host.navController.navigate(R.id.profile_privacy_devices_screen)
        // Gives the devices screen time to load its list before a test reads or taps it.
        idleBriefly(1000)
        return host
    }

    private fun enterPin(pin: String) {
        val screen = currentScreen()
        // Only the two PIN screens are accepted; on any other screen the second cast throws. Both
        // bindings expose the PIN field and the submit button used below.
        val form = (screen as? ProfileQrLoginTransactionPinFragment)?.binding
            ?: (screen as ProfileAddTrustedDeviceTransactionPinFragment).binding
        form.cardToCardViewEnterTransactionPin.setText(pin)
        form.btnSubmitEnterTransactionPin.performClick()
    }

    @Test
    fun aNewDevicesQrCodeApprovedByPinGivesItsSignInASession() {
        // The new device (SignInQrLoginCodeFragment) shows the bank's code.
        server.addSession("new-token", "0499370899", "Leila", "Moradi")
        app.authToken = "new-token"
        val signIn = GlobalContext.get().get<RegisterViewModel>()
        // Asks the bank for a code under new-token, the session set just above, as the new device
        // does.
        signIn.generateQrCode()
        waitFor { signIn.qrCodeResponseLive.value != null }
        // A response without a code fails the test here through the !! operator.
        val code = signIn.qrCodeResponseLive.value!!.qrCode!!

        val host = devicesScreen()
        (currentScreen() as ProfilePrivacyDevicesFragment).binding.btnQrLogin.performClick()
        waitFor { host.navController.currentDestination?.id == R.id.profileQrLoginIntroFragment }
        // Each idleBriefly(1000) after a destination change lets the new screen settle before it
        // is used.
        idleBriefly(1000)
        (currentScreen() as ProfileQrLoginIntroFragment).binding.button.performClick()
        waitFor { host.navController.currentDestination?.id == R.id.profileQrLoginScanFragment }
        idleBriefly(1000)
        // The camera's decode hands the code to the same call.
        val scan = currentScreen() as ProfileQrLoginScanFragment
        // Any dialog still up when the scan screen opens is dismissed first; getLatestDialog may
        // return null, hence the ?. operator.
        ShadowDialog.getLatestDialog()?.dismiss()
        scan.viewModel.scanQrCode(code)
        waitFor { host.navController.currentDestination?.id == R.id.profileQrLoginTransactionPinFragment }
        idleBriefly(1000)
        enterPin("246810")
        waitFor { host.navController.currentDestination?.id == R.id.profile_privacy_devices_screen }
        // Landing back on the devices screen after the PIN is the approval's success path.
        assertEquals(R.id.profile_privacy_devices_screen, host.navController.currentDestination?.id)

        // The new device's check of its code now returns a session.
        val check = runBlocking {
            GlobalContext.get().get<SignUpRemoteService>().getQrCodeToken(GetQrCodeTokenRequestDto(code))
        } as Either.Right<*>
        // The cast above makes a Left response fail the test; a Right must carry a token in
        // tokenData.
        assertNotNull((check.b as GetQrCodeTokenResponseDto).tokenData?.token)
    }

    @Test
    fun aOneTimeDeviceIsAddedToTheTrustedOnesByPin() {
        val host = devicesScreen()
        // The device is added after the screen has loaded, so it appears only once the refresh
        // button fetches the list again.
        server.addOneTimeTrustedDevice("dev-token", "7", "Galaxy S23", "SAMSUNG", "14")
        val devices = currentScreen() as ProfilePrivacyDevicesFragment
        devices.binding.btnRefreshDevices.performClick()
        val oneTime = devices.binding.rcOneTimeTrustedDevices
        // The list must be visible and hold exactly one row, the device just added.
        waitFor { oneTime.visibility == View.VISIBLE && (oneTime.adapter?.itemCount ?: 0) == 1 }
        oneTime.measure(0, 0); oneTime.layout(0, 0, 1000, 1000)
        val row = oneTime.findViewHolderForAdapterPosition(0) as DeviceListAdapter.DeviceViewHolder
        // Tapping the row's noteText asks, through a confirm dialog, to trust the device.
        row.binding.noteText.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOptionalDialogConfirm)!!.performClick()
        waitFor { host.navController.currentDestination?.id == R.id.profileAddTrustedDeviceTransactionPinFragment }
        idleBriefly(1000)
        enterPin("246810")
        // Back on the devices screen the list is loaded again: the device is now one of the others.
        waitFor { host.navController.currentDestination?.id == R.id.profile_privacy_devices_screen && devices.binding.rcOtherDevices.visibility == View.VISIBLE }
        waitFor { devices.binding.rcOneTimeTrustedDevices.visibility == View.GONE }
        assertEquals(View.GONE, devices.binding.rcOneTimeTrustedDevices.visibility)
    }

    @Test
    fun aFingerprintWhosePinCanNotBeKeptIsReportedAndTheDeviceStillAdded() {
        // A device whose key store can't make the PIN's key: keeping the PIN for the fingerprint fails.
        val keyStore = Security.getProvider("AndroidKeyStore")
        // The provider is kept so the finally block can restore it, because security providers are
        // process-wide and later tests would otherwise run without it.
        Security.removeProvider("AndroidKeyStore")
        try {
            // The shadow biometric manager is set to report that authentication is possible before
            // the screens open.
            Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
            val host = devicesScreen()
            server.addOneTimeTrustedDevice("dev-token", "8", "Galaxy A54", "SAMSUNG", "14")
            val devices = currentScreen() as ProfilePrivacyDevicesFragment
            tap(devices.binding.btnRefreshDevices)
            val oneTime = devices.binding.rcOneTimeTrustedDevices
            waitFor { oneTime.visibility == View.VISIBLE && (oneTime.adapter?.itemCount ?: 0) == 1 }
            oneTime.measure(0, 0); oneTime.layout(0, 0, 1000, 1000)
            tap((oneTime.findViewHolderForAdapterPosition(0) as DeviceListAdapter.DeviceViewHolder).binding.noteText)
            tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOptionalDialogConfirm)!!)
            waitFor { host.navController.currentDestination?.id == R.id.profileAddTrustedDeviceTransactionPinFragment }
            idleBriefly(1000)
            val screen = currentScreen() as ProfileAddTrustedDeviceTransactionPinFragment
            // Ticking the fingerprint option is what leads, after the PIN, to the prompt and the
            // attempt to keep the PIN's key.
            tap(screen.binding.checkBoxBiometricActivation)
            enterPin("246810")
            // The prompt is answered only after the view model marks the PIN as checked and a
            // further 600 ms pass.
            waitFor { screen.viewModel.pinChecked.value == true }
            idleBriefly(600)
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            // The key is tried after a half-second wait on the main clock; its failure shows the fingerprint error
            // (before, nothing came), whose confirm adds the device without the fingerprint.
            val title = screen.getString(R.string.biometricErrorTitle)
            // Each check first calls idleBriefly(25) so the main clock moves past that wait. It
            // then matches any showing dialog whose text views hold the error title.
            waitFor { idleBriefly(25); ShadowDialog.getShownDialogs().any { it.isShowing && texts(it.window!!.decorView).contains(title) } }
            assertTrue(ShadowDialog.getShownDialogs().any { it.isShowing && texts(it.window!!.decorView).contains(title) })
            tapInDialog(screen.getString(R.string.confirmButtonText))
            // The device leaves the one-time list even though the PIN was not kept for the
            // fingerprint.
            waitFor { host.navController.currentDestination?.id == R.id.profile_privacy_devices_screen && devices.binding.rcOneTimeTrustedDevices.visibility == View.GONE }
            assertEquals(View.GONE, devices.binding.rcOneTimeTrustedDevices.visibility)
        } finally {
            // Restored at position 1, the first in provider order; if the provider was absent,
            // nothing is restored.
            keyStore?.let { Security.insertProviderAt(it, 1) }
        }
    }

    /**
     * Collects the text of every TextView under the view, depth first, including subclasses such
     * as buttons; other views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
