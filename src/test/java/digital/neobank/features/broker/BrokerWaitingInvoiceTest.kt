package digital.neobank.features.broker

import android.view.View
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

/** A fund request's waiting invoice (after its OTP): the bank's receipt of the request, and leaving it finishes the activity when asked to. */
@RunWith(RobolectricTestRunner::class)
class BrokerWaitingInvoiceTest : BankServerTest() {

    @Test
    fun theReceiptOfTheRequestLoadsAndLeavingFinishesTheActivity() {
        server.addSession("fund-wait", "0499370822", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "fund-wait"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.investment_fund_graph)
        graph.setStartDestination(R.id.brokerWaitingInvoiceFragment)
        host.navController.setGraph(graph, bundleOf("id" to "77", "shouldFinish" to true))
        waitFor { host.childFragmentManager.fragments.firstOrNull()?.isResumed == true }
        val invoice = host.childFragmentManager.fragments.single() as BrokerWaitingInvoiceFragment

        waitFor { invoice.viewModel.fundStatusEvent.value != null }
        assertTrue(invoice.viewModel.fundStatusEvent.value!!.url!!.endsWith("/receipts/fund-77.png"))
        waitFor { invoice.binding.headerLayout.containerRoot.visibility != View.VISIBLE }
        assertEquals(View.GONE, invoice.binding.headerLayout.containerRoot.visibility)

        invoice.baseBinding.toolbar.rightImg.performClick()
        assertTrue(activity.isFinishing)
    }
}
