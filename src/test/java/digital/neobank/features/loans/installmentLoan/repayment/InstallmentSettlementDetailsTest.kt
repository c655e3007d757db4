/*
 * Drives the installment loan graph from the loans overview into one installment's settlement
 * details. It first seeds the bank server with a session, a car loan summary whose first unpaid
 * loan is L7, and that loan's installment details. Once the list has laid out its first row, the
 * test clicks it and checks the details screen by the installment title, the hidden penalty block
 * and the full order of visible texts.
 */
package digital.neobank.features.loans.installmentLoan.repayment

import android.view.View
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.shownWords
import digital.neobank.features.loans.InstallmentLoansAdapter
import digital.neobank.features.loans.LoansOverviewFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The loans overview's first unpaid installment opens its settlement details (InstallmentLoanSettlementDetailsFragment). */
@RunWith(RobolectricTestRunner::class)
class InstallmentSettlementDetailsTest : BankServerTest() {

    @Test
    fun theFirstUnpaidInstallmentOpensItsSettlementDetails() {
        server.addSession("loan-settle", "0499370897", "Sara", "Karimi")
        // L7 is the same id the next call gives the installment details, so the summary's first
        // unpaid loan and the shown installment refer to one loan.
        server.addLoanTypeSummary("loan-settle", "NON_VAMINO", "CAR", "Car loan", 1, firstUnpaidLoanId = "L7")
        // The window of 30 and the 12 days passed appear below as "30 days" and "12 days", and
        // daysPassedSinceDueDate 2 appears as "2 days late" beside the penalty note.
        server.setLoanInstallmentDetails("loan-settle", "L7", 30, 12, listOf(mapOf(
            "installmentNumber" to 3, "installmentNumberTitle" to "Third installment", "installmentAmount" to 2500000,
            "daysPassedSinceOpenDate" to 12, "settlementDate" to "1405/02/10", "daysPassedSinceDueDate" to 2,
            "penaltyDescription" to "A penalty is charged from the fifth day late")))
        openGraph(R.navigation.installment_loan_graph, "loan-settle")
        val list = awaitScreen<LoansOverviewFragment>().binding.rcLoans
        // The first row exists only once the list has been filled and laid out, so the test polls
        // before casting its view holder.
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        (list.findViewHolderForAdapterPosition(0) as InstallmentLoansAdapter.InstallmentViewHolder)
            .bind.constraintLayoutInstallment.performClick()

        val details = awaitScreen<InstallmentLoanSettlementDetailsFragment>()
        assertEquals("Third installment", details.binding.viewSeven.text.toString())
        // no penalty: its amount, title and currency label are hidden
        assertEquals(View.GONE, details.binding.viewEight.visibility)
        // each count, the installment, its amount and its date beside its label, the days late with the bank's note
        assertEquals(listOf("Repayment window", "30 days", "Days passed", "12 days", "2 days late",
            "A penalty is charged from the fifth day late", "Installment", "Third installment", "Installment amount (Rial)",
            "2,500,000", "Due date", "1405/02/10", "Continue"), shownWords(details.binding.root))
    }
}
