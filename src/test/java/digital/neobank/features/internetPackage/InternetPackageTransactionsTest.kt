/*
 * Each test registers a session and one internet-package purchase on the test server under its own
 * token, opens the internet package graph with that token, and goes to the transactions screen. It
 * then waits until the list's adapter reports at least one row. The first test clicks that row and
 * expects the purchase's Long id as a string on the receipt (52L arrives as "52"). The second
 * expects a purchase with status "REFUNDED" to still get a row whose main label is its phone
 * number.
 */
package digital.neobank.features.internetPackage

import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The customer's internet package purchases, paged from the bank: a successful one opens its receipt. */
@RunWith(RobolectricTestRunner::class)
class InternetPackageTransactionsTest : BankServerTest() {

    @Test
    fun aSuccessfulPurchaseOpensItsReceipt() {
        server.addSession("net-records-token", "0499370844", "Ali", "Ahmadi")
        server.addInternetPurchase("net-records-token", 52L, "09121234567", "5566778", "SUCCESSFUL")

        openGraph(R.navigation.internet_package_graph, "net-records-token")
        graphHost.navController.navigate(R.id.internetPackageTransactionsFragment)
        val records = awaitScreen<InternetPackageTransactionsFragment>()
        val list = records.binding.recyclerView
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // The list is measured and laid out at 1080×1920 by hand so its first row is bound,
        // because before a layout findViewHolderForAdapterPosition(0) returns null and the !!
        // below would throw.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val receipt = awaitScreen<InternetPackageReceiptFragment>()
        assertEquals("52", receipt.args.id)
    }

    @Test
    fun aPurchaseOfAStatusTheAppDoesNotNameIsListed() {
        server.addSession("net-status-token", "0499370845", "Ali", "Ahmadi")
        server.addInternetPurchase("net-status-token", 53L, "09121234568", "5566779", "REFUNDED")

        openGraph(R.navigation.internet_package_graph, "net-status-token")
        graphHost.navController.navigate(R.id.internetPackageTransactionsFragment)
        val records = awaitScreen<InternetPackageTransactionsFragment>()
        val list = records.binding.recyclerView
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)

        val row = list.findViewHolderForAdapterPosition(0) as InternetPackageRecordAdapter.InternetPackageRecordViewHolder
        assertEquals("09121234568", row.mainLabel.text.toString())
    }
}
