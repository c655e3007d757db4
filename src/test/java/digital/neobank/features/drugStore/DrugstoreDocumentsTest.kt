/*
 * Drives the drugstore graph from its main screen into the documents screen. It checks what each
 * tab lists for seeded receipts, what a pending receipt's details show, and how a settled receipt
 * is labelled. Each test seeds a session, a buyer credit and receipts, opens the graph with the
 * product type and taps the main screen's content row. Rows are then read through the two private
 * helpers: tab finds a resumed child fragment of the documents pager, and firstRow waits for a
 * list's first row and binds it as an image-text row.
 */
package digital.neobank.features.drugStore

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTextRowBinding2
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The drugstore's documents (the main screen's documents row): the receipts awaiting the buyer, and the rejected ones on their tab. */
@RunWith(RobolectricTestRunner::class)
class DrugstoreDocumentsTest : BankServerTest() {

    @Test
    fun theDocumentsTabsListTheBuyersReceiptsByStatus() {
        server.addSession("drug-docs", "0499370894", "Sara", "Karimi")
        server.addBuyer("drug-docs", "DRUGSTORE", "Drugstore credit", 4_000_000L, 1_000_000L)
        server.addBuyerReceipt("drug-docs", "r1", "DRUGSTORE", "WAIT_FOR_VERIFY", "Pharmacy A", 350_000L)
        server.addBuyerReceipt("drug-docs", "r2", "DRUGSTORE", "REJECTED", "Pharmacy B", 90_000L)

        // The product type passed here matches the one the buyer and its receipts were seeded
        // under.
        openGraph(R.navigation.drugstore_graph, "drug-docs", bundleOf("businessProductType" to "DRUGSTORE"))
        awaitScreen<DrugstoreMainFragment>().binding.contentLayout.performClick()
        val documents = awaitScreen<DrugstoreDocumentsFragment>()

        val pending = documents.tab<PendingReceiptsFragment>()
        assertEquals("Pharmacy A", pending.binding.idList.firstRow().textView5.text.toString())

        // Pager index 2 holds the rejected tab and index 1, as the settled test shows, the
        // receipts tab. The tab is looked up only after the switch, so its fragment has had the
        // chance to be created and resumed.
        documents.binding.bodyPager.currentItem = 2
        val rejected = documents.tab<RejectedReceiptsFragment>()
        assertEquals("Pharmacy B", rejected.binding.recyclerView.firstRow().textView5.text.toString())
    }

    @Test
    fun aPendingReceiptOpensItsDetailsAsTheBankHoldsThem() {
        server.addSession("drug-receipt", "0499370894", "Sara", "Karimi")
        server.addBuyer("drug-receipt", "DRUGSTORE", "Drugstore credit", 4_000_000L, 1_000_000L)
        server.addBuyerReceipt("drug-receipt", "r7", "DRUGSTORE", "WAIT_FOR_VERIFY", "Pharmacy C", 350_000L)

        openGraph(R.navigation.drugstore_graph, "drug-receipt", bundleOf("businessProductType" to "DRUGSTORE"))
        awaitScreen<DrugstoreMainFragment>().binding.contentLayout.performClick()
        val pending = awaitScreen<DrugstoreDocumentsFragment>().tab<PendingReceiptsFragment>()
        pending.binding.idList.firstRow().root.performClick()

        val details = awaitScreen<DrugstoreDocumentDetailFragment>()
        assertEquals("Pharmacy C", details.binding.limitText.text.toString())
        assertEquals("1403/09/01", details.binding.detailValueEight.text.toString())
        // The seeded amount 350000 must appear with a thousands separator.
        assertEquals("350,000", details.binding.referenceText.text.toString())
    }

    @Test
    fun aSettledReceiptIsListedUnderTheReceiptTitle() {
        server.addSession("drug-settled", "0499370894", "Sara", "Karimi")
        server.addBuyer("drug-settled", "DRUGSTORE", "Drugstore credit", 4_000_000L, 1_000_000L)
        server.addBuyerReceipt("drug-settled", "r3", "DRUGSTORE", "SETTLED", "Pharmacy S", 120_000L)

        openGraph(R.navigation.drugstore_graph, "drug-settled", bundleOf("businessProductType" to "DRUGSTORE"))
        tap(awaitScreen<DrugstoreMainFragment>().binding.contentLayout)
        val documents = awaitScreen<DrugstoreDocumentsFragment>()
        documents.binding.bodyPager.currentItem = 1
        val row = documents.tab<ReceiptsFragment>().binding.recyclerView.firstRow()
        assertEquals("Pharmacy S", row.textView5.text.toString())
        assertEquals("Receipt", row.textView4.text.toString())
    }

    private fun RecyclerView.firstRow(): ImageTextRowBinding2 {
        // The row's view holder only exists once the list has laid out its data, so the helper
        // waits for it. It then binds over the existing item view rather than inflating a new one.
        waitFor { findViewHolderForAdapterPosition(0) != null }
        return ImageTextRowBinding2.bind(findViewHolderForAdapterPosition(0)!!.itemView)
    }

    private inline fun <reified F> DrugstoreDocumentsFragment.tab(): F {
        // Both the type match and isResumed are required, because the pager may hold a tab that is
        // created but not yet resumed. The first fragment of type F is returned, so a single
        // instance of each tab type is assumed.
        waitFor { childFragmentManager.fragments.any { it is F && it.isResumed } }
        return childFragmentManager.fragments.first { it is F } as F
    }
}
