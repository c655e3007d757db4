package digital.neobank.features.profile

import android.widget.TextView
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.profile.sejam.ChangeSejamAccountFragment
import digital.neobank.features.profile.sejam.SejamChangeAccountOtpFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The change-sejam-account notification's page (resourceIdNy of ProfileSettingActivity's graph): the bank texts a
 * code for the change, and the five digits typed on the next screen confirm it; the success's confirm returns to
 * the profile screen (profileFragment).
 */
@RunWith(RobolectricTestRunner::class)
class SejamAccountChangeTest : BankServerTest() {

    private fun title() =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtOptionalDialogTitle)?.text?.toString()

    @Test
    fun theTextedCodeConfirmsTheChange() {
        server.addSession("sejam-token", "0499370815", "Sara", "Karimi")
        openGraph(R.navigation.profile_setting_graph, "sejam-token")
        graphHost.navController.navigate(R.id.resourceIdNy)
        awaitScreen<ChangeSejamAccountFragment>().binding.primaryButton.performClick()

        val otp = awaitScreen<SejamChangeAccountOtpFragment>()
        // The screen says what to enter, and its button what it does.
        assertEquals(otp.getString(R.string.sejam_change_otp_instruction), otp.binding.titleText.text.toString())
        assertEquals("Confirm", otp.binding.confirmButton.text.toString())
        waitFor { server.sejamChangeOtp("sejam-token") != null }
        otp.binding.otpView.setText(server.sejamChangeOtp("sejam-token"))
        assertTrue(otp.binding.confirmButton.isEnabled)
        otp.binding.confirmButton.performClick()

        // The success dialog shows over LaunchGuard's.
        val success = otp.getString(R.string.change_account_success_title)
        waitFor { title() == success }
        assertEquals(success, title())

        // Its confirm ends the flow back on the profile screen (the settings list the page was opened over).
        val confirm = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnOptionalDialogConfirm)!!
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        awaitScreen<ProfileSettingFragment>()
    }
    @Test
    fun aWrongCodeShowsTheBanksMessageOnTheCodeScreen() {
        server.addSession("sejam-wrong", "0499370816", "Sara", "Karimi")
        openGraph(R.navigation.profile_setting_graph, "sejam-wrong")
        graphHost.navController.navigate(R.id.resourceIdNy)
        awaitScreen<ChangeSejamAccountFragment>().binding.primaryButton.performClick()

        val otp = awaitScreen<SejamChangeAccountOtpFragment>()
        waitFor { server.sejamChangeOtp("sejam-wrong") != null }
        otp.binding.otpView.setText(if (server.sejamChangeOtp("sejam-wrong") == "11111") "22222" else "11111")
        otp.binding.confirmButton.performClick()

        // the bank's 3445: its message, and the code screen stays for another try
        val error = otp.getString(R.string.error_dialog_title)
        waitFor { title() == error }
        assertEquals("The code is wrong",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtOptionalDialogMessage)?.text?.toString())
        assertTrue(otp.isResumed)
    }
}
