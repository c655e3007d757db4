package digital.neobank.features.broker

import android.view.View
import androidx.core.os.bundleOf
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A fund's register button runs the registry (Sejam) check: a customer it doesn't know is sent to its website. */
@RunWith(RobolectricTestRunner::class)
class BrokerSejamInquiryTest : BankServerTest() {

    @Test
    fun aCustomerTheRegistryDoesNotKnowIsSentToItsWebsite() {
        server.addSession("fund-sejam", "0499370866", "Sara", "Karimi")
        server.addFundDetails("F7", "Fixed income", 11000L, 12000L, 500L, 2.5, -1.5)
        server.setSejamRegistered("fund-sejam", false)
        // As BrokerActivity opens a fund's profile (WHICH_PAGE DETAIL); the graph's start, the investments tab, needs MainActivity.
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "fund-sejam"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        val graph = graphHost.navController.navInflater.inflate(R.navigation.investment_fund_graph)
        graph.setStartDestination(R.id.investmentFundsPageDetailFragment)
        graphHost.navController.setGraph(graph, bundleOf("fundDsCode" to "F7"))
        val details = awaitScreen<InvestmentFundDetailsFragment>()
        waitFor { details.binding.fourthRowValue.text.isNotEmpty() }
        details.binding.buttonLayout.button.performClick()

        val check = awaitScreen<BrokerSejamInquiryFragment>()
        waitFor { idleBriefly(500); check.binding.primaryButton.isEnabled }
        assertEquals(check.getString(R.string.sejamLinkTitle), check.binding.subtitleText.text.toString())
        assertEquals(check.getString(R.string.sejamLinkButtonText), check.binding.primaryButton.text.toString())
        assertEquals(View.VISIBLE, check.binding.secondaryButton.visibility)
    }
}
