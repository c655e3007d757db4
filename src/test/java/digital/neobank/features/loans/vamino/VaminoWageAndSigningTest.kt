package digital.neobank.features.loans.vamino

import androidx.core.os.bundleOf
import digital.neobank.R
import digital.neobank.features.loans.LoanDigitalContractPDFViewerFragment
import digital.neobank.features.loans.LoanGraphTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A Vamino request whose inquiry the bank confirmed (the steps' inquiry opens the confirmation with the wage as its
 * destination): the wage against the customer's balance, the contract (and its PDF), the transaction PIN that signs it and the
 * signing's processing, back to the steps once the bank created the loan.
 */
@RunWith(RobolectricTestRunner::class)
class VaminoWageAndSigningTest : LoanGraphTest() {

    @Test
    fun theWageIsPaidFromTheBalanceAndTheContractSignedWithThePin() {
        val token = "vamino-wage"
        server.addSession(token, "0499370847", "Sara", "Karimi")
        server.addAccount(token, 72, "0201-72", 2_000_000.0, null)
        server.setTransactionPin(token, "135790")
        server.addSignatureRequest(token, "ds-41", "ISSUED")
        server.addLoanRequestStep(token, "am-41", "DIGITAL_SIGNATURE", "NOT_STARTED", "Digital signature")
        server.setLoanRequestAmount(token, "am-41", "p-41", 30_000_000)
        server.setProductWage("p-41", 150_000.0)
        server.setLoanContract(token, "am-41", "Vamino contract", "The loan is repaid in one installment")

        val steps = openAt(R.navigation.vaminoGraph, token, R.id.preferencesFragment,
            bundleOf("advanceMoneyId" to "am-41"), popStart = true) as VaminoStepsFragment
        waitFor { steps.viewModel.advanceMoneyStepsLiveData.value != null && steps.viewModel.progressFlag.value == false }
        // the steps check the customer's digital signature before the inquiry
        steps.viewModel.fetchLastDigitalSignatureRequest()
        waitFor { steps.viewModel.lastDigitalSignatureRequest.value != null }
        // as the inquiry does once the bank confirmed the product's assessment
        graphHost.navController.navigate(R.id.vaminoConfirmedInquiryFragment,
            bundleOf("message" to "Your Vamino credit is approved", "destination" to R.id.wageRequestDestination.toLong()))
        val confirmed = awaitScreen<VaminoConfirmedInquiryFragment>()
        confirmed.binding.closeButton.performClick()

        val wage = awaitScreen<VaminoWagePrePayFragment>()
        waitFor { wage.binding.textSix.text.toString() == "150,000" }
        assertEquals("2,000,000", wage.binding.textThree.text.toString())
        wage.binding.actionButton.performClick()

        var contract = awaitScreen<VaminoContractFragment>()
        waitFor { contract.binding.labelOne.text.toString() == "The loan is repaid in one installment" }
        // The contract's link opens its PDF, as the bank serves it; back to the contract.
        contract.binding.labelTwo.performClick()
        val pdf = awaitScreen<LoanDigitalContractPDFViewerFragment>()
        waitFor { server.loanContractServed("am-41", "REQUEST_LOAN_NON_INSTALLMENT") }
        assertTrue(server.loanContractServed("am-41", "REQUEST_LOAN_NON_INSTALLMENT"))
        pdf.handleRightClick()
        contract = awaitScreen<VaminoContractFragment>()
        waitFor { contract.binding.labelOne.text.toString() == "The loan is repaid in one installment" }
        contract.binding.termsCheckBox.performClick()
        contract.binding.submitButton.performClick()

        val pin = awaitScreen<VaminoTransactionPinFragment>()
        waitFor { pin.viewModel.progressFlag.value != true }
        idleBriefly()
        pin.binding.cardToCardViewEnterTransactionPin.setText("135790")
        waitFor { pin.binding.btnSubmitEnterTransactionPin.isEnabled }
        pin.binding.btnSubmitEnterTransactionPin.performClick()

        // Signed, the bank creates the loan: the processing screen goes back to the steps.
        waitFor { server.signedContract(token, "am-41", "REQUEST_LOAN_NON_INSTALLMENT") != null }
        assertNotNull(server.signedContract(token, "am-41", "REQUEST_LOAN_NON_INSTALLMENT"))
        awaitScreen<VaminoStepsFragment>()
    }
}
