/*
 * Tests the page for managing held funds in the investment fund graph, reached by starting the
 * graph at the registration-success destination. One test fills the server with a fund, an action,
 * fund details and an account, then checks the page's total and action list. It then taps buy and
 * reads the buy screen's visible texts in layout order. pickTheSecondFund sets up two held funds,
 * taps buy or sell, and picks the second fund from the list that opens. The two tests after it
 * then await the screen that choice leads to.
 */
package digital.neobank.features.broker

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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

/** The management of the funds a customer holds (BrokerActivity's COMPLETED page): the total, the customer's actions, and buying more. */
@RunWith(RobolectricTestRunner::class)
class BrokerInvestmentManagementTest : BankServerTest() {

    /** BrokerActivity's COMPLETED branch lands on the graph's management page (LaunchGuard keeps the activity's own start). */
    private fun openManagementPage(): BrokerInvestmentManagementFragment {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        val graph = graphHost.navController.navInflater.inflate(R.navigation.investment_fund_graph)
        // Starting here is what lands on the management page, which awaitScreen returns.
        graph.setStartDestination(R.id.fundRegisterSuccessFragment)
        graphHost.navController.setGraph(graph, null)
        return awaitScreen()
    }

    @Test
    fun theHeldFundsTotalAndActionsShowAndBuyingOpensTheFundsBuyScreen() {
        server.addSession("fund-manage", "0499370856", "Sara", "Karimi")
        server.addFund("fund-manage", "F1", "Fixed income", 1500L)
        server.addFundAction("fund-manage", "F1", "ISSUE", 1500L, null, "1405/09/20")
        server.addFundDetails("F1", "Fixed income", 11000L, 10900L, 500L, 1.0, 2.0)
        server.addAccount("fund-manage", 1, "0101", 500000.0, null)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "fund-manage"
        val manage = openManagementPage()
        // All three conditions are needed: the loading flag turns off and both lists are filled
        // before the views are read.
        waitFor { manage.viewModel().progressFlag.value == false && manage.binding().rvCustomerActions.adapter!!.itemCount == 1 && manage.binding().rvFunds.adapter!!.itemCount == 1 }

        // The total is the single held fund's 1,500, grouped with a comma.
        assertEquals("1,500", manage.binding().tvTotalPropertyValue.text.toString())
        assertEquals(1, manage.binding().rvCustomerActions.adapter!!.itemCount)
        // Position 0 is the only action, the ISSUE added above, shown with the issue title.
        val action = manage.binding().rvCustomerActions.findViewHolderForAdapterPosition(0) as BrokerCustomerActionAdapter.ActionViewHolder
        assertEquals("Fixed income", action.binding.tvActionFundName.text.toString())
        assertEquals(manage.getString(R.string.issueTitle), action.binding.tvActionType.text.toString())

        manage.binding().btnIncreaseInvestment.performClick()
        val buy = awaitScreen<BrokerIncreaseFundFragment>()
        assertEquals("F1", BrokerIncreaseFundFragmentArgs.fromBundle(buy.requireArguments()).fundDto.fundDsCode)
        // the fund's unit price, its date and the balance, each beside its label, and the amount's field by its hint
        waitFor { buy.binding.idTextThree.text.isNotEmpty() && buy.binding.idTextFour.text.isNotEmpty() }
        // Walks the view tree depth first and keeps the text of each shown, non-empty TextView, so
        // an empty amount field and hidden views drop out and the list follows layout order.
        fun shown(v: View): List<String> = if (v is TextView) listOfNotNull(v.text.toString().takeIf { v.isShown && it.isNotEmpty() })
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } }.orEmpty()
        // 11,000 is the fund's unit price from the details, and 500,000 is the account balance;
        // the estimate shows a dash while no amount is typed.
        assertEquals(listOf("Fixed income", "Fund details", "Purchase price per unit", "11,000", "Price date", "1405/09/23",
            "Your balance (Rial)", "500,000", "Estimated units: -", "Continue"), shown(buy.binding.root))
        assertEquals("Amount to buy (Rial)", buy.binding.idInputLayout.hint.toString())
    }

    /** Two held funds: the management page's buy or sell opens the funds to pick from; the second picked, the screen it leads to. */
    private fun pickTheSecondFund(token: String, sell: Boolean) {
        server.addSession(token, "0499370868", "Sara", "Karimi")
        // The last argument differs between the two funds; the list is expected to show F2 second.
        server.addFund(token, "F1", "Fixed income", 1500L, 1)
        server.addFund(token, "F2", "Mixed", 2500L, 2)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        val manage = openManagementPage()
        // Two loaded funds are what makes buy and sell open the fund list instead of a single
        // fund's screen.
        waitFor { manage.viewModel().progressFlag.value == false && manage.binding().rvFunds.adapter!!.itemCount == 2 }
        idleBriefly()

        (if (sell) manage.binding().btnDecreaseInvestment else manage.binding().btnIncreaseInvestment).performClick()
        val funds = awaitScreen<InvestmentFundsFragment>()
        // The list's second child must be laid out before its view holder can be fetched and its
        // next-page button clicked.
        waitFor { funds.getAdapter().itemCount == 2 && funds.binding.listView.getChildAt(1) != null }
        (funds.binding.listView.getChildViewHolder(funds.binding.listView.getChildAt(1)) as BrokerFundListAdapter.FundViewHolder)
            .view.btnNextPage.performClick()
    }

    @Test
    fun withTwoFundsBuyingOpensThePickedFundsBuyScreen() {
        pickTheSecondFund("fund-pick-buy", sell = false)
        val buy = awaitScreen<BrokerIncreaseFundFragment>()
        assertEquals("F2", BrokerIncreaseFundFragmentArgs.fromBundle(buy.requireArguments()).fundDto.fundDsCode)
    }

    @Test
    fun withTwoFundsSellingOpensThePickedFundsSaleScreen() {
        pickTheSecondFund("fund-pick-sell", sell = true)
        val sale = awaitScreen<BrokerDecreaseFundFragment>()
        // The sale screen reads its fund from the fundDto argument, as the buy screen does through
        // its generated args.
        assertEquals("F2", (sale.requireArguments().getSerializable("fundDto") as GetFundListResponseDto).fundDsCode)
    }
}
