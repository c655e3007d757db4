/*
 * Walks a request from its bank-confirmed inquiry to the wage screen, and then to the terms. The
 * server is given a session with a 2,000,000 balance, a product whose wage figure is 1,200,000, a
 * digital-signature step, the request's amount and its contract. The steps open at
 * loanRequestDestination and load. The test then navigates to the confirmed inquiry in the same
 * way the inquiry screen does, and its close button leads to the wage screen. Once the fees
 * arrive, the balance and labels are checked, and the action button reaches the terms.
 */
package digital.neobank.features.loans.installmentLoan

import androidx.core.os.bundleOf
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.loans.installmentLoan.sign.InstallmentLoanConfirmedInquiryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A request whose inquiry the bank confirmed (the inquiry opens the confirmation with installmentLoanNextStepFragment):
 * the default account loads, then the wages against its balance (InstallmentLoanWagePrePayFragment); a balance that
 * covers them goes on to the terms.
 */
@RunWith(RobolectricTestRunner::class)
class InstallmentLoanWagePrePayTest : BankServerTest() {

    @Test
    fun theWagesAreCheckedAgainstTheBalanceBeforeTheTerms() {
        val token = "installment-wage"
        server.addSession(token, "0499370863", "Sara", "Karimi")
        server.addAccount(token, 63, "0201-63", 2_000_000.0, null)
        // Passing guaranteeRequired by name shows that this product needs no guarantor.
        server.addLoanProduct(token, "type-3", "p-8", "Phone", 48_000_000, 23, 1_200_000,
            "s-13", 12, 4_500_000, guarantorRequired = false)
        server.addLoanRequestStep(token, "am-31", "DIGITAL_SIGNATURE", "NOT_STARTED", "Digital signature")
        server.setLoanRequestAmount(token, "am-31", "p-8", 48_000_000, "s-13")
        server.setLoanContract(token, "am-31", "Installment loan contract", "Twelve monthly installments")
        openGraph(R.navigation.installment_loan_graph, token)
        // The graph's start screen is popped first, so the steps screen opened next sits at the
        // bottom of the back stack.
        graphHost.navController.popBackStack()
        graphHost.navController.navigate(R.id.loanRequestDestination, bundleOf("advanceMoneyId" to "am-31"))
        val steps = awaitScreen<InstallmentLoanStepsFragment>()
        // The confirmation is opened only once the steps' data has loaded, which matches the state
        // in which the inquiry would open it.
        waitFor { steps.viewModel.advanceMoneyStepsLiveData.value != null }
        // as the inquiry does once the bank confirmed the product's assessment
        graphHost.navController.navigate(
            InstallmentLoanInquiryFragmentDirections.actionToConfirmedInquiry("Your credit is confirmed", R.id.installmentLoanNextStepFragment.toLong())
        )
        // Closing the confirmation goes on to the destination id passed with it. Here that leads
        // to the wage screen.
        awaitScreen<InstallmentLoanConfirmedInquiryFragment>().binding.closeButton.performClick()

        val wage = awaitScreen<InstallmentLoanWagePrePayFragment>()
        // The fees load after the screen appears, so the check polls for the 1,200,000 figure
        // before asserting the other labels.
        waitFor { wage.binding.textSix.text.toString() == "1,200,000" }
        assertEquals("2,000,000", wage.binding.textThree.text.toString())
        assertEquals(listOf("Fees", "Your balance", "Amount to pay now"), listOf(wage.binding.textSeven, wage.binding.textFour, wage.binding.textTwo).map { it.text.toString() })
        // A balance of 2,000,000 covers the 1,200,000 due, so the action button moves on to the
        // terms rather than stopping on this screen.
        wage.binding.actionButton.performClick()
        awaitScreen<InstallmentLoanTermsAndRulesFragment>()
    }
}
