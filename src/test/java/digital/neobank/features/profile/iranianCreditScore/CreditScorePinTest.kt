package digital.neobank.features.profile.iranianCreditScore

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import digital.neobank.platform.AndroidApplication
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The credit score's pre-pay with enough balance: Pay leads to the transaction PIN, which the bank
 * checks (a wrong one is error 2103: the field is cleared and the error shows; the right one is taken),
 * then the inquiry, which confirms the paid report with that PIN: without a bureau record it fails.
 */
@RunWith(RobolectricTestRunner::class)
class CreditScorePinTest : BankServerTest() {

    @Test
    fun payWithEnoughBalanceAsksForThePin() {
        server.addSession("ics-pin", "0499370882", "Sara", "Karimi")
        server.addAccount("ics-pin", 32, "0132", 900000.0, null)
        server.addCreditScoreReport("ics-pin", "EXPIRED", 640)
        server.setTransactionPin("ics-pin", "246810")
        // IranianCreditScoreActivity's own layout stops at LaunchGuard's dialog here: its graph is hosted in it by hand
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "ics-pin"
        val activity = Robolectric.buildActivity(IranianCreditScoreActivity::class.java).setup().get()
        graphHost = NavHostFragment.create(R.navigation.iranian_credit_score_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        val home = awaitScreen<IranianCreditScoreHomeFragment>()
        // the selected account, as the activity fetches it for the loan flow (CreditScoreFeeTest)
        home.viewModel.fetchSelectedBankAccount()
        waitFor { home.viewModel.selectedBankAccount.value != null }
        home.binding.icsContainer.performClick()
        val prePay = awaitScreen<IranianCreditScorePrePayFragment>()
        waitFor { prePay.binding.noteText.text.isNotEmpty() }

        prePay.binding.primaryButton.performClick()
        val pin = awaitScreen<IranianCreditScoreTransactionPinFragment>()
        pin.binding.pinField.setText("135791")
        pin.binding.submitButton.performClick()
        waitFor { pin.binding.fourthText.visibility == View.VISIBLE }
        assertEquals("", pin.binding.pinField.text.toString())

        idleBriefly(1000) // past the button's click debounce
        pin.binding.pinField.setText("246810")
        assertTrue(pin.binding.submitButton.isEnabled)
        pin.binding.submitButton.performClick()
        waitFor { pin.viewModel.transactionPinSet.value == true }
        assertEquals(true, pin.viewModel.transactionPinSet.value)
        assertEquals(View.GONE, pin.binding.fourthText.visibility)

        // the accepted PIN leads to the inquiry, which confirms the paid report with it; the bureau
        // has no record of her, so the bank's report fails and the failed screen leads back home
        val failed = awaitScreen<IranianCreditScoreFailedFragment>()
        assertEquals(Status.FAILED, failed.viewModel.confirmedIcsReport.value?.status)
        failed.binding.primaryButton.performClick()
        awaitScreen<IranianCreditScoreHomeFragment>()
    }
}
