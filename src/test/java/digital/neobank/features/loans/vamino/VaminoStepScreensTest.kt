/*
 * Covers the three screens reached from a Vamino request's steps. Each test registers a session
 * and loan request steps on the fake bank server, then opens the steps through openSteps.
 * openSteps waits until the steps have loaded, so a tap always lands on a screen that already
 * shows the bank's steps. The test then takes the screen that opens with awaitScreen and polls its
 * views with waitFor, because that screen loads its own data asynchronously.
 */
package digital.neobank.features.loans.vamino

import android.view.View
import androidx.core.os.bundleOf
import digital.neobank.R
import digital.neobank.features.loans.LoanGraphTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A Vamino request's steps: the title cancels the request, the collateral row shows the collaterals' credit, the right icon the loan's terms. */
@RunWith(RobolectricTestRunner::class)
class VaminoStepScreensTest : LoanGraphTest() {

    /**
     * The token must already be registered through server.addSession, or the steps cannot load.
     * The cast throws if the graph lands on any other fragment.
     */
    private fun openSteps(token: String, advanceMoneyId: String): VaminoStepsFragment {
        val steps = openAt(R.navigation.vaminoGraph, token, R.id.preferencesFragment,
            bundleOf("advanceMoneyId" to advanceMoneyId), popStart = true) as VaminoStepsFragment
        // Until this LiveData holds a value, the step rows are not bound, and the taps below would
        // hit empty views.
        waitFor { steps.viewModel.advanceMoneyStepsLiveData.value != null }
        return steps
    }

    @Test
    fun theConfirmedCancellationDeletesTheRequestAndClosesVamino() {
        server.addSession("vamino-cancel", "0499370847", "Sara", "Karimi")
        server.addLoanRequestStep("vamino-cancel", "41", "ICS", "SUCCEEDED", "Credit rating")
        tap(openSteps("vamino-cancel", "41").binding.titleText)

        val cancel = awaitScreen<VaminoRequestCancellationFragment>()
        cancel.binding.btnCancellation.performClick()
        // The cancellation asks for confirmation in a dialog. The !! fails the test if the latest
        // dialog has no confirm button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOptionalDialogConfirm)!!.performClick()
        // Closing Vamino finishes the hosting activity, so the test waits for isFinishing before
        // it reads the result.
        waitFor { cancel.requireActivity().isFinishing }

        assertTrue(cancel.viewModel.cancellationLiveData().value == true)
    }

    @Test
    fun theCollateralRowShowsTheCreditTheCollateralsGive() {
        server.addSession("vamino-collateral", "0499370848", "Sara", "Karimi")
        // A collateral worth 50_000_000 should be shown with grouping commas, as 50,000,000.
        server.addCollateralProduct("p-2", "Loan", "LOAN", 50_000_000)
        server.addLoanRequestStep("vamino-collateral", "42", "PROVIDE_COLLATERAL", "SUCCEEDED", "Collateral")
        tap(openSteps("vamino-collateral", "42").binding.stepView.binding.priceSection.contentCard)

        val collaterals = awaitScreen<VaminoCollateralsFragment>()
        // The amount arrives after the screen opens, so the test polls for it before asserting.
        waitFor { collaterals.binding.textView2.text.toString() == "50,000,000" }
        assertEquals("50,000,000", collaterals.binding.textView2.text.toString())
    }

    @Test
    fun theRightIconShowsTheTermsOfTheLoanAsked() {
        server.addSession("vamino-details", "0499370849", "Sara", "Karimi")
        server.addLoanRequestStep("vamino-details", "43", "ICS", "SUCCEEDED", "Credit rating")
        server.setLoanRequestAmount("vamino-details", "43", "prod-5", 20_000_000)
        // The rate, 18.5, is seeded but never asserted. Only the amount, the date and the
        // repayment total are checked below.
        server.setLoanProductTerms("prod-5", 18.5f, 23_700_000, "1405/07/01")
        openSteps("vamino-details", "43").baseBinding.toolbar.rightImg.performClick()

        val details = awaitScreen<VaminoSelectedLoanDetailsFragment>()
        // The two amounts are checked with the currency word after them, and the date is checked
        // unchanged.
        waitFor { listOf(details.binding.text5, details.binding.text7, details.binding.text9).map { it.text.toString() } == listOf("20,000,000 ریال", "1405/07/01", "23,700,000 ریال") }
        assertEquals("20,000,000 ریال", details.binding.text5.text.toString())
        assertEquals("1405/07/01", details.binding.text7.text.toString())
        assertEquals("23,700,000 ریال", details.binding.text9.text.toString())
    }
}
