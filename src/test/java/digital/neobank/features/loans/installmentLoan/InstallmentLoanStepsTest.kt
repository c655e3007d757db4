/*
 * Checks how the steps screen renders each step's status and where its buttons lead. The server is
 * seeded for each test with a session and the request's steps. The openSteps helper opens the
 * request destination with the graph's start popped and returns once advanceMoneyStepsLiveData
 * holds the steps. The tests read texts and visibilities from stepView's header, action and status
 * sections. They follow buttons either to screens in the graph or to other activities through the
 * shadow application's started intents.
 */
package digital.neobank.features.loans.installmentLoan

import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.core.os.bundleOf
import digital.neobank.R
import digital.neobank.features.loans.LoanGraphTest
import digital.neobank.features.loans.installmentLoan.icsStep.InstallmentLoanICSTransactionPinFragment
import digital.neobank.features.profile.iranianCreditScore.IranianCreditScoreActivity
import digital.neobank.features.profile.digitalSignature.DigitalSignatureActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An installment-loan request's steps (InstallmentLoanStepsFragment), opened as
 * InstallmentLoanActivity opens them for a requested loan: the graph set again and the request
 * destination navigated with its advanceMoneyId.
 */
@RunWith(RobolectricTestRunner::class)
class InstallmentLoanStepsTest : LoanGraphTest() {

    /** Opens a request's steps as InstallmentLoanActivity does: the graph set again, the request destination navigated. */
    private fun openSteps(token: String, advanceMoneyId: String): InstallmentLoanStepsFragment {
        val fragment = openAt(R.navigation.installment_loan_graph, token, R.id.loanRequestDestination,
            bundleOf("advanceMoneyId" to advanceMoneyId), popStart = true) as InstallmentLoanStepsFragment
        // Returns only once the steps have arrived, so callers read sections that are already
        // bound.
        waitFor { fragment.viewModel.advanceMoneyStepsLiveData.value != null }
        return fragment
    }

    @Test
    fun theStepsShowTheCreditCheckDoneAndTheGuarantorsDaysLeft() {
        server.addSession("installment-steps", "0499370855", "Sara", "Karimi")
        // The done credit rating fills the header and the in-progress guarantor step fills the
        // action section. There is no third step, and the status section is hidden.
        server.addLoanRequestStep("installment-steps", "am-9", "ICS", "SUCCEEDED", "Credit rating")
        server.addLoanRequestStep("installment-steps", "am-9", "INTRODUCE_GUARANTOR", "IN_PROGRESS", "Guarantor")
        val fragment = openSteps("installment-steps", "am-9")
        val steps = fragment.binding.stepView.binding

        assertEquals("Credit rating", steps.headerSection.labelText.text.toString())
        // A succeeded step in the header offers no button.
        assertEquals(View.GONE, steps.headerSection.actionButton.visibility)
        assertEquals("Guarantor", steps.actionSection.title.text.toString())
        assertEquals(View.VISIBLE, steps.actionSection.text1.visibility)
        // the days the bank gives the guarantor, and the way to ask them again
        assertEquals("The guarantor has 3 days to answer", steps.actionSection.text1.text.toString())
        assertEquals("You can send the guarantor the request again", steps.actionSection.subtitle.text.toString())
        assertEquals(View.GONE, steps.statusSection.root.visibility)
    }

    @Test
    fun aDigitalSignatureNotIssuedIsToldWithTheWayToGetOne() {
        server.addSession("installment-unsigned", "0499370858", "Sara", "Karimi")
        // WAIT_FOR_VERIFY leaves the signature unissued. The status section's button therefore
        // opens a dialog rather than the contract.
        server.addSignatureRequest("installment-unsigned", "ds-3", "WAIT_FOR_VERIFY")
        server.addLoanRequestStep("installment-unsigned", "am-13", "INTRODUCE_GUARANTOR", "SUCCEEDED", "Guarantor")
        server.addLoanRequestStep("installment-unsigned", "am-13", "DIGITAL_SIGNATURE", "NOT_STARTED", "Digital signature")
        val steps = openSteps("installment-unsigned", "am-13").binding.stepView.binding

        tap(steps.statusSection.actionButton)
        // the dialog's confirm says what it does: it opens the digital signature
        tapInDialog("Get a digital signature")
        var started: android.content.Intent? = null
        // The intents are polled, because the activity may start after the dialog's click has been
        // handled.
        waitFor { started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity; started != null }
        assertEquals(DigitalSignatureActivity::class.java.name, started!!.component?.className)
    }

    @Test
    fun theStepsButtonsShowOnTheScreenAndTheCreditReportsOpensTheCreditCheck() {
        server.addSession("installment-shown", "0499370866", "Sara", "Karimi")
        server.addLoanRequestStep("installment-shown", "am-12", "ICS", "NOT_STARTED", "Credit rating")
        server.addLoanRequestStep("installment-shown", "am-12", "INTRODUCE_GUARANTOR", "NOT_STARTED", "Guarantor")
        server.addLoanRequestStep("installment-shown", "am-12", "DIGITAL_SIGNATURE", "NOT_STARTED", "Digital signature")
        val steps = openSteps("installment-shown", "am-12").binding.stepView.binding
        // Idling lets layout give every button its size before the checks.
        idleBriefly()

        // each button has its place on the steps (they scroll where the screen is short)
        for (button in listOf(steps.headerSection.actionButton, steps.actionSection.button, steps.statusSection.actionButton))
            // A height above zero shows the button was laid out, not merely marked visible.
            assertTrue(button.isShown && button.height > 0)
        assertEquals("Get my credit report", steps.headerSection.actionButton.text.toString())
        tap(steps.headerSection.actionButton)
        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        // The header's button leaves the graph for the credit-score activity.
        assertEquals(IranianCreditScoreActivity::class.java.name, started.component?.className)
    }

    @Test
    fun theCreditChecksTransactionPinLeadsToItsResult() {
        server.addSession("installment-ics", "0499370856", "Sara", "Karimi")
        // The PIN screen is opened directly at its destination, without going through the steps.
        val pin = openAt(R.navigation.installment_loan_graph, "installment-ics", R.id.icsTransactionPinDestination)
            as InstallmentLoanICSTransactionPinFragment

        pin.binding.btnSubmitEnterTransactionPin.performClick()
        // A short idle lets the submit's navigation run.
        idleBriefly(100)

        // Submitting moves the graph to the credit check's success destination.
        assertEquals(R.id.icsEligibilitySuccessDestination, graphHost.navController.currentDestination?.id)
    }

    @Test
    fun aDoneGuarantorStepLeadsToTheRequestsContract() {
        server.addSession("installment-terms", "0499370857", "Sara", "Karimi")
        server.addLoanRequestStep("installment-terms", "am-11", "INTRODUCE_GUARANTOR", "SUCCEEDED", "Guarantor")
        server.setLoanContract("installment-terms", "am-11", "Installment loan contract", "Twelve monthly installments")
        val steps = openSteps("installment-terms", "am-11")

        tap(steps.binding.stepView.binding.actionSection.button)
        // After a fixed idle, the terms are taken as the host's last child fragment rather than
        // found through awaitScreen.
        idleBriefly(600)
        val terms = graphHost.childFragmentManager.fragments.last() as InstallmentLoanTermsAndRulesFragment
        // The contract's title and body arrive from the server, so both fields are awaited before
        // they are asserted.
        waitFor { terms.binding.footerText.text.toString() == "Installment loan contract" && terms.binding.labelOne.text.toString() == "Twelve monthly installments" }

        assertEquals("Installment loan contract", terms.binding.footerText.text.toString())
        assertEquals("Twelve monthly installments", terms.binding.labelOne.text.toString())
    }
}
