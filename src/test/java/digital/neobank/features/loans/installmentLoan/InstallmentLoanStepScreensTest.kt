/*
 * Drives one part of a request's steps per test: the title, a footer card or button, or the
 * guarantor row. The server is seeded with that request's step. The openSteps helper pops the
 * graph's start, opens the request destination, and returns once the steps load. Outcomes are read
 * either from the next screen in the graph or, for flows in other activities, from the intent the
 * shadow application recorded as started.
 */
package digital.neobank.features.loans.installmentLoan

import android.view.View
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import digital.neobank.R
import digital.neobank.features.collatral.CollateralActivity
import digital.neobank.features.drugStore.DrugstoreActivity
import digital.neobank.features.loans.LoanGraphTest
import digital.neobank.navigation.FlowType2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * An installment request's steps: the title cancels the request, the collateral row's button opens the collateral
 * flow (CollateralActivity) for the request and, once given, the row shows the collaterals' credit; the guarantor row
 * the guarantor introduced and the guarantor's answer.
 */
@RunWith(RobolectricTestRunner::class)
class InstallmentLoanStepScreensTest : LoanGraphTest() {

    private fun openSteps(token: String, advanceMoneyId: String): InstallmentLoanStepsFragment {
        val steps = openAt(R.navigation.installment_loan_graph, token, R.id.loanRequestDestination,
            bundleOf("advanceMoneyId" to advanceMoneyId), popStart = true) as InstallmentLoanStepsFragment
        waitFor { steps.viewModel.advanceMoneyStepsLiveData.value != null }
        return steps
    }

    @Test
    fun theConfirmedCancellationDeletesTheRequest() {
        server.addSession("installment-cancel", "0499370858", "Sara", "Karimi")
        server.addLoanRequestStep("installment-cancel", "31", "ICS", "SUCCEEDED", "Credit rating")
        // The title leads to the cancellation screen.
        openSteps("installment-cancel", "31").binding.titleText.performClick()

        val cancel = awaitScreen<InstallmentLoanRequestCancellationFragment>()
        cancel.binding.btnCancellation.performClick()
        // The cancel button first asks. The confirmation dialog's confirm button is what sends the
        // deletion.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOptionalDialogConfirm)!!.performClick()
        // The test waits until the deletion is reported before reading the activity started after
        // it.
        waitFor { cancel.viewModel.cancellationLiveData().value == true }

        val next = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        // Once the request is cancelled, the next activity started is DrugstoreActivity.
        assertEquals(DrugstoreActivity::class.java.name, next.component?.className)
    }

    @Test
    fun theCollateralRowShowsTheCreditTheCollateralsGive() {
        server.addSession("installment-collateral", "0499370859", "Sara", "Karimi")
        // The collateral product is worth 80,000,000, and the collaterals screen shows that credit
        // with comma grouping.
        server.addCollateralProduct("p-1", "Loan", "LOAN", 80_000_000)
        server.addLoanRequestStep("installment-collateral", "32", "PROVIDE_COLLATERAL", "SUCCEEDED", "Collateral")
        // In the footer, the content card opens the collaterals already given.
        openSteps("installment-collateral", "32").binding.stepView.binding.footerSection.contentCard.performClick()

        val collaterals = awaitScreen<InstallmentLoanCollateralsFragment>()
        waitFor { collaterals.binding.textView2.text.toString() == "80,000,000" }
        assertEquals("80,000,000", collaterals.binding.textView2.text.toString())
    }

    @Test
    fun theCollateralRowsButtonOpensTheCollateralFlowForTheRequest() {
        server.addSession("installment-give-collateral", "0499370861", "Sara", "Karimi")
        server.addLoanRequestStep("installment-give-collateral", "34", "PROVIDE_COLLATERAL", "NOT_STARTED", "Collateral")
        val footer = openSteps("installment-give-collateral", "34").binding.stepView.binding.footerSection
        // Idling lets layout run, so isShown reflects the laid-out view tree.
        idleBriefly()
        assertTrue(footer.actionButton.isShown)
        footer.actionButton.performClick()

        var next: android.content.Intent? = null
        // The start may follow the click's handling, so the started intents are polled until one
        // appears.
        waitFor { next = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity; next != null }
        assertEquals(CollateralActivity::class.java.name, next!!.component?.className)
        // The intent tells the collateral flow that it comes from an installment loan and which
        // request id it is for.
        assertEquals(FlowType2.INSTALLMENTLOANFLOW, next!!.getSerializableExtra("EXTRA_FROM_WHERE"))
        assertEquals("34", next!!.getStringExtra("EXTRA_ADVANCE_MONEY_ID"))
    }

    @Test
    fun theGuarantorRowShowsTheGuarantorAndTheAnswerAwaited() {
        server.addSession("installment-guarantor", "0499370860", "Sara", "Karimi")
        server.addLoanRequestStep("installment-guarantor", "33", "INTRODUCE_GUARANTOR", "IN_PROGRESS", "Guarantor")
        // The guarantor is in GUARANTOR status, and the answer screen shows their first name and
        // national code.
        server.setGuarantorRequestInfo("installment-guarantor", "33", "Ali", "Rezaei", "0012345678", "09121234567", "1370/05/12", "GUARANTOR")
        tap(openSteps("installment-guarantor", "33").binding.stepView.binding.actionSection.container)

        val result = awaitScreen<InstallmentLoanGuarantorResultFragment>()
        waitFor { result.binding.valueOne.text.toString() == "Ali" && result.binding.subtitleText.text.toString() == "0012345678" }
        assertEquals("Ali", result.binding.valueOne.text.toString())
        assertEquals("0012345678", result.binding.subtitleText.text.toString())
        assertEquals(result.getString(R.string.guarantor_subtitle), result.binding.noteOne.text.toString())
        // While the answer is awaited, no negative button is offered.
        assertEquals(View.GONE, result.binding.negativeButton.visibility)
    }
}
