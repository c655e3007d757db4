/*
 * Four tests share openList, which seeds an available direct-debit service, opens the graph,
 * checks the main screen's texts and buttons, and clicks through to the mandates list. The first
 * test checks that signed and pending mandates land in separate adapters and that a chip hides the
 * active list. The second opens a signed mandate's transactions, and the third opens a pending
 * mandate whose signature is still under review. The last binds one service row to an upcoming
 * service and then to an available one, and checks that the arrow's tint is gone.
 */
package digital.neobank.features.directDebit

import digital.neobank.shownButtons
import android.view.View
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** DirectDebitActivity's graph: the auto-payment services, then direct debit's mandates by status. */
@RunWith(RobolectricTestRunner::class)
class DirectDebitMandatesTest : BankServerTest() {

    /**
     * Callers seed the session and mandates before calling; this adds the service itself, then
     * opens the graph with the given token.
     */
    private fun openList(token: String): DirectDebitListFragment {
        server.addAutoPaymentService("Direct debit", "DIRECT_DEBIT", "AVAILABLE")
        openGraph(R.navigation.directDebitGraph, token)

        val main = awaitScreen<DirectDebitMainFragment>()
        waitFor { main.directDebitTypeAdapter.itemCount > 0 }
        // the shared refresh_list's static words are true of none of its screens: the main screen shows none of them
        val words = listOf(R.string.word_balance, R.string.continue_it, R.string.word_logout, R.string.word_help, R.string.word_privacy, R.string.word_welcome).map(main::getString)
        // Collects the text of every TextView in the tree depth-first, including buttons, which
        // are TextViews. Any other non-group view adds nothing.
        fun texts(v: View): List<String> = (v as? TextView)?.let { listOf(it.text.toString()) }
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
        // An empty list after filtering means none of the six words appears anywhere on the main
        // screen.
        assertEquals(emptyList<String>(), texts(main.requireView()).filter { it in words })
        assertEquals(emptyList<String>(), shownButtons(main.binding.root)) // nor a button no code handles
        // The service row is created and bound by hand at position 0, so its click needs no layout
        // of the list.
        val row = main.directDebitTypeAdapter.onCreateViewHolder(main.binding.recyclerView, 0)
        main.directDebitTypeAdapter.onBindViewHolder(row, 0)
        row.itemView.performClick()
        return awaitScreen<DirectDebitListFragment>()
    }

    @Test
    fun directDebitOpensTheMandatesSortedByStatusAndTheChipsFilterThem() {
        server.addSession("dd-list", "0499370891", "Sara", "Karimi")
        server.addMandate("dd-list", 51L, "Irancell", "SIGNED")
        server.addMandate("dd-list", 52L, "Snapp", "PENDING")

        val list = openList("dd-list")
        // Mandate 51 (SIGNED) must reach the active adapter and 52 (PENDING) the wait-for-verify
        // adapter. Both adapters are waited on.
        waitFor { list.directDebitActiveRequestAdapter.itemCount > 0 && list.directDebitWaitForVerifyRequestAdapter.itemCount > 0 }
        // single() also fails the test unless exactly one mandate sits in each adapter.
        assertEquals("Irancell", list.directDebitActiveRequestAdapter.mandates.single().merchantName)
        assertEquals("Snapp", list.directDebitWaitForVerifyRequestAdapter.mandates.single().merchantName)

        list.binding.chipD.isChecked = true // waiting for signature: only the pending mandate comes back
        // After the chip, the active list is hidden and the wait-for-verify list stays visible.
        waitFor { list.binding.rcActiveList.visibility != View.VISIBLE }
        assertEquals(View.VISIBLE, list.binding.rcWaitForVerify.visibility)
    }

    @Test
    fun aSignedMandatesDetailsOpenItsTransactions() {
        server.addSession("dd-details", "0499370892", "Sara", "Karimi")
        server.addMandate("dd-details", 61L, "Irancell", "SIGNED")
        // Two debits on mandate 61: 120000.0 committed and 80000.0 failed. Only the first is
        // expected as the screen's title.
        server.addMandateTransaction("dd-details", 61L, 1L, 120000.0, "DEBIT", "COMMITTED", "1403/09/01")
        server.addMandateTransaction("dd-details", 61L, 2L, 80000.0, "DEBIT", "FAILED", "1403/09/02")

        val list = openList("dd-details")
        waitFor { list.directDebitActiveRequestAdapter.itemCount > 0 }
        val row = list.directDebitActiveRequestAdapter.onCreateViewHolder(list.binding.rcActiveList, 0)
        list.directDebitActiveRequestAdapter.onBindViewHolder(row, 0)
        row.itemView.performClick()

        val details = awaitScreen<DirectDebitDetailsFragment>()
        assertEquals("Irancell", details.binding.fourthText.text.toString())
        details.binding.secondButton.performClick() // a signed mandate's transactions

        val transactions = awaitScreen<DirectDebitTransactionsFragment>()
        // 120000.0 is shown with a grouping separator as 120,000.
        waitFor { transactions.binding.titleText.text.toString() == "120,000" }
        assertEquals("120,000", transactions.binding.titleText.text.toString()) // the committed debit only
        // the failed debit, which the bank sent with no reason, shows no "null"
        fun texts(v: View): List<String> = (v as? TextView)?.let { listOf(it.text.toString()) }
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
        // Exactly one text starts with Reason, and it is the bare label Reason: with nothing after
        // it. No text anywhere contains null.
        assertEquals(listOf("Reason: "), texts(transactions.requireView()).filter { it.startsWith("Reason") || it.contains("null") })
    }

    @Test
    fun aPendingMandateAsksForAnIssuedDigitalSignatureBeforeSigning() {
        server.addSession("dd-pending", "0499370893", "Sara", "Karimi")
        server.addMandate("dd-pending", 71L, "Snapp", "PENDING")
        // The signature request is still waiting for review, and no signature is issued, unlike
        // the signing tests.
        server.addSignatureRequest("dd-pending", "s-71", "WAIT_FOR_VERIFY")

        val list = openList("dd-pending")
        waitFor { list.directDebitWaitForVerifyRequestAdapter.itemCount > 0 }
        val row = list.directDebitWaitForVerifyRequestAdapter.onCreateViewHolder(list.binding.rcWaitForVerify, 0)
        list.directDebitWaitForVerifyRequestAdapter.onBindViewHolder(row, 0)
        row.itemView.performClick()

        val details = awaitScreen<DirectDebitDetailsFragment>()
        // A pending mandate's second button reads continue_request rather than opening
        // transactions.
        assertEquals(details.getString(R.string.continue_request), details.binding.secondButton.text.toString())
        details.binding.secondButton.performClick() // continue: the signature is still waiting for review
        // The safe calls turn a missing dialog or title view into null rather than an exception,
        // so waitFor can keep polling until the dialog shows.
        val title = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtOptionalDialogTitle)?.text?.toString() }
        waitFor { title() == details.getString(R.string.digital_signature) }
        assertEquals(details.getString(R.string.digital_signature), title())
    }

    @Test
    fun aServiceRowOfAnUpcomingServiceShownAgainForAnAvailableOneLosesTheGreyArrow() {
        server.addSession("dd-services", "0499370894", "Sara", "Karimi")
        server.addAutoPaymentService("Split pay", "SPLIT_PAY", "UPCOMING")
        server.addAutoPaymentService("Direct debit", "DIRECT_DEBIT", "AVAILABLE")
        openGraph(R.navigation.directDebitGraph, "dd-services")

        val main = awaitScreen<DirectDebitMainFragment>()
        // Both seeded services, one UPCOMING and one AVAILABLE, must be in the adapter before the
        // rows are bound.
        waitFor { main.directDebitTypeAdapter.itemCount == 2 }
        val services = main.directDebitTypeAdapter.getItems()
        // The cast reaches the holder's binding for the arrow. One holder bound twice stands in
        // for a recycled row.
        val row = main.directDebitTypeAdapter.onCreateViewHolder(main.binding.recyclerView, 0) as AutoPaymentServicesAdapter.ServiceViewHolder
        // The first binding is to the upcoming service's index, then the next line rebinds the
        // same holder to the available one. Both indexes exist because both statuses were seeded.
        main.directDebitTypeAdapter.onBindViewHolder(row, services.indexOfFirst { it.status == AutoPaymentServiceAppStatus.UPCOMING })
        main.directDebitTypeAdapter.onBindViewHolder(row, services.indexOfFirst { it.status == AutoPaymentServiceAppStatus.AVAILABLE })
        // A null tint list means the available binding cleared whatever tint the upcoming binding
        // had put on the arrow.
        assertNull(ImageViewCompat.getImageTintList(row.binding.imgArrow)) // the arrow as an available row's, not greyed
    }
}
