/*
 * Each of the two Robolectric tests adds a session to the test bank server and puts the same token
 * on the application as its authToken. It then hosts a NavHostFragment in a bare activity and
 * starts the investment fund graph at one invoice screen, with the receipt's id as the argument.
 * Both tests poll with waitFor until the screen's view model publishes a fund status whose url
 * ends in a receipt path built from that id. The first test then checks that the header hides and
 * that the toolbar's right icon finishes the activity. The second walks the view tree and expects
 * no visible Button.
 */
package digital.neobank.features.broker

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A fund request's waiting invoice (after its OTP): the bank's receipt of the request, and leaving it finishes the activity
 * when asked to; a unit release's invoice (the reports' collateral rows) shows its receipt.
 */
@RunWith(RobolectricTestRunner::class)
class BrokerWaitingInvoiceTest : BankServerTest() {

    @Test
    fun theReceiptOfTheRequestLoadsAndLeavingFinishesTheActivity() {
        // The first string is also set as the application's authToken on the next line, which ties
        // the screen's requests to this session. The remaining arguments are the session's
        // customer fields.
        server.addSession("fund-wait", "0499370822", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "fund-wait"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host synchronously, so its navController exists before the graph
        // is inflated on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.investment_fund_graph)
        // Overriding the start destination opens the invoice screen directly, without the graph's
        // usual entry. The bundle given to setGraph becomes that screen's arguments.
        graph.setStartDestination(R.id.brokerWaitingInvoiceFragment)
        // id 77 picks the receipt checked below (fund-77.png). shouldFinish set to true is what
        // makes leaving the screen finish the activity.
        host.navController.setGraph(graph, bundleOf("id" to "77", "shouldFinish" to true))
        // The test waits for the fragment to be resumed, not only present, so its view and binding
        // exist before they are read.
        waitFor { host.childFragmentManager.fragments.firstOrNull()?.isResumed == true }
        val invoice = host.childFragmentManager.fragments.single() as BrokerWaitingInvoiceFragment

        waitFor { invoice.viewModel.fundStatusEvent.value != null }
        assertTrue(invoice.viewModel.fundStatusEvent.value!!.url!!.endsWith("/receipts/fund-77.png"))
        // The header is hidden only after loading. The test therefore polls for the change first,
        // then asserts GONE specifically rather than INVISIBLE.
        waitFor { invoice.binding.headerLayout.containerRoot.visibility != View.VISIBLE }
        assertEquals(View.GONE, invoice.binding.headerLayout.containerRoot.visibility)

        // The click is performed straight on the toolbar's right image. isFinishing turns true as
        // soon as finish has been requested.
        invoice.baseBinding.toolbar.rightImg.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aUnitReleaseInvoiceShowsItsReceiptAndNoButtonItDoesNotHandle() {
        server.addSession("fund-release", "0499370823", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "fund-release"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.investment_fund_graph)
        graph.setStartDestination(R.id.brokerUnitReleaseInvoiceFragment)
        // Only id 78 is passed here; there is no shouldFinish argument.
        host.navController.setGraph(graph, bundleOf("id" to "78"))
        waitFor { host.childFragmentManager.fragments.firstOrNull()?.isResumed == true }
        val invoice = host.childFragmentManager.fragments.single() as BrokerUnitReleaseInvoiceFragment

        waitFor { invoice.viewModel.fundStatusEvent.value != null }
        assertTrue(invoice.viewModel.fundStatusEvent.value!!.url!!.endsWith("/receipts/fund-78.png"))
        // the receipt's picture only: the layout's buttons belong to other screens
        fun buttons(v: View): List<View> = if (v is Button) listOf(v).filter { it.isShown }
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { buttons(g.getChildAt(it)) } }.orEmpty()
        // buttons recurses through every ViewGroup and keeps a Button only if isShown is true. A
        // hidden button, or one inside a hidden parent, is not counted, so an empty list means the
        // screen shows no button at all.
        assertEquals(emptyList<View>(), buttons(invoice.binding.root))
    }
}
