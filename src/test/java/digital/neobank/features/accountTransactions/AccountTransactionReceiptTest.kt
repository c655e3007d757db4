/*
 * Seeds an account's transaction and a tag on the test server, then opens the transaction graph.
 * It walks from a list row to its details, the tags list, a saved note and the receipt screen.
 * tapRow lays a RecyclerView out by hand so its rows have view holders to click. The receipt's
 * text and picture address come from the invoice screen's navigation arguments. Its download goes
 * through the platform DownloadManager, counted by its shadow. A second test builds two customers
 * in turn and compares their receipt pictures.
 */
package digital.neobank.features.accountTransactions

import androidx.recyclerview.widget.RecyclerView
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * A transaction of the list opens its details (AccountTransactionDescriptionFragment): a tag picked on
 * the tags screen (AccountTransactionTagsFragment) and a note are saved with the bank, and the receipt
 * button opens the bank's receipt (AccountTransactionInvoiceFragment), whose download icon saves it.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTransactionReceiptTest : BankServerTest() {

    private fun RecyclerView.tapRow(position: Int) {
        // Measured and laid out at 1080×1920 so rows are bound; findViewHolderForAdapterPosition
        // returns null for a row that isn't laid out.
        measure(0, 0); layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idleBriefly()
    }

    @Test
    fun aTransactionsTagNoteAndReceipt() {
        server.addSession("acc-receipt", "0499370874", "Sara", "Karimi")
        server.addAccount("acc-receipt", 74L, "1002003074", 1_000_000.0, null)
        server.addAccountTransaction("acc-receipt", "1002003074", 40_000, "DEBIT", "CARD", "1403-05-03", "groceries")
        server.addTransactionTag("3", "Shopping")

        openGraph(R.navigation.account_transaction_graph, "acc-receipt")
        val list = awaitScreen<AccountTransactionsFragment>()
        waitFor { list.binding.rcAccountTransactions.adapter?.itemCount == 1 && list.viewModel.loading.value != true }
        idleBriefly()
        list.binding.rcAccountTransactions.tapRow(0)

        // Reassigned below: the details screen is looked up again once the tags screen returns to
        // it.
        var details = awaitScreen<AccountTransactionDescriptionFragment>()
        assertEquals("groceries", details.binding.tvDescription.text.toString())
        details.binding.tvTag.performClick()
        idleBriefly()

        val tags = awaitScreen<AccountTransactionTagsFragment>()
        waitFor { tags.binding.rcTag.adapter?.itemCount == 1 && tags.viewModel.loading.value != true }
        idleBriefly()
        tags.binding.rcTag.tapRow(0)

        details = awaitScreen<AccountTransactionDescriptionFragment>()
        waitFor { details.binding.tvTag.text.toString() == "Shopping" }
        assertEquals("Shopping", details.binding.tvTag.text.toString())
        details.binding.etNote.setText("weekly shopping")
        idleBriefly(400)
        details.binding.btnSaveNote.performClick()
        waitFor { details.baseBinding.snackbar.text.toString() == details.getString(R.string.transactionNoteSaved) }
        assertEquals(details.getString(R.string.transactionNoteSaved), details.baseBinding.snackbar.text.toString())
        // Loading is allowed to end before the receipt button is tapped.
        waitFor { details.viewModel.loading.value != true }
        idleBriefly(400)

        details.binding.btnReceipt.performClick()
        val invoice = awaitScreen<AccountTransactionInvoiceFragment>()
        // The receipt is read from the invoice screen's navigation arguments, not from its views.
        val receipt = AccountTransactionInvoiceFragmentArgs.fromBundle(invoice.requireArguments()).response
        assertTrue(receipt.textReceipt!!, receipt.textReceipt!!.contains("groceries"))
        // The picture's address must end in /receipts/account-transaction-TRN, then digits, then
        // .png.
        assertTrue(receipt.url!!, Regex(".*/receipts/account-transaction-TRN\\d+\\.png").matches(receipt.url!!))
        awaitServedPicture(invoice.binding.imgAccountTransactionReceipt)

        // Its download icon saves the receipt once the gallery permission is given, and the receipt stays.
        shadowOf(invoice.requireActivity().application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        invoice.baseBinding.toolbar.rightImg.performClick()
        val downloads = shadowOf(invoice.requireActivity().getSystemService(android.app.DownloadManager::class.java))
        // Exactly one download request is queued, and the invoice screen stays current.
        waitFor { downloads.requestCount == 1 }
        assertEquals(1, downloads.requestCount)
        assertTrue(currentScreen() === invoice)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the served pictures decoded as drawn
    fun eachCustomersReceiptShowsTheirOwnTransaction() {
        // Sets up one customer with their own token, national code, account number and
        // transaction. It then taps the first row and the receipt button, and returns the picture
        // once it is served. Both customers use account id 75; only the number, amount and
        // description differ.
        fun receiptPicture(token: String, nationalCode: String, accountNumber: String, amount: Long, description: String): android.graphics.Bitmap {
            server.addSession(token, nationalCode, "Sara", token)
            server.addAccount(token, 75L, accountNumber, 1_000_000.0, null)
            server.addAccountTransaction(token, accountNumber, amount, "DEBIT", "CARD", "1403-05-04", description)
            openGraph(R.navigation.account_transaction_graph, token)
            val list = awaitScreen<AccountTransactionsFragment>()
            waitFor { list.binding.rcAccountTransactions.findViewHolderForAdapterPosition(0) != null && list.viewModel.loading.value != true }
            tap(list.binding.rcAccountTransactions.findViewHolderForAdapterPosition(0)!!.itemView)
            tap(awaitScreen<AccountTransactionDescriptionFragment>().binding.btnReceipt)
            val image = awaitScreen<AccountTransactionInvoiceFragment>().binding.imgAccountTransactionReceipt
            awaitServedPicture(image)
            return (image.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        }
        val first = receiptPicture("acc-first", "0499370875", "1002003075", 438_000, "dentist visit")
        val second = receiptPicture("acc-second", "0499370876", "1002003076", 40_000, "groceries")
        // Bitmap.sameAs compares size, configuration and pixels, so the second receipt must differ
        // from the first in its drawn content.
        assertFalse("the second customer's receipt shows the first's transaction", second.sameAs(first))
    }
}
