/*
 * Seeds a SIGNED mandate with one COMMITTED and one FAILED debit. It follows the list's secondary
 * row to the details, the details' second button to the transactions list, and the committed
 * debit's row to its invoice. The private clickRow extension waits for a view holder at a position
 * before clicking it, because rows bind only after the server answers.
 */
package digital.neobank.features.lifeStyle

import androidx.recyclerview.widget.RecyclerView
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A signed buy-now-pay-later contract: its row opens its details, whose button lists its debits (a failed one with the bank's reason); a committed one opens its receipt. */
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
        // The last argument is the reason the failed row must show. Its later date puts it at
        // position 0 and leaves the committed debit at position 1.
        server.addMandateTransaction("life-details", 21L, 9L, 90000.0, "DEBIT", "FAILED", "1403/09/03", "Not enough balance")

        openGraph(R.navigation.lifeStyle, "life-details")
        val list = awaitScreen<LifeStyleListFragment>()
        waitFor { list.directDebitActiveRequestAdapter.itemCount > 0 }
        list.binding.listSecondary.clickRow(0)

        val details = awaitScreen<LifeStyleDetailsFragment>()
        assertEquals("Shop C", details.binding.fourthText.text.toString())
        assertTrue(details.binding.secondButton.isEnabled)
        details.binding.secondButton.performClick()

        val debits = awaitScreen<LifeStyleTransactionsFragment>()
        val rows = debits.binding.recyclerView
        // Waiting for position 1 ensures both rows are bound before either is read.
        waitFor { rows.findViewHolderForAdapterPosition(1) != null }
        // The failed debit (newest, on top) shows the bank's reason.
        val failed = rows.findViewHolderForAdapterPosition(0) as digital.neobank.features.directDebit.DirectDebitTransactionAdapter.TransactionViewHolder
        // The expected text is built from the same string resource with the reason filled in, so
        // the check follows the resource's wording.
        assertEquals(debits.getString(R.string.transaction_failed_reason, "Not enough balance"), failed.binding.footerText.text.toString())
        rows.clickRow(1)

        val invoice = awaitScreen<LifeStyleInvoiceFragment>()
        waitFor { invoice.viewModel.receipt.value != null }
        // The receipt URL ends with the committed transaction's id 8, so the invoice was fetched
        // for that debit and not for the failed one, id 9.
        assertTrue(invoice.viewModel.receipt.value!!.url!!.endsWith("/receipts/direct-debit-8.png"))
        awaitServedPicture(invoice.binding.iconImage)
    }
}
