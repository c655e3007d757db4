package digital.neobank.features.profile

import androidx.core.os.bundleOf
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The e-mail to verify (the settings activity's verify-email page): a new address goes to the bank and
 * comes back to be verified; its code, as the customer reads it in the e-mail, confirms it.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileEmailTest : BankServerTest() {

    @Test
    fun aNewAddressIsVerifiedByItsCode() {
        server.addSession("mail-token", "0499371011", "Sara", "Karimi")
        val host = openGraph(R.navigation.profile_setting_graph, "mail-token")
        idleBriefly(1000)
        host.navController.navigate(R.id.resourceIdW40, bundleOf("mail" to "old@example.com"))

        awaitScreen<VerifyEmailFragment>().binding.btnChangeMail.performClick()
        val edit = awaitScreen<EditEmailFragment>()
        edit.binding.inputField.setText("sara@example.com")
        edit.binding.submitButton.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.subtitleText)!!.performClick()
        assertEquals("sara@example.com", server.emailAddress("mail-token"))

        val verify = awaitScreen<VerifyEmailFragment>()
        assertEquals("sara@example.com", verify.binding.tvVerifyEmailAddress.text.toString())
        ShadowDialog.getLatestDialog()?.dismiss()
        idleBriefly(1000)
        verify.binding.btnConfirmByCode.performClick()
        val code = awaitScreen<ProfileVerifyMailByCodeFragment>()
        idleBriefly(1000)
        code.binding.header.editPin.setText(server.emailCode("mail-token"))
        code.binding.button.performClick()
        waitFor { host.navController.currentDestination?.id == R.id.confirmedMailFragment }
        assertEquals(R.id.confirmedMailFragment, host.navController.currentDestination?.id)
        assertTrue(server.emailVerified("mail-token"))
    }
}
