package digital.neobank.features.profile.iranianCreditScore

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.R
import digital.neobank.features.loans.LoanGraphTest
import digital.neobank.features.loans.installmentLoan.InstallmentLoanStepsFragment
import digital.neobank.navigation.FlowType2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The credit score as an installment loan's steps open it (their credit check): the activity fetches the
 * customer's account and restarts its graph at the pre-pay screen; with enough balance its Pay leads to the
 * transaction PIN, which the bank checks (a wrong one is error 2103: the field is cleared and the error
 * shows; the right one is taken), then the inquiry, which confirms the paid report with that PIN: without
 * a bureau record it fails; with one the report is active and shows its score.
 */
@RunWith(RobolectricTestRunner::class)
class CreditScorePinTest : LoanGraphTest() {

    /**
     * The loan's steps (the customer's account 32 holds 900,000; her PIN is 246810) tap their credit check; the
     * activity it starts goes on to the pre-pay screen, whose Pay (enough balance) opens the PIN.
     */
    private fun openPinFromTheSteps(token: String, nationalCode: String): Pair<IranianCreditScoreActivity, IranianCreditScoreTransactionPinFragment> {
        server.addSession(token, nationalCode, "Sara", "Karimi")
        server.addAccount(token, 32, "0132", 900000.0, null)
        server.setTransactionPin(token, "246810")
        server.addLoanRequestStep(token, "am-32", "ICS", "WAIT_TO_START", "Credit rating")
        val steps = openAt(R.navigation.installment_loan_graph, token, R.id.loanRequestDestination,
            bundleOf("advanceMoneyId" to "am-32"), popStart = true) as InstallmentLoanStepsFragment
        waitFor { steps.viewModel.advanceMoneyStepsLiveData.value != null && steps.viewModel.progressFlag.value == false }
        idleBriefly()
        val check = steps.binding.stepView.binding.headerSection.actionButton
        assertTrue(check.isShown && check.isEnabled)
        check.performClick()

        val app = ApplicationProvider.getApplicationContext<Application>()
        var started: Intent? = null
        waitFor { started = shadowOf(app).nextStartedActivity; started != null }
        assertEquals(IranianCreditScoreActivity::class.java.name, started!!.component!!.className)
        assertEquals(FlowType2.INSTALLMENTLOANFLOW, started!!.getSerializableExtra("EXTRA_FROM_WHERE"))
        // LaunchGuard keeps the activity's own layout: its nav host goes where that layout holds it
        // (navHostFragment) before the account the activity asks for is answered.
        val controller = Robolectric.buildActivity(IranianCreditScoreActivity::class.java, started).create()
        val activity = controller.get()
        activity.findViewById<ViewGroup>(android.R.id.content)!!
            .addView(FrameLayout(activity).apply { id = R.id.navHostFragment })
        graphHost = NavHostFragment.create(R.navigation.iranian_credit_score_graph)
        activity.supportFragmentManager.beginTransaction().add(R.id.navHostFragment, graphHost).commitNow()
        controller.start().resume()

        // the activity restarts its graph at the pre-pay screen once the account is answered (the home's own
        // pre-pay, on its report's 4101, may show before that and go)
        waitFor { graphHost.navController.currentDestination?.id == R.id.iranianCreditScoreLoanFlowFragment }
        val prePay = awaitScreen<IranianCreditScorePrePayFragment>()
        waitFor { prePay.binding.titleText.text.toString() == prePay.getString(R.string.credit_score_sufficient_balance) && prePay.binding.primaryButton.isEnabled && prePay.viewModel.progressFlag.value == false }
        idleBriefly()
        assertEquals(prePay.getString(R.string.credit_score_sufficient_balance), prePay.binding.titleText.text.toString())
        assertTrue(prePay.binding.primaryButton.isEnabled)
        prePay.binding.primaryButton.performClick()
        return activity to awaitScreen<IranianCreditScoreTransactionPinFragment>()
    }

    @Test
    fun payWithEnoughBalanceAsksForThePin() {
        val (activity, pin) = openPinFromTheSteps("ics-pin", "0499370882")
        pin.binding.pinField.setText("135791")
        assertTrue(pin.binding.submitButton.isEnabled)
        pin.binding.submitButton.performClick()
        waitFor { pin.binding.fourthText.visibility == View.VISIBLE }
        assertEquals(pin.getString(R.string.transactionPinWrong), pin.binding.fourthText.text.toString())
        assertEquals("", pin.binding.pinField.text.toString())

        idleBriefly(1000) // past the button's click debounce
        pin.binding.pinField.setText("246810")
        assertTrue(pin.binding.submitButton.isEnabled)
        pin.binding.submitButton.performClick()
        waitFor { pin.viewModel.transactionPinSet.value == true }
        assertEquals(true, pin.viewModel.transactionPinSet.value)
        assertEquals(View.GONE, pin.binding.fourthText.visibility)

        // the accepted PIN leads to the inquiry, which confirms the paid report with it; the bureau
        // has no record of her, so the bank's report fails; its button ends the loan flow's credit score
        val failed = awaitScreen<IranianCreditScoreFailedFragment>()
        assertEquals(Status.FAILED, failed.viewModel.confirmedIcsReport.value?.status)
        failed.binding.primaryButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theBureausRecordIsShownAsTheActiveReport() {
        val (activity, pin) = openPinFromTheSteps("ics-score", "0499370883")
        server.setCreditBureauRecord("ics-score", 720, "A2")
        pin.binding.pinField.setText("246810")
        pin.binding.submitButton.performClick()

        // the inquiry confirms the paid report; the bureau's record makes it active: its score and badge show,
        // and back ends the loan flow's credit score
        val report = awaitScreen<IranianCreditScoreSuccessFragment>()
        idleBriefly()
        assertEquals("720", report.binding.tvScoreValue.text.toString())
        assertEquals("A2", report.binding.tvLevel.text.toString())
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
