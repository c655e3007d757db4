/*
 * Seeds one top-up purchase and opens the history screen by navigating to it on
 * charge_package_graph. Once the paged list has items, the test lays it out and clicks the first
 * row. The invoice screen's url argument must then point at that purchase's receipt path.
 */
package digital.neobank.features.chargePackage

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.chargePackage.adapter.TransactionHistoryAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The customer's top-ups, paged from the bank: a successful one opens its receipt. */
@RunWith(RobolectricTestRunner::class)
class ChargePackageHistoryTest : BankServerTest() {

    @Test
    fun aSuccessfulTopUpOpensItsReceipt() {
        server.addSession("charge-history-token", "0499370844", "Ali", "Ahmadi")
        server.addChargePurchase("charge-history-token", 9L, "09121234567", 20_000, "5566778")

        openGraph(R.navigation.charge_package_graph, "charge-history-token")
        graphHost.navController.navigate(R.id.chargePackageTransactionHistoryFragment)
        val history = awaitScreen<ChargePackageTransactionHistoryFragment>()
        val list = history.binding.rcTransactionHistory
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Measuring and laying out by hand creates the view holder for position 0, which
        // findViewHolderForAdapterPosition needs.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        (list.findViewHolderForAdapterPosition(0) as TransactionHistoryAdapter.TransactionViewHolder).binding.contentLayout.performClick()

        val invoice = awaitScreen<ChargePackageInvoiceFragment>()
        // Only the URI's path is compared, so the host and any query are ignored; charge-9 matches
        // the purchase id 9 seeded above.
        assertEquals("/receipts/charge-9", java.net.URI(invoice.args.url).path)
    }
}
