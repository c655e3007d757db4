/*
 * Opens the credit score graph for a session whose account holds 300,000 and selects that account.
 * It then jumps straight to the code screen and checks two things: Verify is enabled only once a
 * five-digit code is typed, and it leads to the pre-pay screen.
 */
package digital.neobank.features.profile.iranianCreditScore

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The credit score's code screen (IranianCreditScoreActivity's graph; no screen of the tree opens it): a
 * five-digit code enables Verify, which leads on to the pre-pay screen and the bank's inquiry price.
 */
@RunWith(RobolectricTestRunner::class)
class CreditScoreOtpTest : BankServerTest() {

    @Test
    fun aFiveDigitCodeLeadsToThePrePayScreen() {
        server.addSession("ics-otp", "0499370884", "Sara", "Karimi")
        server.addAccount("ics-otp", 32, "0132", 300000.0, null)
        openGraph(R.navigation.iranian_credit_score_graph, "ics-otp")
        val home = awaitScreen<IranianCreditScoreHomeFragment>()
        home.viewModel.fetchSelectedBankAccount()
        // The code screen is opened only after the selected account is set and the home's loading
        // has ended.
        waitFor { home.viewModel.selectedBankAccount.value != null && home.viewModel.progressFlag.value != true }
        idleBriefly()
        graphHost.navController.navigate(R.id.iranianCreditScoreOtpFragment)

        val otp = awaitScreen<IranianCreditScoreOtpFragment>()
        idleBriefly()
        assertFalse(otp.binding.actionButton.isEnabled)
        otp.binding.otpView.setText("12345")
        idleBriefly()
        assertTrue(otp.binding.actionButton.isEnabled)
        otp.binding.actionButton.performClick()

        val prePay = awaitScreen<IranianCreditScorePrePayFragment>()
        // The inquiry price arrives from the server asynchronously, so the test waits for the
        // formatted 170,000 before asserting it.
        waitFor { prePay.binding.noteText.text.toString() == 170000.0.formatAmount() }
        assertEquals(170000.0.formatAmount(), prePay.binding.noteText.text.toString())
    }
}
