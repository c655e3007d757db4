package digital.neobank.features.profile

import android.view.View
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
        // The confirmation (LottieInfoBinding: its subtitle is the confirm button).
        val confirm = { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.info_subtitle_text) }
        waitFor { confirm() != null }
        confirm()!!.performClick()
        assertEquals("sara@example.com", server.emailAddress("mail-token"))

        val verify = awaitScreen<VerifyEmailFragment>()
        assertEquals("sara@example.com", verify.binding.tvVerifyEmailAddress.text.toString())
        ShadowDialog.getLatestDialog()?.dismiss()
        idleBriefly(1000)
        val codeOfTheChange = server.emailCode("mail-token")
        verify.binding.tvConfirmEmail.performClick()
        // The code screen asks for a code of its own: the one the e-mail then holds.
        val code = awaitScreen<ProfileVerifyMailByCodeFragment>()
        waitFor { server.emailCode("mail-token") != codeOfTheChange }
        code.binding.header.editPin.setText(server.emailCode("mail-token"))
        code.binding.button.performClick()
        waitFor { host.navController.currentDestination?.id == R.id.confirmedMailFragment }
        assertEquals(R.id.confirmedMailFragment, host.navController.currentDestination?.id)
        assertTrue(server.emailVerified("mail-token"))
    }
}
