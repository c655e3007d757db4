package digital.neobank.features.loans.installmentLoan

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.loans.LoansOverviewFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The installment request's inquiry (InstallmentLoanInquiryFragment, the steps' toLoanSignFragment): a rejected assessment opens the rejection. */
@RunWith(RobolectricTestRunner::class)
class InstallmentLoanInquiryTest : BankServerTest() {

    @Test
    fun aRejectedAssessmentOpensTheRejectionWithTheBanksReason() {
        server.addSession("loan-inquiry", "0499370896", "Sara", "Karimi")
        server.setProductAssessment("loan-inquiry", 9L, "REJECTED", "Your income does not cover the installments")
        openGraph(R.navigation.installment_loan_graph, "loan-inquiry")
        // as the steps screen does once the digital signature is issued
        awaitScreen<LoansOverviewFragment>().viewModel.getAssessment(9L)
        graphHost.navController.navigate(R.id.installmentLoanInquiryDestination)

        val rejected = awaitScreen<InstallmentLoanInquiryRejectedFragment>()
        assertEquals("Your income does not cover the installments", rejected.binding.title.text.toString())
    }
}
