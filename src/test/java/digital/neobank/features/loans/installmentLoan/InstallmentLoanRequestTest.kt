/*
 * Walks an installment-loan request end to end against the test bank server. The openGuide helper
 * repeats what InstallmentLoanActivity does for an available type: the overview's view model
 * fetches the type, the graph is set again with its start popped, and the guide opens, returning
 * once products arrive. The first test picks a product, confirms the receipt, and checks the
 * request the server received. The second opens an existing request's steps, views the contract
 * PDF, accepts the terms, tries a wrong PIN and then the right one, and ends on the disbursed
 * loan.
 */
package digital.neobank.features.loans.installmentLoan

import androidx.recyclerview.widget.RecyclerView
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.shownWords
import digital.neobank.features.loans.LoanDigitalContractPDFViewerFragment
import digital.neobank.features.loans.LoanGeneralGuideFragment
import digital.neobank.features.loans.LoansOverviewFragment
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import digital.neobank.features.loans.installmentLoan.sign.InstallmentLoanDigitalSignProcessingFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Requesting an installment loan from InstallmentLoanActivity's graph as the activity opens it for an available loan
 * type (EXTRA_LOAN_STATE AVAILABLE, EXTRA_LOAN_TYPE): the type's guide, its products and settlement periods, the bank's
 * receipt, then the new request's steps.
 */
@RunWith(RobolectricTestRunner::class)
class InstallmentLoanRequestTest : BankServerTest() {

    /** What InstallmentLoanActivity does for an available loan type once its guide is loaded: the products load, the guide opens. */
    private fun openGuide(token: String, loanTypeId: String): LoanGeneralGuideFragment {
        openGraph(R.navigation.installment_loan_graph, token)
        // The overview's view model is kept so the helper can still wait on its productsLiveData
        // after the overview leaves the screen.
        val viewModel = awaitScreen<LoansOverviewFragment>().viewModel
        viewModel.fetchLoanTypeDetails(loanTypeId)
        // Setting the graph again and popping its start destination leaves the guide as the first
        // screen on the back stack, as the activity arranges it.
        graphHost.navController.setGraph(R.navigation.installment_loan_graph)
        graphHost.navController.popBackStack()
        graphHost.navController.navigate(R.id.loanDetailsDestination)
        val guide = awaitScreen<LoanGeneralGuideFragment>()
        // The helper returns only once products have arrived, so the guide's action button leads
        // to a filled list.
        waitFor { viewModel.productsLiveData.value != null }
        return guide
    }

    /**
     * Rows bind lazily, so the helper waits until the position has a view holder and then clicks
     * its item view.
     */
    private fun RecyclerView.tapRow(position: Int) {
        waitFor { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aLoanWithAGuarantorIsRequestedAndOpensOnItsSteps() {
        server.addSession("installment-request", "0499370861", "Sara", "Karimi")
        // This is the account the loan is paid into. Its id, 61, is what the request must send as
        // bankAccountId.
        server.addAccount("installment-request", 61, "0201-61", 2_000_000.0, null)
        // The test sets up a single product p-7 of 48,000,000 with settlement period s-12. Because
        // guarantorRequired is true, the request must say a guarantor will be introduced.
        server.addLoanProduct("installment-request", "type-3", "p-7", "Phone", 48_000_000, 23, 1_200_000,
            "s-12", 12, 4_500_000, guarantorRequired = true)
        openGuide("installment-request", "type-3").binding.actionButton.performClick()

        val products = awaitScreen<InstallmentLoanAmountSelectionFragment>()
        products.binding.titleText.performClick()
        // Row 0 is the only product the server offers for this type.
        products.binding.listRecycler.tapRow(0)

        val receipt = awaitScreen<InstallmentLoanAmountSelectionDetailFragment>()
        // Amounts are shown with comma grouping, so 48000000 appears as 48,000,000.
        assertEquals("48,000,000", receipt.binding.tvProductAmount.text.toString())
        assertEquals("54,000,000", receipt.binding.tvFinalRepaymentAmount.text.toString())
        receipt.binding.btnConfirm.performClick()

        val steps = awaitScreen<InstallmentLoanStepsFragment>()
        waitFor { steps.viewModel.advanceMoneyStepsLiveData.value != null }
        // The request id is read from the steps fragment's own arguments, so the server record
        // checked is the one this screen opened.
        val asked = server.installmentLoanRequest(steps.requireArguments().getString("advanceMoneyId")!!)!!
        assertEquals("p-7", asked.get("productId").asString)
        assertEquals("s-12", asked.get("settlementPeriodId").asString)
        // The account id is sent as a string, so 61 becomes "61".
        assertEquals("61", asked.get("bankAccountId").asString)
        // The product's guarantorRequired becomes willGuarantorBeIntroduced true on the request.
        assertEquals(true, asked.get("willGuarantorBeIntroduced").asBoolean)
        assertEquals("Guarantor", steps.binding.stepView.binding.actionSection.title.text.toString())
    }

    @Test
    fun theRequestsContractIsSignedWithTheTransactionPin() {
        server.addSession("installment-sign", "0499370862", "Sara", "Karimi")
        // This is the PIN the server accepts. The 111111 typed later is not it and is refused.
        server.setTransactionPin("installment-sign", "135790")
        server.addSignatureRequest("installment-sign", "ds-1", "ISSUED")
        // The signature is ISSUED and the guarantor step SUCCEEDED, so the action row's button
        // leads to the contract's terms.
        server.addLoanRequestStep("installment-sign", "am-21", "INTRODUCE_GUARANTOR", "SUCCEEDED", "Guarantor")
        server.addLoanRequestStep("installment-sign", "am-21", "DIGITAL_SIGNATURE", "NOT_STARTED", "Digital signature")
        server.setLoanContract("installment-sign", "am-21", "Installment loan contract", "Twelve monthly installments")
        server.setLoanRequestAmount("installment-sign", "am-21", "p-7", 48_000_000)
        openGraph(R.navigation.installment_loan_graph, "installment-sign")
        // Popping the start and then navigating with the request id opens the steps as the
        // activity does.
        graphHost.navController.popBackStack()
        graphHost.navController.navigate(R.id.loanRequestDestination, bundleOf("advanceMoneyId" to "am-21"))
        val steps = awaitScreen<InstallmentLoanStepsFragment>()
        waitFor { steps.viewModel.advanceMoneyStepsLiveData.value != null }
        tap(steps.binding.stepView.binding.actionSection.button)

        var terms = awaitScreen<InstallmentLoanTermsAndRulesFragment>()
        // The terms are used only once their text has loaded from the server.
        waitFor { terms.binding.labelOne.text.isNotEmpty() }
        // The terms' link opens the contract's PDF, as the bank serves it; back to the terms.
        terms.binding.labelTwo.performClick()
        val pdf = awaitScreen<LoanDigitalContractPDFViewerFragment>()
        // The PDF is fetched asynchronously. The server records which request and contract type it
        // served.
        waitFor { server.loanContractServed("am-21", "REQUEST_LOAN_INSTALLMENT") }
        assertTrue(server.loanContractServed("am-21", "REQUEST_LOAN_INSTALLMENT"))
        // Going back recreates the terms screen, so it is looked up again and its loading awaited
        // again.
        pdf.handleRightClick()
        terms = awaitScreen<InstallmentLoanTermsAndRulesFragment>()
        waitFor { terms.binding.labelOne.text.isNotEmpty() }
        terms.binding.termsCheckBox.performClick()
        terms.binding.submitButton.performClick()

        val pin = awaitScreen<InstallmentLoanSignAndSubmitTransactionPinFragment>()
        // a wrong PIN: the field clears and the line under it says so; typing again hides it
        val wrong = pin.getString(R.string.transactionPinWrong)
        pin.binding.pinField.setText("111111")
        // The tap waits for the button to enable after the text change.
        waitFor { pin.binding.submitButton.isEnabled }
        tap(pin.binding.submitButton)
        waitFor { wrong in shownWords(pin.binding.root) }
        // After the refusal the field is emptied, so the next PIN starts from nothing.
        assertEquals("", pin.binding.pinField.text.toString())
        assertTrue(wrong in shownWords(pin.binding.root))
        idleBriefly(1000) // past the button's click debounce
        pin.binding.pinField.setText("135790")
        // Setting new text hides the wrong-PIN line at once, with no wait.
        assertFalse(wrong in shownWords(pin.binding.root))
        waitFor { pin.binding.submitButton.isEnabled }
        pin.binding.submitButton.performClick()

        // The bank creates the loan once the contract is signed: its amount is shown.
        val processing = awaitScreen<InstallmentLoanDigitalSignProcessingFragment>()
        // The wrong PIN's error, shown on the PIN screen, is not shown again over it.
        val dialogWords = { ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { shownWords(it.window!!.decorView) } }
        // dialogWords gathers the words of every dialog still showing. The success message is
        // awaited among them.
        waitFor { processing.getString(R.string.amount_successfully_disbursed) in dialogWords() }
        assertFalse("dialogs show ${dialogWords()}", processing.getString(R.string.verification_error_title) in dialogWords())
        tapInDialog(processing.getString(R.string.ok_exit))
        // After leaving the dialog, the server must hold a signed contract for this request and
        // contract type.
        assertNotNull(server.signedContract("installment-sign", "am-21", "REQUEST_LOAN_INSTALLMENT"))
    }
}
