/*
 * Tests two screens of the investment fund graph, each opened directly by setting the graph's
 * start destination and its arguments. The buy test passes a fund DTO to the buy screen, types
 * amounts against a 500,000 balance, and follows the continue button to the confirm screen. The
 * sell test opens the confirm screen straight from the buy screen's generated directions with a
 * cancel-by-units action. It then checks that units lead and the Rial amount follows.
 */
package digital.neobank.features.broker

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Buying units of a fund the customer holds (the amount against the balance and the fund's least buy, then the confirm screen), and the confirm screen of a sale by units. */
@RunWith(RobolectricTestRunner::class)
class BrokerIncreaseFundTest : BankServerTest() {

    /**
     * The F9 entries tie this DTO to the server's F9 fund details and order units set in the buy
     * test.
     */
    private fun fund() = GetFundListResponseDto(
        RegistrationStatus.COMPLETED, 3, 33000L, null, "F9", "F9", "Fixed income", null,
        IncomeType.NON, true, false, 1.0, 2.0
    )

    @Test
    fun anAmountWithinTheBalanceGoesToTheConfirmScreenWithTheBanksUnits() {
        server.addSession("fund-buy", "0499370855", "Sara", "Karimi")
        // The 500,000 balance is the limit the typed amounts are checked against.
        server.addAccount("fund-buy", 1, "0101", 500000.0, null)
        server.addFundDetails("F9", "Fixed income", 11000L, 10900L, 500L, 1.0, 2.0)
        // The bank's answer for the order; 300,000 at 11,000 a unit is about 27.3, and the confirm
        // screen shows the 27 given here.
        server.setFundOrderUnits("F9", 27L)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "fund-buy"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.investment_fund_graph)
        graph.setStartDestination(R.id.brokerIncreaseFundFragment)
        host.navController.setGraph(graph, bundleOf("fundDto" to fund()))
        waitFor { host.childFragmentManager.fragments.isNotEmpty() }
        val buy = host.childFragmentManager.fragments.single() as BrokerIncreaseFundFragment
        // These texts fill in only once the fund's price and the balance have loaded, so amounts
        // typed earlier would be checked against nothing.
        waitFor { buy.binding.idTextThree.text.isNotEmpty() && buy.binding.idTextFour.text.isNotEmpty() }

        // 600,000 is above the 500,000 balance, so the field shows the not-enough error and the
        // continue button is not selected.
        buy.binding.idScrollInputField.setText("600000")
        assertEquals(buy.getString(R.string.Your_balance_is_not_enough), buy.binding.idInputLayout.error.toString())
        assertFalse(buy.binding.idScrollButton.isSelected)
        // A zero typed before the amount is dropped and the amount kept.
        buy.binding.idScrollInputField.setText("0300000")
        assertEquals("300,000", buy.binding.idScrollInputField.text.toString())
        // Within the balance, so the continue button becomes selected and can move on.
        buy.binding.idScrollInputField.setText("300000")
        assertTrue(buy.binding.idScrollButton.isSelected)

        buy.binding.idScrollButton.performClick()
        var confirm: Fragment? = null
        // The confirm screen is the last fragment in the host and must be resumed before its views
        // are read.
        waitFor { confirm = host.childFragmentManager.fragments.lastOrNull(); confirm is BrokerConfirmActionFragment && confirm!!.isResumed }
        val binding = (confirm as BrokerConfirmActionFragment).binding
        assertEquals("300,000", binding.tvConfirmAmount.text.toString())
        assertEquals("27", binding.tvEquivalentUnitValue.text.toString())
    }

    @Test
    fun sellingByUnitsShowsTheUnitsFirstWithTheFeeNote() {
        server.addSession("fund-sell", "0499370854", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "fund-sell"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.investment_fund_graph)
        graph.setStartDestination(R.id.brokerConfirmActionFragment)
        // Amount 250,000 and 20 units for F9, as a cancel by units.
        host.navController.setGraph(graph, BrokerIncreaseFundFragmentDirections.toBrokerConfirmAction("250000", "20", "F9", BrokerActionSubType.CANCEL_BY_UNIT).arguments)
        waitFor { host.childFragmentManager.fragments.firstOrNull()?.isResumed == true }
        val confirm = host.childFragmentManager.fragments.single() as BrokerConfirmActionFragment

        // For a cancel by units the amount field shows the units with the unit suffix, and the
        // equivalent field shows the Rial amount.
        assertEquals("20", confirm.binding.tvConfirmAmount.text.toString())
        assertEquals(confirm.getString(R.string.unitSuffix), confirm.binding.tvConfirmAmountSuffix.text.toString())
        assertEquals("250,000", confirm.binding.tvEquivalentUnitValue.text.toString())
        assertEquals(confirm.getString(R.string.cancelByUnitTitle), confirm.binding.tvConfirmActionTitle.text.toString())
        assertTrue(confirm.binding.tvConfirmSubDetails.isShown)
    }
}
