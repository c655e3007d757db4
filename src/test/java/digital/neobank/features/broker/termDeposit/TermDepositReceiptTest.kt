/*
 * Checks the share action of a term-deposit transaction receipt, reached without the list or
 * details screens. The test registers a session on the bank server, gives the application that
 * token, and hosts a NavHostFragment in a bare activity. It then starts the term-deposit graph
 * directly at the receipt destination, with a "url" argument. A click on the toolbar's left image
 * must start a chooser whose inner share intent carries that same url as text, and whose title is
 * the receipt's share-title string.
 */
package digital.neobank.features.broker.termDeposit

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.broker.termDeposit.history.TermDepositTransactionReceiptFragment
import digital.neobank.platform.AndroidApplication
import digital.neobank.stubs.BankServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A deposit transaction's receipt, opened from the deposit's transactions: its toolbar action shares the receipt's address. */
@RunWith(RobolectricTestRunner::class)
class TermDepositReceiptTest : BankServerTest() {

    @Test
    fun theShareActionSendsTheReceiptsAddress() {
        server.addSession("deposit-receipt", "0499370844", "Sara", "Karimi")
        // This must be the same string the session was registered under one line above; the two
        // change together.
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "deposit-receipt"
        // If the property is unset, Kotlin's nullable string plus yields a url starting with
        // "null", and the check still compares against that.
        val url = System.getProperty(BankServerStandIn.BASE_URL_SETTING) + "receipts/term-deposit-41"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.nav_term_deposit_graph)
        // Replacing the start destination opens the receipt first, with the bundle given to
        // setGraph as its arguments.
        graph.setStartDestination(R.id.termDepositHistoryReceiptFragment)
        host.navController.setGraph(graph, bundleOf("url" to url))
        // single() below throws if no fragment or more than one is present, so the wait comes
        // first.
        waitFor { host.childFragmentManager.fragments.isNotEmpty() }
        val receipt = host.childFragmentManager.fragments.single() as TermDepositTransactionReceiptFragment

        receipt.baseBinding.toolbar.leftImg.performClick()
        // The share is expected wrapped in a chooser, not started as the bare send intent.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(url, share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(receipt.getString(R.string.termDepositReceiptShareTitle), chooser.getStringExtra(Intent.EXTRA_TITLE))
    }
}
