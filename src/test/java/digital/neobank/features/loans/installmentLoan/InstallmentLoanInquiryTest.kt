package digital.neobank.features.loans.installmentLoan

import android.widget.TextView
import androidx.core.os.bundleOf
import digital.neobank.R
import digital.neobank.features.loans.LoanGraphTest
import digital.neobank.features.loans.LoansOverviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The installment request's inquiry (InstallmentLoanInquiryFragment, the steps' toLoanSignFragment): a rejected assessment opens the rejection, the bank's refusal (1944) a dialog whose button goes to the loans' home. */
@RunWith(RobolectricTestRunner::class)
class InstallmentLoanInquiryTest : LoanGraphTest() {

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

    @Test
    fun theBanksRefusalIsToldInADialogWhoseOneButtonGoesToTheLoansHome() {
        server.addSession("loan-refused", "0499370898", "Sara", "Karimi")
        server.addLoanRequestStep("loan-refused", "am-10", "DIGITAL_SIGNATURE", "NOT_STARTED", "Digital signature")
        server.refuseProductAssessment("loan-refused", 10L, "1944", "The bank cannot lend to you now")
        // the request's steps as InstallmentLoanActivity opens them (the graph's start popped), then, as they do once
        // the digital signature is issued, the product's assessment and the inquiry
        val steps = openAt(R.navigation.installment_loan_graph, "loan-refused", R.id.loanRequestDestination,
            bundleOf("advanceMoneyId" to "am-10"), popStart = true) as InstallmentLoanStepsFragment
        steps.viewModel.getAssessment(10L)
        graphHost.navController.navigate(R.id.stepsToLoanSign)
        awaitScreen<InstallmentLoanInquiryFragment>()

        // the bank's message, with its one button's word; the button leaves the request for the loans' home
        tapInDialog("Back")
        assertEquals("The bank cannot lend to you now", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtOptionalDialogMessage)!!.text.toString())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        awaitScreen<LoansOverviewFragment>()
        assertNull(graphHost.navController.previousBackStackEntry)
    }
}
