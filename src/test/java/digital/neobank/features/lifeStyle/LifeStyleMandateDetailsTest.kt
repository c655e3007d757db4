package digital.neobank.features.lifeStyle

import androidx.recyclerview.widget.RecyclerView
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A signed buy-now-pay-later contract: its row opens its details, whose button lists its debits; a committed one opens its receipt. */
@RunWith(RobolectricTestRunner::class)
class LifeStyleMandateDetailsTest : BankServerTest() {

    private fun RecyclerView.clickRow(position: Int) {
        waitFor { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aSignedContractOpensItsDetailsItsDebitsAndAReceipt() {
        server.addSession("life-details", "0499370896", "Sara", "Karimi")
        server.addSplitPayMandate("life-details", 21, "Shop C", "SIGNED")
        server.addMandateTransaction("life-details", 21L, 8L, 250000.0, "DEBIT", "COMMITTED", "1403/09/02")

        openGraph(R.navigation.lifeStyle, "life-details")
        val list = awaitScreen<LifeStyleListFragment>()
        waitFor { list.directDebitActiveRequestAdapter.itemCount > 0 }
        list.binding.listSecondary.clickRow(0)

        val details = awaitScreen<LifeStyleDetailsFragment>()
        assertEquals("Shop C", details.binding.fourthText.text.toString())
        details.binding.secondButton.performClick()

        val debits = awaitScreen<LifeStyleTransactionsFragment>()
        debits.binding.recyclerView.clickRow(0)

        val invoice = awaitScreen<LifeStyleInvoiceFragment>()
        waitFor { invoice.viewModel.receipt.value != null }
        assertTrue(invoice.viewModel.receipt.value!!.url!!.endsWith("/receipts/direct-debit-8.png"))
    }
}
