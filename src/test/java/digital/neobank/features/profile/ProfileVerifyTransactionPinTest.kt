/*
 * Opens the profile settings graph for a customer whose transaction PIN is 135790 and waits until
 * the settings screen knows a PIN exists. It then navigates to the PIN check, types the PIN into
 * its six boxes and submits. The dialog announcing the biometric PIN as active must appear, and
 * its confirm button must leave the activity finishing.
 */
package digital.neobank.features.profile

import android.view.View
import android.widget.TextView
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.custom_views.CustomOtpPinView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The PIN settings' biometric switch asks for the transaction PIN (ProfileVerifyTransactionPinFragment):
 * the bank checks it, the result dialog follows, and with a PIN known to exist its confirmation closes
 * the settings activity.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileVerifyTransactionPinTest : BankServerTest() {

    /**
     * Fills the six boxes with one character each, by index. A PIN shorter than six characters
     * throws, and characters past the sixth are ignored.
     */
    private fun CustomOtpPinView.type(pin: String) = with(view) {
        listOf(etPin1, etPin2, etPin3, etPin4, etPin5, etPin6).forEachIndexed { i, box -> box.setText(pin[i].toString()) }
    }

    @Test
    fun theCheckedPinClosesTheSettings() {
        server.addSession("bio-pin-token", "0499371044", "Mina", "Sadeghi")
        server.addRole("bio-pin-token", "ROLE_ACCOUNT")
        server.setTransactionPin("bio-pin-token", "135790")
        val host = openGraph(R.navigation.profile_setting_graph, "bio-pin-token")
        val settings = awaitScreen<ProfileSettingFragment>()
        waitFor { settings.viewModel.transactionPinResult.value?.exist == true }
        host.navController.navigate(R.id.profileVerifyTransactionPinFragment)

        val verify = awaitScreen<ProfileVerifyTransactionPinFragment>()
        verify.binding.pinInput.type("135790")
        verify.binding.btnSubmitVerifyTransactionPin.performClick()
        // Yields null while no dialog is shown or the latest one has no message view, so the wait
        // simply keeps polling.
        val message = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtOptionalDialogMessage)?.text?.toString() }
        waitFor { message() == verify.getString(R.string.str_active_biometric_transaction_pin_done) }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOptionalDialogConfirm)!!.performClick()
        // Checked right after the click with no wait, so the confirm must finish the activity
        // synchronously.
        assertTrue(verify.requireActivity().isFinishing)
    }
}
