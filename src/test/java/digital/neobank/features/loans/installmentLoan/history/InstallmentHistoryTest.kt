/*
 * Checks a loan type's installment history, reached from the loans overview on
 * InstallmentLoanActivity's graph. The server is given one CAR type summary and history items. The
 * first row of the overview opens the history, which splits the type's loans into repaying
 * (recyclerView2) and settled (recyclerView3) lists. A repaying row opens that loan's
 * installments. Its toolbar's right icon goes back, and the history is expected to reload from the
 * server so that a changed amount shows.
 */
package digital.neobank.features.loans.installmentLoan.history

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.loans.InstallmentLoansAdapter
import digital.neobank.features.loans.LoansOverviewFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A loan type's installment loan history, opened from InstallmentLoanActivity's loans overview: the type's requests
 * being repaid and its settled loans, by page.
 */
@RunWith(RobolectricTestRunner::class)
class InstallmentHistoryTest : BankServerTest() {

    @Test
    fun aLoanTypesHistoryListsItsLoansBeingRepaidAndSettled() {
        server.addSession("installment-history", "0499370863", "Sara", "Karimi")
        // Only the CAR type is summarized, so the overview's first row leads to CAR's history.
        server.addLoanTypeSummary("installment-history", "NON_VAMINO", "CAR", "Car loan", 3)
        // This loan is still being repaid and has two paid installments. It is the only item
        // expected in the repaying list.
        server.addInstallmentLoanHistoryItem("installment-history", "CAR", "am-31", "WAITING_FOR_SETTLEMENT", 30_000_000, "1404/01/10",
            installments = listOf(
                mapOf("installmentId" to "in-1", "installmentNumberTitle" to "Installment 1", "paidAmount" to 2_700_000, "paymentStatus" to "PAID", "settledDate" to "1404/02/10"),
                mapOf("installmentId" to "in-2", "installmentNumberTitle" to "Installment 2", "paidAmount" to 2_700_000, "paymentStatus" to "PAID", "settledDate" to "1404/03/10")))
        // This settled CAR loan carries an end date, which the settled row shows in labelFour.
        server.addInstallmentLoanHistoryItem("installment-history", "CAR", "am-32", "SETTLED", 12_000_000, "1403/02/01", "1403/12/01")
        // This settled loan belongs to PHONE, not CAR, so it must not appear. That is why each
        // list holds exactly one item.
        server.addInstallmentLoanHistoryItem("installment-history", "PHONE", "am-33", "SETTLED", 9_000_000, "1403/03/01", "1403/09/01")
        openGraph(R.navigation.installment_loan_graph, "installment-history")
        val list = awaitScreen<LoansOverviewFragment>().binding.rcLoans
        // The row is tapped only once its view holder exists, meaning the overview's data has been
        // bound.
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        (list.findViewHolderForAdapterPosition(0) as InstallmentLoansAdapter.InstallmentViewHolder).bind.clInstallmentLoanList.performClick()

        val history = awaitScreen<InstallmentHistoryFragment>()
        val repaying = history.binding.recyclerView2
        val settled = history.binding.recyclerView3
        // The wait covers both lists because they may fill at different times.
        waitFor { repaying.findViewHolderForAdapterPosition(0) != null && settled.findViewHolderForAdapterPosition(0) != null }
        assertEquals(1, repaying.adapter!!.itemCount)
        assertEquals("30,000,000", repaying.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.TextView>(R.id.labelThree)!!.text.toString())
        assertEquals(1, settled.adapter!!.itemCount)
        // The settled row shows the end date given to am-32, not its start date.
        assertEquals("1403/12/01", settled.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.TextView>(R.id.labelFour)!!.text.toString())

        // a loan being repaid opens its installments
        repaying.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val installments = awaitScreen<InstallmentSettlementFacilitiesDetailsFragment>().binding.rcHistory
        // The wait is for position 1 because the assertion reads the second installment.
        waitFor { installments.findViewHolderForAdapterPosition(1) != null }
        assertEquals(2, installments.adapter!!.itemCount)
        assertEquals("Installment 2", installments.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.widget.TextView>(R.id.labelPrimary)!!.text.toString())
    }

    @Test
    fun aLoansNewAmountShowsWhenTheHistoryReloads() {
        server.addSession("installment-reload", "0499370866", "Sara", "Karimi")
        server.addLoanTypeSummary("installment-reload", "NON_VAMINO", "CAR", "Car loan", 3)
        server.addInstallmentLoanHistoryItem("installment-reload", "CAR", "am-41", "WAITING_FOR_SETTLEMENT", 30_000_000, "1404/01/10")
        openGraph(R.navigation.installment_loan_graph, "installment-reload")
        val list = awaitScreen<LoansOverviewFragment>().binding.rcLoans
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        tap((list.findViewHolderForAdapterPosition(0) as InstallmentLoansAdapter.InstallmentViewHolder).bind.clInstallmentLoanList)
        // shownAmount returns null while the row is unbound, so waitFor can keep polling without
        // throwing.
        fun shownAmount(history: InstallmentHistoryFragment) = history.binding.recyclerView2.findViewHolderForAdapterPosition(0)
            ?.itemView?.findViewById<android.widget.TextView>(R.id.labelThree)?.text?.toString()
        var history = awaitScreen<InstallmentHistoryFragment>()
        waitFor { shownAmount(history) == "30,000,000" }
        assertEquals("30,000,000", shownAmount(history))

        // the bank's amount changes; back from the loan's installments the history reloads and its row shows the new amount
        server.setInstallmentLoanHistoryAmount("installment-reload", "am-41", 31_000_000)
        // Opening the loan's installments and then leaving them gives the history a chance to
        // reload.
        tap(history.binding.recyclerView2.findViewHolderForAdapterPosition(0)!!.itemView)
        // The installments screen's right toolbar icon leads back to the history.
        tap(awaitScreen<InstallmentSettlementFacilitiesDetailsFragment>().baseBinding.toolbar.rightImg)
        // The history is looked up again after returning, and the new amount is awaited from the
        // reloaded data.
        history = awaitScreen<InstallmentHistoryFragment>()
        waitFor { shownAmount(history) == "31,000,000" }
        assertEquals("31,000,000", shownAmount(history))
    }
}
