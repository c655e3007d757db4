/*
 * The single test seeds the server with fund F7's details and starts the investment fund graph at
 * the detail screen with fundDsCode F7. It checks the formatted rows, including the colour of a
 * negative change. It then taps the list caption to reach BrokerTotalViewFragment on the same host
 * and checks that fund's values there. Both screens load asynchronously, so each is read only
 * after a waitFor whose condition already matches the asserted values.
 */
package digital.neobank.features.broker

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A fund's profile, opened as BrokerActivity opens it for WHICH_PAGE DETAIL (the fund code as the screen's argument), and its whole profile. */
@RunWith(RobolectricTestRunner::class)
class InvestmentFundDetailsTest : BankServerTest() {


    @Test
    fun showsTheFundsPricesPerUnitAndItsAssetValue() {
        server.addSession("fund-details", "0499370866", "Sara", "Karimi")
        // The values here surface below: 11000 as the second row and the purchase NAV, 12000 as
        // the fourth row, and 2.5 and -1.5 as the sixth and seventh rows. The third row's
        // 6,000,000 equals 500 × 12,000.
        server.addFundDetails("F7", "Fixed income", 11000L, 12000L, 500L, 2.5, -1.5)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "fund-details"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.investment_fund_graph)
        graph.setStartDestination(R.id.investmentFundsPageDetailFragment)
        host.navController.setGraph(graph, bundleOf("fundDsCode" to "F7"))

        waitFor { host.childFragmentManager.fragments.isNotEmpty() }
        val details = host.childFragmentManager.fragments.single() as InvestmentFundDetailsFragment
        // One condition waits for all rows together, including the seventh row's -1.5 followed by
        // the percent string. This keeps the asserts below from racing the load.
        waitFor { listOf(details.binding.firstRowLabel, details.binding.secondRowValue, details.binding.thirdRowValue, details.binding.fourthRowValue).map { it.text.toString() } == listOf("Price date", "11,000", "6,000,000", "12,000") && details.binding.seventhRowValue.text.toString() == "-1.5" + details.getString(R.string.percent) }
        assertEquals("Price date", details.binding.firstRowLabel.text.toString())
        assertEquals("11,000", details.binding.secondRowValue.text.toString())
        assertEquals("6,000,000", details.binding.thirdRowValue.text.toString())
        assertEquals("12,000", details.binding.fourthRowValue.text.toString())
        assertEquals("2.5%", details.binding.sixthRowValue.text.toString())
        assertEquals("-1.5%", details.binding.seventhRowValue.text.toString())
        // A negative change is drawn in the negative_change colour.
        assertEquals(details.resources.getColor(R.color.negative_change), details.binding.seventhRowValue.currentTextColor)

        // Its "more" link opens the fund's whole profile, which loads the fund again
        tap(details.binding.listCaption)
        // The total screen is pushed onto the same host, so it is found as the last child
        // fragment. The wait also requires that it is resumed and that its three fields are
        // filled, since the fund is fetched again.
        waitFor { (host.childFragmentManager.fragments.lastOrNull() as? BrokerTotalViewFragment)?.takeIf { it.isResumed }?.binding?.let { listOf(it.tvSaleNav.text.isNotEmpty(), it.tvFundCapitalValue.text.toString() == "6,000,000", it.tvPurchaseNav.text.toString() == "11,000") } == listOf(true, true, true) }
        val total = host.childFragmentManager.fragments.last() as BrokerTotalViewFragment
        assertEquals("6,000,000", total.binding.tvFundCapitalValue.text.toString())
        assertEquals("11,000", total.binding.tvPurchaseNav.text.toString())
        // The yearly figure is the statisticPrefix string followed by -1.5 with no percent sign,
        // unlike the details screen's seventh row.
        assertEquals(total.getString(R.string.statisticPrefix) + "-1.5", total.binding.tvSimpleYearly.text.toString())
    }
}
