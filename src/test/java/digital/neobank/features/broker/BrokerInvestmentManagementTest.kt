package digital.neobank.features.broker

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

    @Test
    fun theHeldFundsTotalAndActionsShowAndBuyingOpensTheFundsBuyScreen() {
        server.addSession("fund-manage", "0499370856", "Sara", "Karimi")
        server.addFund("fund-manage", "F1", "Fixed income", 1500L)
        server.addFundAction("fund-manage", "F1", "ISSUE", 1500L, null, "1405/09/20")
        // BrokerActivity's COMPLETED branch lands on the graph's management page (LaunchGuard keeps the activity's own start)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "fund-manage"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        val graph = graphHost.navController.navInflater.inflate(R.navigation.investment_fund_graph)
        graph.setStartDestination(R.id.fundRegisterSuccessFragment)
        graphHost.navController.setGraph(graph, null)
        val manage = awaitScreen<BrokerInvestmentManagementFragment>()
        waitFor { manage.viewModel().progressFlag.value == false && manage.binding().rvCustomerActions.adapter!!.itemCount == 1 && manage.binding().rvFunds.adapter!!.itemCount == 1 }

        assertEquals("1,500", manage.binding().tvTotalPropertyValue.text.toString())
        assertEquals(1, manage.binding().rvCustomerActions.adapter!!.itemCount)
        val action = manage.binding().rvCustomerActions.findViewHolderForAdapterPosition(0) as BrokerCustomerActionAdapter.ActionViewHolder
        assertEquals("Fixed income", action.binding.tvActionFundName.text.toString())
        assertEquals(manage.getString(R.string.issueTitle), action.binding.tvActionType.text.toString())

        manage.binding().btnIncreaseInvestment.performClick()
        val buy = awaitScreen<BrokerIncreaseFundFragment>()
        assertEquals("F1", BrokerIncreaseFundFragmentArgs.fromBundle(buy.requireArguments()).fundDto.fundDsCode)
    }
}
