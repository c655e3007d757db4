package digital.neobank.features.internetPackage

import androidx.core.os.bundleOf
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A purchase the bank was still completing (the waiting screen, opened with its id): its button asks the
 * bank about the purchase, and a successful one opens its receipt.
 */
@RunWith(RobolectricTestRunner::class)
class InternetPackageWaitingTest : BankServerTest() {

    @Test
    fun aCompletedPurchaseOpensItsReceiptFromTheWaitingScreen() {
        server.addSession("net-wait-token", "0499370844", "Ali", "Ahmadi")
        server.addInternetPurchase("net-wait-token", 41L, "09121234567", "5566778", "SUCCESSFUL")

        openGraph(R.navigation.internet_package_graph, "net-wait-token")
        graphHost.navController.navigate(R.id.internetPackageWaitingForPurchaseFragment, bundleOf("id" to "41"))
        val waiting = awaitScreen<InternetPackageWaitingForPurchaseFragment>()
        waiting.binding.primaryButton.performClick()

        val receipt = awaitScreen<InternetPackageReceiptFragment>()
        assertEquals("41", receipt.args.id)
    }
}
