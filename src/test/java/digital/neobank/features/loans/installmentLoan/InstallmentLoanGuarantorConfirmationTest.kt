package digital.neobank.features.loans.installmentLoan

import androidx.core.os.bundleOf
import digital.neobank.R
import digital.neobank.features.loans.LoanGraphTest
import digital.neobank.features.loans.installmentLoan.sign.InstallmentLoanConfirmedInquiryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A guarantor just introduced for an installment request (the inquiry opens the confirmation with guarantorNextStepFragment):
 * the guarantor's details as the bank holds them; confirmed, the guarantee request goes to the guarantor and the screen
 * goes back to the guarantor's answer.
 */
@RunWith(RobolectricTestRunner::class)
class InstallmentLoanGuarantorConfirmationTest : LoanGraphTest() {

    @Test
    fun theGuaranteeRequestIsSentToTheIntroducedGuarantor() {
        val token = "installment-guarantor-confirm"
        server.addSession(token, "0499370865", "Sara", "Karimi")
        server.addLoanRequestStep(token, "am-52", "INTRODUCE_GUARANTOR", "IN_PROGRESS", "Guarantor")
        server.setGuarantorRequestInfo(token, "am-52", "Reza", "Ahmadi", "0499370872", "09121234567", "1370/05/12", "WAITING_FOR_GUARANTOR_APPROVAL")
        val steps = openAt(R.navigation.installment_loan_graph, token, R.id.loanRequestDestination,
            bundleOf("advanceMoneyId" to "am-52"), popStart = true) as InstallmentLoanStepsFragment
        waitFor { steps.viewModel.advanceMoneyStepsLiveData.value != null && steps.viewModel.progressFlag.value != true }
        tap(steps.binding.stepView.binding.actionSection.container)
        awaitScreen<InstallmentLoanGuarantorResultFragment>()

        // as the inquiry does once the bank took the introduced guarantor
        graphHost.navController.navigate(
            InstallmentLoanInquiryFragmentDirections.actionToConfirmedInquiry("The guarantor is introduced", R.id.guarantorNextStepFragment.toLong())
        )
        awaitScreen<InstallmentLoanConfirmedInquiryFragment>().binding.closeButton.performClick()

        val confirmation = awaitScreen<InstallmentLoanGuarantorConfirmationFragment>()
        waitFor { confirmation.binding.firstText.text.toString() == "Reza" }
        assertEquals("0499370872", confirmation.binding.thirdText.text.toString())
        confirmation.binding.actionButton.performClick()

        awaitScreen<InstallmentLoanGuarantorResultFragment>()
        assertEquals(1, server.guaranteeRequestMessagesSent(token, "am-52"))
    }
}
