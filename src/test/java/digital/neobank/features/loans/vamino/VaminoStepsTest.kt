/*
 * Checks how the steps screen draws the bank's step list, and two screens reached from it. The
 * first test checks what each step shows. The second checks a request whose deadline has passed.
 * The third opens the confirmed inquiry directly and follows its close button to the destination
 * in its arguments. The fourth opens the contract and checks that its submit button follows the
 * terms checkbox. Here openSteps returns without waiting, so each test waits on
 * advanceMoneyStepsLiveData itself before reading any view.
 */
package digital.neobank.features.loans.vamino

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import digital.neobank.features.loans.LoanGraphTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A Vamino request's steps (VaminoStepsFragment), opened as VaminoActivity opens them for
 * EXTRA_ADVANCE_MONEY_ID: the graph set again and the steps destination navigated with the id.
 */
@RunWith(RobolectricTestRunner::class)
class VaminoStepsTest : LoanGraphTest() {

    /**
     * The cast throws if preferencesFragment is not hosted by VaminoStepsFragment.
     */
    private fun openSteps(token: String, advanceMoneyId: String) = openAt(R.navigation.vaminoGraph, token,
        R.id.preferencesFragment, bundleOf("advanceMoneyId" to advanceMoneyId), popStart = true) as VaminoStepsFragment

    @Test
    fun theStepsShowEachStepAsTheBankSyncedIt() {
        server.addSession("vamino-steps", "0499370844", "Sara", "Karimi")
        // expiresIn = 30 is what the header footer below renders as "valid for 30 days".
        server.addLoanRequestStep("vamino-steps", "am-7", "ICS", "SUCCEEDED", "Credit rating", expiresIn = 30)
        server.addLoanRequestStep("vamino-steps", "am-7", "PROVIDE_COLLATERAL", "NOT_STARTED", "Collateral")

        val fragment = openSteps("vamino-steps", "am-7")
        waitFor { fragment.viewModel.advanceMoneyStepsLiveData.value != null }
        val steps = fragment.binding.stepView.binding

        assertEquals("Credit rating", steps.headerSection.labelText.text.toString())
        assertEquals("Your credit check is valid for 30 days", steps.headerSection.footerText.text.toString())
        // The succeeded step hides its action button, while the NOT_STARTED step below keeps its
        // button visible.
        assertEquals(View.GONE, steps.headerSection.actionButton.visibility)
        assertEquals("Collateral", steps.priceSection.titleText.text.toString())
        assertEquals(View.VISIBLE, steps.priceSection.actionButton.visibility)
        assertEquals(View.GONE, steps.toolbarSection.root.visibility)
    }

    @Test
    fun aPassedDeadlineShowsItsNoticeInPlaceOfTheSteps() {
        server.addSession("vamino-late", "0499370845", "Sara", "Karimi")
        server.addLoanRequestStep("vamino-late", "am-8", "ICS", "SUCCEEDED", "Credit rating")
        // A deadline of 0 puts the request past its deadline. The header section is hidden and the
        // footer notice is shown in its place.
        server.setLoanRequestDeadline("vamino-late", "am-8", 0)

        val fragment = openSteps("vamino-late", "am-8")
        waitFor { fragment.viewModel.advanceMoneyStepsLiveData.value != null }
        val steps = fragment.binding.stepView.binding

        assertEquals(View.GONE, steps.headerSection.root.visibility)
        assertEquals(View.VISIBLE, steps.footerSection.root.visibility)
        assertEquals(View.GONE, steps.logoImage.visibility)
    }

    @Test
    fun aConfirmedInquiryShowsItsMessageAndGoesOnToItsDestination() {
        server.addSession("vamino-confirmed", "0499370846", "Sara", "Karimi")
        // The destination id goes in as a Long through toLong(). The screen is opened directly,
        // without loading any steps.
        val confirmed = openAt(R.navigation.vaminoGraph, "vamino-confirmed", R.id.vaminoConfirmedInquiryFragment,
            bundleOf("message" to "Your credit is approved", "destination" to R.id.loanHomeFragment.toLong())) as VaminoConfirmedInquiryFragment

        assertEquals("Your credit is approved", confirmed.binding.titleText.text.toString())
        confirmed.binding.closeButton.performClick()
        // The navigation triggered by the click completes only after the looper runs, so
        // currentDestination is read after this pause.
        idleBriefly(100)
        assertEquals(R.id.loanHomeFragment, graphHost.navController.currentDestination?.id)
    }

    @Test
    fun theRequestsContractIsReadAndItsTermsAcceptedBeforeThePin() {
        server.addSession("vamino-contract", "0499370847", "Sara", "Karimi")
        server.addLoanRequestStep("vamino-contract", "am-10", "ICS", "SUCCEEDED", "Credit rating")
        server.setLoanContract("vamino-contract", "am-10", "Loan contract", "The borrower repays in 12 installments")
        val steps = openSteps("vamino-contract", "am-10")
        waitFor { steps.viewModel.advanceMoneyStepsLiveData.value != null }

        // The test navigates to the contract directly. The screen that opens is the last fragment
        // in the same fragment manager.
        steps.findNavController().navigate(R.id.vaminoContractFragment)
        idleBriefly(100)
        val contract = steps.parentFragmentManager.fragments.last() as VaminoContractFragment
        waitFor { contract.binding.footerText.text.toString() == "Loan contract" && contract.binding.labelOne.text.toString() == "The borrower repays in 12 installments" }

        assertEquals("Loan contract", contract.binding.footerText.text.toString())
        assertEquals("The borrower repays in 12 installments", contract.binding.labelOne.text.toString())
        // submitButton shows its enabled look through isSelected. It starts unselected and becomes
        // selected only once the terms checkbox is checked.
        assertEquals(false, contract.binding.submitButton.isSelected)
        contract.binding.termsCheckBox.isChecked = true
        assertEquals(true, contract.binding.submitButton.isSelected)
    }
}
