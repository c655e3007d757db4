/*
 * Seeds a committed debit with transaction ID 5 under mandate 71 and opens the direct-debit graph.
 * It then navigates straight to the invoice destination with the ID as a String argument instead
 * of clicking through the transactions. It checks that the invoice shows no button and that the
 * receipt URL the activity's view model receives ends with that transaction's image path.
 */
package digital.neobank.features.directDebit

import org.junit.Assert.assertEquals
import digital.neobank.shownButtons
import androidx.core.os.bundleOf
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner

/** A committed debit's receipt (what the mandate's transactions open for a committed debit) is the bank's. */
@RunWith(RobolectricTestRunner::class)
class DirectDebitReceiptTest : BankServerTest() {

    @Test
    fun aCommittedDebitOpensItsReceipt() {
        server.addSession("dd-receipt", "0499370893", "Sara", "Karimi")
        server.addMandateTransaction("dd-receipt", 71L, 5L, 120000.0, "DEBIT", "COMMITTED", "1403/09/01")
        openGraph(R.navigation.directDebitGraph, "dd-receipt")
        // The view model is taken from the activity, and its receiptDto is what the test waits on,
        // so the invoice screen must fill this same instance.
        val vm = graphHost.requireActivity().getViewModel<DirectDebitViewModel>()
        // The argument is the String "5", matching the transaction 5L seeded above and the 5 in
        // the expected URL.
        graphHost.navController.navigate(R.id.directDebitInvoiceFragment, bundleOf("transactionId" to "5"))

        val invoice = awaitScreen<DirectDebitInvoiceFragment>()
        assertEquals(emptyList<String>(), shownButtons(invoice.binding.root)) // the receipt has no button of its own
        waitFor { vm.receiptDto.value != null }
        // Both the receipt and its url are unwrapped with !!, so a receipt without a url fails
        // here rather than in the endsWith check.
        assertTrue(vm.receiptDto.value!!.url!!.endsWith("/receipts/direct-debit-5.png"))
    }
}
