package digital.neobank.features.profile

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.util.Either
import digital.neobank.features.register.GetQrCodeTokenRequestDto
import digital.neobank.features.register.GetQrCodeTokenResponseDto
import digital.neobank.features.register.RegisterViewModel
import digital.neobank.features.register.SignUpRemoteService
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A trusted device's side of a new device's sign-in: the QR code the new device shows, scanned from the
 * devices screen's QR login and approved with the transaction PIN, lets the new device's check of its
 * code return a session; and a one-time device added to the trusted ones by PIN refreshes the list.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTrustedDeviceTest : BankServerTest() {

    class Host : BaseActivity() {
        override fun createBinding(): ViewBinding = throw UnsupportedOperationException()
    }

    private val app get() = ApplicationProvider.getApplicationContext<AndroidApplication>()
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun devicesScreen(): NavHostFragment {
        server.addSession("dev-token", "0499370899", "Leila", "Moradi")
        server.setSignedInDevice("dev-token", "1")
        server.addTrustedDevice("dev-token", "1", "Pixel 8")
        server.setTransactionPin("dev-token", "246810")
        app.authToken = "dev-token"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val host = NavHostFragment.create(R.navigation.profile_setting_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.navigate(R.id.profile_privacy_devices_screen)
        idle()
        return host
    }

    private fun enterPin(host: NavHostFragment, pin: String) {
        val screen = host.childFragmentManager.fragments.last()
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
        signIn.generateQrCode()
        waitFor { signIn.qrCodeResponseLive.value != null }
        val code = signIn.qrCodeResponseLive.value!!.qrCode!!

        val host = devicesScreen()
        (host.childFragmentManager.fragments.last() as ProfilePrivacyDevicesFragment).binding.btnQrLogin.performClick()
        waitFor { host.navController.currentDestination?.id == R.id.profileQrLoginIntroFragment }
        idle()
        (host.childFragmentManager.fragments.last() as ProfileQrLoginIntroFragment).binding.button.performClick()
        waitFor { host.navController.currentDestination?.id == R.id.profileQrLoginScanFragment }
        idle()
        // The camera's decode hands the code to the same call.
        val scan = host.childFragmentManager.fragments.last() as ProfileQrLoginScanFragment
        ShadowDialog.getLatestDialog()?.dismiss()
        scan.viewModel.scanQrCode(code)
        waitFor { host.navController.currentDestination?.id == R.id.profileQrLoginTransactionPinFragment }
        idle()
        enterPin(host, "246810")
        waitFor { host.navController.currentDestination?.id == R.id.profile_privacy_devices_screen }
        assertEquals(R.id.profile_privacy_devices_screen, host.navController.currentDestination?.id)

        // The new device's check of its code now returns a session.
        val check = runBlocking {
            GlobalContext.get().get<SignUpRemoteService>().getQrCodeToken(GetQrCodeTokenRequestDto(code))
        } as Either.Right<*>
        assertNotNull((check.b as GetQrCodeTokenResponseDto).tokenData?.token)
    }

    @Test
    fun aOneTimeDeviceIsAddedToTheTrustedOnesByPin() {
        val host = devicesScreen()
        server.addOneTimeTrustedDevice("dev-token", "7", "Galaxy S23")
        val devices = host.childFragmentManager.fragments.last() as ProfilePrivacyDevicesFragment
        devices.binding.btnRefreshDevices.performClick()
        val oneTime = devices.binding.rcOneTimeTrustedDevices
        waitFor { oneTime.visibility == View.VISIBLE && (oneTime.adapter?.itemCount ?: 0) == 1 }
        oneTime.measure(0, 0); oneTime.layout(0, 0, 1000, 1000)
        val row = oneTime.findViewHolderForAdapterPosition(0) as DeviceListAdapter.DeviceViewHolder
        row.binding.noteText.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOptionalDialogConfirm)!!.performClick()
        waitFor { host.navController.currentDestination?.id == R.id.profileAddTrustedDeviceTransactionPinFragment }
        idle()
        enterPin(host, "246810")
        // Back on the devices screen the list is loaded again: the device is now one of the others.
        waitFor { host.navController.currentDestination?.id == R.id.profile_privacy_devices_screen && devices.binding.rcOtherDevices.visibility == View.VISIBLE }
        waitFor { devices.binding.rcOneTimeTrustedDevices.visibility == View.GONE }
        assertEquals(View.GONE, devices.binding.rcOneTimeTrustedDevices.visibility)
    }
}
