package digital.neobank.features.profile.iranianCreditScore

import digital.neobank.shownWords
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
 * The credit score's phone number change (IranianCreditScoreActivity's graph; no screen of the tree opens its new
 * number screen): the new number gets a texted code, which the code screen sends back; the bank then holds the new
 * number and the screen tells so.
 */
@RunWith(RobolectricTestRunner::class)
class CreditScorePhoneChangeTest : BankServerTest() {

    @Test
    fun theCodeTextedToTheNewNumberChangesIt() {
        server.addSession("ics-phone", "0499370883", "Sara", "Karimi")
        server.setMobileNumber("ics-phone", "09120000003")
        server.addCreditScoreReport("ics-phone", "EXPIRED", 640, "B2", java.time.LocalDate.of(2026, 9, 1), "ICS-4411") // no 4101 failure on the home
        openGraph(R.navigation.iranian_credit_score_graph, "ics-phone")
        val home = awaitScreen<IranianCreditScoreHomeFragment>()
        waitFor { home.viewModel.progressFlag.value != true }
        idleBriefly()
        graphHost.navController.navigate(R.id.iranianCreditScoreNewPhoneNumberFragment)

        val enter = awaitScreen<IranianCreditScoreNewPhoneNumberFragment>()
        idleBriefly()
        enter.binding.mobileNumber.setText("09121234569")
        assertTrue(enter.binding.btnChangePhoneNumber.isEnabled)
        enter.binding.btnChangePhoneNumber.performClick()

        val verify = awaitScreen<IranianCreditScoreVerifyPhoneFragment>()
        waitFor { server.phoneChangeOtp("ics-phone") != null }
        // the number the code went to, the countdown, changing the number and Confirm: no word of the other screens' views
        assertEquals(listOf(verify.getString(R.string.masked_phone_prefix) + " 09121234569 " + verify.getString(R.string.masked_phone_suffix), "Change number", "Confirm"),
            shownWords(verify.binding.root).filterNot { it.startsWith(verify.getString(R.string.timer_prefix)) })
        idleBriefly()
        verify.binding.includedPanel.editPin.setText(server.phoneChangeOtp("ics-phone"))
        assertTrue(verify.binding.confirmButton.isEnabled)
        verify.binding.confirmButton.performClick()
        waitFor { server.phoneNumber("ics-phone") == "09121234569" }
        val told = verify.getString(R.string.result_dialog_title)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.info_detail_text)?.text?.toString() == told }
        assertEquals("09121234569", server.phoneNumber("ics-phone"))
    }
}
