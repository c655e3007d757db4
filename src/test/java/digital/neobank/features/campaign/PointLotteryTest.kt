/*
 * Runs three Robolectric cases on the campaign graph against the fake bank server for
 * POINT_LOTTERY campaigns. Each case registers a campaign whose details JSON sets enrolment and
 * the active lottery's items, then sets its own auth token and hosts campaign_nav_graph in a fresh
 * NavHostFragment. PointLotteryFragment is reached either through the list view model's query and
 * pageIndex or by tapping the campaign's row. The cases check the header texts, the chance
 * adapter's rows, the move to ChanceHistoryFragment, the join button's effect on enrolment, and
 * the expiry argument the list passes.
 */
package digital.neobank.features.campaign

import android.view.View
import android.widget.FrameLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.campaign.pointLottery.PointLotteryFragment
import digital.neobank.features.campaign.pointLottery.chanceHistory.ChanceHistoryFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A point lottery campaign (PointLotteryFragment, which the campaign list opens for a POINT_LOTTERY campaign) shows the
 * customer's chances in its active lottery; its left toolbar action opens the chances by lottery (ChanceHistoryFragment);
 * a customer not yet in it joins from its header (POST …/campaigns/{id}/enrollment), and the campaign reloads enrolled. */
@RunWith(RobolectricTestRunner::class)
class PointLotteryTest : BankServerTest() {

    @Test
    fun theLotteryShowsTheChancesAndTheirHistory() {
        // The single entry in lastActiveLotteryItemsDetails is what the chance adapter's first row
        // is expected to hold, so its userChanceAmount of 3 is read back later as 3L.
        server.addCampaign("17", "Point lottery", "POINT_LOTTERY", "ACTIVE",
            """{"logicDescription":"Points buy chances","isEnrolled":true,"lastActiveLotteryTitle":"Spring",
                "lastActiveLotteryItemsDetails":[{"loanAmount":1000000,"minimumAccountBalance":500000,"userChanceAmount":3}],
                "remainedLotteries":[],"finishedLotteries":[],"extraDescriptionItems":[]}""")
        // This separate chance record is what ChanceHistoryFragment is expected to list; only its
        // title is checked.
        server.addLotteryChance("17", "Winter lottery", "1402/10/01", mapOf(1000000L to 2L))
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "point-lottery"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.nav_host_fragment_content_main })
        graphHost = NavHostFragment.create(R.navigation.campaign_nav_graph)
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment_content_main, graphHost).commitNow()
        val list = awaitScreen<CampaignAllCampaignListFragment>()
        list.viewModel.query = "17"
        list.viewModel.pageIndex = R.id.pointLotteryFragment
        graphHost.navController.navigate(R.id.campaignDetailFragment)

        val lottery = awaitScreen<PointLotteryFragment>()
        // labelText is expected to carry logicDescription, and dateText the lottery title wrapped
        // in parentheses, so "Spring" reads "(Spring)". Both are awaited together because the
        // texts fill in after an asynchronous load.
        waitFor { lottery.binding.labelText.text.toString() == "Points buy chances" && lottery.binding.dateText.text.toString() == "(Spring)" }
        assertEquals("Points buy chances", lottery.binding.labelText.text.toString())
        assertEquals("(Spring)", lottery.binding.dateText.text.toString())
        // Rows reach the adapter through its differ, so the test waits for a non-zero count before
        // indexing currentList[0].
        waitFor { lottery.chanceAdapter.itemCount > 0 }
        assertEquals(3L, lottery.chanceAdapter.differ.currentList[0].userChanceAmount)

        // handleLeftClick is called directly instead of tapping the toolbar icon, and it is
        // expected to open ChanceHistoryFragment.
        lottery.handleLeftClick()
        val history = awaitScreen<ChanceHistoryFragment>()
        waitFor { history.adapter.itemCount > 0 }
        assertEquals("Winter lottery", history.adapter.differ.currentList[0].title)
    }

    @Test
    fun aCustomerNotInTheLotteryJoinsFromItsHeader() {
        // Here isEnrolled is false and one lottery remains. In this state the header container is
        // expected to be visible.
        server.addCampaign("18", "Point lottery", "POINT_LOTTERY", "ACTIVE",
            """{"logicDescription":"Points buy chances","isEnrolled":false,"lastActiveLotteryTitle":"Spring",
                "lastActiveLotteryItemsDetails":[{"loanAmount":1000000,"minimumAccountBalance":500000,"userChanceAmount":3}],
                "remainedLotteries":[{"id":5,"title":"Summer","startDate":"1403/04/01","endDate":"1403/06/31"}],
                "finishedLotteries":[],"extraDescriptionItems":[]}""")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "point-lottery-join"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.nav_host_fragment_content_main })
        graphHost = NavHostFragment.create(R.navigation.campaign_nav_graph)
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment_content_main, graphHost).commitNow()
        val list = awaitScreen<CampaignAllCampaignListFragment>()
        list.viewModel.query = "18"
        list.viewModel.pageIndex = R.id.pointLotteryFragment
        graphHost.navController.navigate(R.id.campaignDetailFragment)

        val lottery = awaitScreen<PointLotteryFragment>()
        waitFor { lottery.chanceAdapter.itemCount > 0 }
        assertEquals(false, lottery.chanceAdapter.differ.currentList[0].isEnrolled)
        assertTrue(lottery.binding.headerBinding.container.visibility == View.VISIBLE)

        // The accept click should enrol the customer and reload the campaign. The wait watches the
        // first row's isEnrolled turn true before checking that the header is no longer visible.
        lottery.binding.headerBinding.btnAcceptLotteryInfo.performClick()
        waitFor { lottery.chanceAdapter.differ.currentList.firstOrNull()?.isEnrolled == true }
        assertTrue(lottery.binding.headerBinding.container.visibility != View.VISIBLE)
    }

    @Test
    fun anActiveLotteryTappedInTheListOpensNotAsExpired() {
        // The item details are empty because this case checks only the arguments the list passes,
        // not the chances.
        server.addCampaign("19", "Point lottery", "POINT_LOTTERY", "ACTIVE",
            """{"logicDescription":"Points buy chances","isEnrolled":true,"lastActiveLotteryTitle":"Spring",
                "lastActiveLotteryItemsDetails":[],"remainedLotteries":[],"finishedLotteries":[],"extraDescriptionItems":[]}""")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "point-lottery-list"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.nav_host_fragment_content_main })
        graphHost = NavHostFragment.create(R.navigation.campaign_nav_graph)
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment_content_main, graphHost).commitNow()
        val list = awaitScreen<CampaignAllCampaignListFragment>()
        // The list's RecyclerView holds a ConcatAdapter whose first adapter is the
        // CampaignViewModel2 of campaigns. Its snapshot gives the loaded rows, which may hold
        // nulls, hence it?.id.
        val campaigns = (list.binding.recyclerView.adapter as ConcatAdapter).adapters[0] as CampaignViewModel2
        // position is a lambda, so each use recomputes the index from the latest snapshot. It
        // returns -1 until the campaign has loaded.
        val position = { campaigns.snapshot().indexOfFirst { it?.id == "19" } }
        waitFor { position() >= 0 }
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // is scrolled to and awaited before it is tapped.
        list.binding.recyclerView.scrollToPosition(position())
        waitFor { list.binding.recyclerView.findViewHolderForAdapterPosition(position()) != null }
        tap(list.binding.recyclerView.findViewHolderForAdapterPosition(position())!!.itemView)

        val lottery = awaitScreen<PointLotteryFragment>()
        // The campaign is ACTIVE on the server, so the isExpire argument the tapped row passes
        // must be false.
        assertFalse(lottery.args.isExpire)
    }
}
