/*
 * Drives the bank's confirmation screen through the installment graph against the test bank
 * server. The test registers a session and opens the graph, then navigates straight to the
 * confirmation with a message and a destination id. It checks that the message becomes the title
 * and that closing lands on the screen the id names.
 */
package digital.neobank.features.loans.installmentLoan

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.loans.LoansOverviewFragment
import digital.neobank.features.loans.installmentLoan.icsStep.InstallmentLoanICSTransactionPinFragment
import digital.neobank.features.loans.installmentLoan.sign.InstallmentLoanConfirmedInquiryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bank's confirmation of a request's inquiry (InstallmentLoanConfirmedInquiryFragment): its message, then the step it was given. */
@RunWith(RobolectricTestRunner::class)
class InstallmentLoanConfirmedInquiryTest : BankServerTest() {

    @Test
    fun theConfirmationShowsTheMessageAndGoesOnToTheGivenStep() {
        server.addSession("loan-confirmed", "0499370893", "Sara", "Karimi")
        openGraph(R.navigation.installment_loan_graph, "loan-confirmed")
        awaitScreen<LoansOverviewFragment>()
        // The next step travels as a Long argument, so the destination id is widened with
        // toLong(). Closing the confirmation must then lead to exactly that destination, the ICS
        // transaction PIN screen.
        graphHost.navController.navigate(
            InstallmentLoanInquiryFragmentDirections.actionToConfirmedInquiry("Your credit is confirmed", R.id.icsTransactionPinDestination.toLong())
        )

        val confirmed = awaitScreen<InstallmentLoanConfirmedInquiryFragment>()
        assertEquals("Your credit is confirmed", confirmed.binding.titleText.text.toString())
        confirmed.binding.closeButton.performClick()
        awaitScreen<InstallmentLoanICSTransactionPinFragment>()
    }
}
