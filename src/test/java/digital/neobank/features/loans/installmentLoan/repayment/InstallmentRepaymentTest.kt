package digital.neobank.features.loans.installmentLoan.repayment

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.shownWords
import digital.neobank.features.loans.InstallmentLoansAdapter
import digital.neobank.features.loans.LoansOverviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Repaying an installment from the loans overview: its settlement details, the bank's invoice against the
 * balance (InstallmentLoanSettlementSummaryFragment), the transaction PIN, then the settlement's tracking code.
 */
@RunWith(RobolectricTestRunner::class)
class InstallmentRepaymentTest : BankServerTest() {

    @Test
    fun anInstallmentIsPaidWithTheTransactionPin() {
        server.addSession("loan-repay", "0499370898", "Sara", "Karimi")
        server.addAccount("loan-repay", 81, "0201-81", 4_000_000.0, null)
        server.setTransactionPin("loan-repay", "135790")
        server.addLoanTypeSummary("loan-repay", "NON_VAMINO", "CAR", "Car loan", 1, firstUnpaidLoanId = "L9")
        server.setLoanInstallmentDetails("loan-repay", "L9", 30, 12, listOf(mapOf(
            "installmentNumber" to 3, "installmentNumberTitle" to "Third installment", "installmentAmount" to 2500000,
            "daysPassedSinceOpenDate" to 12, "settlementDate" to "1405/02/10")))
        openGraph(R.navigation.installment_loan_graph, "loan-repay")
        val list = awaitScreen<LoansOverviewFragment>().binding.rcLoans
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        (list.findViewHolderForAdapterPosition(0) as InstallmentLoansAdapter.InstallmentViewHolder)
            .bind.constraintLayoutInstallment.performClick()
        awaitScreen<InstallmentLoanSettlementDetailsFragment>().binding.button.performClick()

        val summary = awaitScreen<InstallmentLoanSettlementSummaryFragment>()
        waitFor { summary.binding.eighthTextView.text.toString() == "1405/02/10" && summary.binding.fourteenthTextView.text.toString() == "2,500,000" }
        assertEquals("1405/02/10", summary.binding.eighthTextView.text.toString())
        assertEquals("2,500,000", summary.binding.fourteenthTextView.text.toString())
        summary.binding.button.performClick()

        val pin = awaitScreen<InstallmentLoanSettlementTransactionPinFragment>()
        // a wrong PIN first: the screen says so, and its failure is not shown again after the right one
        pin.binding.cardToCardViewEnterTransactionPin.setText("135791")
        tap(pin.binding.btnSubmitEnterTransactionPin)
        waitFor { pin.binding.txtErrorTransaction.isShown }
        idleBriefly(600)
        pin.binding.cardToCardViewEnterTransactionPin.setText("135790")
        tap(pin.binding.btnSubmitEnterTransactionPin)

        val wait = awaitScreen<InstallmentLoanRepaymentWaitForSettlementInvoiceFragment>()
        assertTrue(wait.binding.detailText2.text.toString().startsWith("IN-"))
        // the tracking code's label beside it, and the button says where it goes
        assertEquals("Tracking code of your settlement request", wait.binding.detailText1.text.toString())
        assertEquals("Back to home", wait.binding.actionButton.text.toString())
        // the statement rows of the layout, which this screen does not fill, are not shown above the button
        assertFalse(wait.binding.detailText6.isShown || wait.binding.detailText3.isShown || wait.binding.detailText5.isShown)
        idleBriefly()
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing && "wrong transaction pin" in shownWords(it.window!!.decorView) })
    }
}
