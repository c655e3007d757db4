/*
 * Walks the phone number change in the profile settings graph. The info screen's action button
 * leads to entering a new number, and submitting it makes the test server issue an OTP. Typing
 * that OTP on the verify screen changes the stored number. The flow ends on the result dialog,
 * whose confirm button returns to the settings list.
 */
package digital.neobank.features.profile

import android.widget.Button
import android.widget.TextView
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The profile's phone number change (ProfileSettingActivity's graph; nothing opens its info screen): the new
 * number gets a texted code, and that code makes it the customer's number at the bank.
 */
@RunWith(RobolectricTestRunner::class)
class ProfilePhoneNumberChangeTest : BankServerTest() {

    private fun title() =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvOptionalDialogTitle)?.text?.toString()

    @Test
    fun theCodeTextedToTheNewNumberChangesIt() {
        server.addSession("phone-token", "0499370815", "Sara", "Karimi")
        // An existing number is set first, so the final check shows the server's number moving
        // from 09120000001 to 09121234567.
        server.setMobileNumber("phone-token", "09120000001")
        openGraph(R.navigation.profile_setting_graph, "phone-token")
        graphHost.navController.navigate(R.id.profileChangePhoneNumberInfoFragment)
        awaitScreen<ProfileChangePhoneNumberInfoFragment>().binding.actionButton.performClick()

        val enter = awaitScreen<ProfileEnterNewPhoneNumberFragment>()
        enter.binding.mobileNumber.setText("09121234567")
        assertTrue(enter.binding.btnChangePhoneNumber.isEnabled)
        enter.binding.btnChangePhoneNumber.performClick()

        val verify = awaitScreen<ProfileVerifyNewPhoneNumberFragment>()
        // The OTP exists only after the enter screen's request reaches the server. Reading it
        // earlier would leave no code to type.
        waitFor { server.phoneChangeOtp("phone-token") != null }
        verify.binding.includedPanel.editPin.setText(server.phoneChangeOtp("phone-token"))
        assertTrue(verify.binding.confirmButton.isEnabled)
        verify.binding.confirmButton.performClick()

        val changed = verify.getString(R.string.phone_change_result_title)
        // The number is checked only after the result dialog shows, since the confirm request
        // completes asynchronously.
        waitFor { title() == changed }
        assertEquals("09121234567", server.phoneNumber("phone-token"))
        // Confirming the result dialog is what leaves the flow. awaitScreen then expects
        // ProfileSettingFragment as the current screen.
        ShadowDialog.getLatestDialog()!!.findViewById<Button>(R.id.btnOptionalDialogConfirm)!!.performClick()
        awaitScreen<ProfileSettingFragment>()
    }
}
