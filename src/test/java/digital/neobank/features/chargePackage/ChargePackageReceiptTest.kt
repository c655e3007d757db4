package digital.neobank.features.chargePackage

import androidx.core.os.bundleOf
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A mobile top-up waiting for its result (the screen the purchase's PIN step opens with the purchase's id):
 * its pay button asks the bank for the top-up, whose receipt opens on the invoice screen.
 */
@RunWith(RobolectricTestRunner::class)
class ChargePackageReceiptTest : BankServerTest() {

    @Test
    fun aTopUpsReceiptOpensFromTheWaitingScreen() {
        server.addSession("charge-receipt-token", "0499370844", "Ali", "Ahmadi")
        server.addChargePurchase("charge-receipt-token", 7L, "09121234567", 50_000, "5566778")

        openGraph(R.navigation.charge_package_graph, "charge-receipt-token")
        graphHost.navController.navigate(R.id.chargePackageWaitForBuyFragment, bundleOf("id" to "7"))
        val waiting = awaitScreen<ChargePackageWaitForBuyFragment>()
        waiting.binding.actionButton.performClick()

        val invoice = awaitScreen<ChargePackageInvoiceFragment>()
        assertEquals("/receipts/charge-7", java.net.URI(invoice.args.url).path)
    }
}
