package digital.neobank.features.profile

import android.view.View
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The settings list's active-devices row opens the devices screen: this device on top, the others in
 * their list; removing one (after its confirmation) reaches the bank and the list is loaded again. The QR
 * login button asks for a transaction PIN first, and with one opens the QR login intro.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileDevicesTest : BankServerTest() {

    @Test
    fun anotherDeviceIsRemovedFromTheList() {
        server.addSession("dev-token", "0499370899", "Leila", "Moradi")
        server.setSignedInDevice("dev-token", "d-1")
        server.addTrustedDevice("dev-token", "d-1", "Pixel 8", "GOOGLE", "14")
        server.addTrustedDevice("dev-token", "d-2", "iPhone 15", "APPLE", "17.2")
        val host = openGraph(R.navigation.profile_setting_graph, "dev-token")
        idleBriefly(1000)

        (currentScreen() as ProfileSettingFragment).binding.btnActiveDevices.performClick()
        idleBriefly(1000)
        val devices = currentScreen() as ProfilePrivacyDevicesFragment
        waitFor { devices.binding.rcOtherDevices.visibility == View.VISIBLE && devices.binding.tvCurrentActiveDeviceName.text.isNotEmpty() }
        val current = devices.binding.tvCurrentActiveDeviceName.text
        assertTrue("current device: $current", current.startsWith("Pixel 8 - Android"))
        val others = devices.binding.rcOtherDevices
        others.measure(0, 0); others.layout(0, 0, 1000, 1000)
        assertEquals(1, others.adapter!!.itemCount)

        val row = others.findViewHolderForAdapterPosition(0) as DeviceListAdapter.DeviceViewHolder
        // its IP and last seen with their labels; no "Status" without a status, no trusted-device prompt for a device not one-time trusted
        val labels = row.binding.root.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }
            .filterIsInstance<android.widget.TextView>().filter { it.id == View.NO_ID }.map { it.text.toString() }
        assertEquals(listOf("IP address", "Last seen"), labels)
        assertEquals("", row.binding.statusText.text.toString())
        assertEquals(View.GONE, row.binding.noteText.visibility)
        row.binding.leadingIcon.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOptionalDialogConfirm)!!.performClick()
        waitFor { devices.binding.rcOtherDevices.visibility == View.GONE }
        assertEquals(View.GONE, devices.binding.rcOtherDevices.visibility)

        // The QR login needs a transaction PIN: without one a dialog asks for it, with one the intro opens.
        idleBriefly(1000)
        devices.binding.btnQrLogin.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        server.setTransactionPin("dev-token", "246810")
        idleBriefly(1000)
        devices.binding.btnQrLogin.performClick()
        waitFor { host.navController.currentDestination?.id == R.id.profileQrLoginIntroFragment }
        assertEquals(R.id.profileQrLoginIntroFragment, host.navController.currentDestination?.id)
    }
}
