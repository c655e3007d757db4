/*
 * Walks the sale of fund units through the investment fund navigation graph in a host activity.
 * The graph starts at the registration-success destination and lands on the management page. The
 * test waits for that page to load its single held fund, taps sell, types an amount on the sale
 * screen and continues to the confirm screen. Each screen is awaited and its loading flag checked
 * before the next tap, because the buttons act on data the server has already returned.
 */
package digital.neobank.features.broker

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

/** Selling units of a held fund from the management page's sell: an amount, the bank's units for it, the confirm screen. */
@RunWith(RobolectricTestRunner::class)
class BrokerDecreaseFundTest : BankServerTest() {

    @Test
    fun sellingAnAmountGoesToTheConfirmScreenWithTheBanksUnits() {
        server.addSession("fund-sale", "0499370857", "Sara", "Karimi")
        server.addFund("fund-sale", "F2", "Equity", 1_000_000L, 10)
        // Of these figures, the 100,000 is the one the sale screen later shows as the unit price
        // in tvSaleNav.
        server.addFundDetails("F2", "Equity", 110_000L, 100_000L, 5_000_000_000L, 0.0, 0.0)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "fund-sale"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        val graph = graphHost.navController.navInflater.inflate(R.navigation.investment_fund_graph)
        // Starting on this destination lands on the management page, as awaitScreen below shows.
        graph.setStartDestination(R.id.fundRegisterSuccessFragment)
        graphHost.navController.setGraph(graph, null)
        val manage = awaitScreen<BrokerInvestmentManagementFragment>()
        // With only one held fund loaded, sell goes straight to the sale screen instead of a list
        // of funds to pick from.
        waitFor { manage.viewModel().progressFlag.value == false && manage.binding().rvFunds.adapter!!.itemCount == 1 }
        idleBriefly()

        manage.binding().btnDecreaseInvestment.performClick()
        val sale = awaitScreen<BrokerDecreaseFundFragment>()
        // The price must be on screen before an amount is typed, since the continue button and the
        // unit figure depend on it.
        waitFor { sale.viewModel.progressFlag.value == false && sale.binding.tvSaleNav.text.toString() == "100,000" }
        idleBriefly()
        sale.binding.etSaleAmount.setText("300000")
        idleBriefly()
        assertTrue(sale.binding.btnSaleContinue.isEnabled)
        sale.binding.btnSaleContinue.performClick()

        val confirm = awaitScreen<BrokerConfirmActionFragment>()
        idleBriefly()
        // Selling by an amount is shown under the cancel-by-amount title.
        assertEquals(confirm.getString(R.string.cancelByAmountTitle), confirm.binding.tvConfirmActionTitle.text.toString())
        assertEquals("300,000", confirm.binding.tvConfirmAmount.text.toString())
        // 300,000 at the shown price of 100,000 a unit matches the 3 units.
        assertEquals("3", confirm.binding.tvEquivalentUnitValue.text.toString())
    }
}
