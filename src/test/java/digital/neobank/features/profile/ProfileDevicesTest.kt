package digital.neobank.features.profile

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The settings list's active-devices row opens the devices screen: this device on top, the others in
 * their list; removing one (after its confirmation) reaches the bank and the list is loaded again. The QR
 * login button asks for a transaction PIN first, and with one opens the QR login intro.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileDevicesTest : BankServerTest() {

    class Host : BaseActivity() {
        override fun createBinding(): ViewBinding = throw UnsupportedOperationException()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun anotherDeviceIsRemovedFromTheList() {
        server.addSession("dev-token", "0499370899", "Leila", "Moradi")
        server.setSignedInDevice("dev-token", "d-1")
        server.addTrustedDevice("dev-token", "d-1", "Pixel 8")
        server.addTrustedDevice("dev-token", "d-2", "Galaxy S23")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "dev-token"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val host = NavHostFragment.create(R.navigation.profile_setting_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        idle()

        (host.childFragmentManager.fragments.last() as ProfileSettingFragment).binding.btnActiveDevices.performClick()
        idle()
        val devices = host.childFragmentManager.fragments.last() as ProfilePrivacyDevicesFragment
        waitFor { devices.binding.rcOtherDevices.visibility == View.VISIBLE && devices.binding.tvCurrentActiveDeviceName.text.isNotEmpty() }
        val current = devices.binding.tvCurrentActiveDeviceName.text
        assertTrue("current device: $current", current.startsWith("Pixel 8 - Android"))
        val others = devices.binding.rcOtherDevices
        others.measure(0, 0); others.layout(0, 0, 1000, 1000)
        assertEquals(1, others.adapter!!.itemCount)

        val row = others.findViewHolderForAdapterPosition(0) as DeviceListAdapter.DeviceViewHolder
        row.binding.leadingIcon.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOptionalDialogConfirm)!!.performClick()
        waitFor { devices.binding.rcOtherDevices.visibility == View.GONE }
        assertEquals(View.GONE, devices.binding.rcOtherDevices.visibility)

        // The QR login needs a transaction PIN: without one a dialog asks for it, with one the intro opens.
        idle()
        devices.binding.btnQrLogin.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        server.setTransactionPin("dev-token", "246810")
        idle()
        devices.binding.btnQrLogin.performClick()
        waitFor { host.navController.currentDestination?.id == R.id.profileQrLoginIntroFragment }
        assertEquals(R.id.profileQrLoginIntroFragment, host.navController.currentDestination?.id)
    }
}
