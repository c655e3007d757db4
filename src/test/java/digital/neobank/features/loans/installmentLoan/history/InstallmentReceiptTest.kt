/*
 * Follows a paid installment from the loans overview to its receipt. The server is given a CAR
 * type summary and a repaying loan with one paid installment. The overview's first row opens the
 * history, its repaying row opens the installments, and the installment opens the receipt screen.
 * The first test checks the receipt address the bank served and waits for its picture. The second
 * finds the toolbar icons by the drawable they were created from. The download icon must bring up
 * the gallery permission dialog while staying on the receipt, and the back arrow must return to
 * the installments.
 */
package digital.neobank.features.loans.installmentLoan.history

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.shownWords
import digital.neobank.features.loans.InstallmentLoansAdapter
import digital.neobank.features.loans.LoansOverviewFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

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
        // The single paid installment has the id in-61, which the receipt's address is expected to
        // carry.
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
        // The repaying row opens this loan's installments.
        repaying.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val installments = awaitScreen<InstallmentSettlementFacilitiesDetailsFragment>().binding.rcHistory
        waitFor { installments.findViewHolderForAdapterPosition(0) != null }
        // Tapping the paid installment opens its receipt.
        installments.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val receipt = awaitScreen<InstallmentSettlementHistoryInvoiceFragment>()
        // The receipt is read only after it has arrived and the progress flag has cleared.
        waitFor { receipt.viewModel.receiptLiveData.value != null && receipt.viewModel.progressFlag.value == false }
        idleBriefly()
        // The address the bank serves ends in a file name built around the installment's id.
        assertTrue(receipt.viewModel.receiptLiveData.value!!.url!!.endsWith("/receipts/installment-in-61.png"))
        // awaitServedPicture waits until the served picture is loaded into iconImage.
        awaitServedPicture(receipt.binding.iconImage)
    }

    @Test
    fun theReceiptsDownloadIconAsksForTheGalleryAndItsArrowLeaves() {
        val token = "installment-receipt-save"
        server.addSession(token, "0499370867", "Sara", "Karimi")
        server.addLoanTypeSummary(token, "NON_VAMINO", "CAR", "Car loan", 3)
        server.addInstallmentLoanHistoryItem(token, "CAR", "am-62", "WAITING_FOR_SETTLEMENT", 30_000_000, "1404/01/10",
            installments = listOf(
                mapOf("installmentId" to "in-62", "installmentNumberTitle" to "Installment 1", "paidAmount" to 2_700_000, "paymentStatus" to "PAID", "settledDate" to "1404/02/10")))
        openGraph(R.navigation.installment_loan_graph, token)
        val list = awaitScreen<LoansOverviewFragment>().binding.rcLoans
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        (list.findViewHolderForAdapterPosition(0) as InstallmentLoansAdapter.InstallmentViewHolder).bind.clInstallmentLoanList.performClick()
        val repaying = awaitScreen<InstallmentHistoryFragment>().binding.recyclerView2
        waitFor { repaying.findViewHolderForAdapterPosition(0) != null }
        repaying.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val installments = awaitScreen<InstallmentSettlementFacilitiesDetailsFragment>().binding.rcHistory
        waitFor { installments.findViewHolderForAdapterPosition(0) != null }
        installments.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val receipt = awaitScreen<InstallmentSettlementHistoryInvoiceFragment>()
        waitFor { receipt.viewModel.receiptLiveData.value != null && receipt.viewModel.progressFlag.value == false }
        awaitServedPicture(receipt.binding.iconImage)
        val toolbar = receipt.baseBinding.toolbar
        // Each icon is found by the drawable resource it was created from, so it does not matter
        // which side holds it. single throws unless exactly one image matches.
        val icon = { res: Int -> listOf(toolbar.leftImg, toolbar.rightImg).single { shadowOf(it.drawable).createdFromResId == res } }
        // The download icon asks for the gallery to save the receipt in, on the receipt.
        val gallery = receipt.getString(R.string.permission_title_gallery)
        tap(icon(R.drawable.ic_download_invoice))
        // Every shown dialog that is still showing is checked, because other dialogs may be
        // present.
        val asked = { ShadowDialog.getShownDialogs().any { it.isShowing && gallery in shownWords(it.window!!.decorView) } }
        waitFor(asked)
        assertTrue(asked())
        // Asking for the gallery must leave the receipt as the current screen.
        assertTrue(currentScreen() === receipt)
        // The dialogs are dismissed so that none covers the back arrow tapped next.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        // The back arrow leaves it for the loan's installments.
        tap(icon(R.drawable.ic_arrow_back))
        // The arrow returns to the loan's installments, one step back from the receipt.
        awaitScreen<InstallmentSettlementFacilitiesDetailsFragment>()
    }
}
