package digital.neobank.features.loans.installmentLoan.history

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.loans.InstallmentLoansAdapter
import digital.neobank.features.loans.LoansOverviewFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A paid installment of a loan being repaid (its type's history in InstallmentLoanActivity's loans overview, as
 * InstallmentHistoryTest opens it) opens its receipt, the picture the bank serves for it.
 */
@RunWith(RobolectricTestRunner::class)
class InstallmentReceiptTest : BankServerTest() {

    @Test
    fun aPaidInstallmentOpensItsReceipt() {
        val token = "installment-receipt"
        server.addSession(token, "0499370866", "Sara", "Karimi")
        server.addLoanTypeSummary(token, "NON_VAMINO", "CAR", "Car loan", 3)
        server.addInstallmentLoanHistoryItem(token, "CAR", "am-61", "WAITING_FOR_SETTLEMENT", 30_000_000, "1404/01/10",
            installments = listOf(
                mapOf("installmentId" to "in-61", "installmentNumberTitle" to "Installment 1", "paidAmount" to 2_700_000, "paymentStatus" to "PAID", "settledDate" to "1404/02/10")))
        openGraph(R.navigation.installment_loan_graph, token)
        val list = awaitScreen<LoansOverviewFragment>().binding.rcLoans
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        (list.findViewHolderForAdapterPosition(0) as InstallmentLoansAdapter.InstallmentViewHolder).bind.clInstallmentLoanList.performClick()

        val history = awaitScreen<InstallmentHistoryFragment>()
        val repaying = history.binding.recyclerView2
        waitFor { repaying.findViewHolderForAdapterPosition(0) != null }
        repaying.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val installments = awaitScreen<InstallmentSettlementFacilitiesDetailsFragment>().binding.rcHistory
        waitFor { installments.findViewHolderForAdapterPosition(0) != null }
        installments.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val receipt = awaitScreen<InstallmentSettlementHistoryInvoiceFragment>()
        waitFor { receipt.viewModel.receiptLiveData.value != null && receipt.viewModel.progressFlag.value == false }
        idleBriefly()
        assertTrue(receipt.viewModel.receiptLiveData.value!!.url!!.endsWith("/receipts/installment-in-61.png"))
        awaitServedPicture(receipt.binding.iconImage)
    }
}
