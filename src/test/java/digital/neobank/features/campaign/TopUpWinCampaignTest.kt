/*
 * Covers the top-up-and-win screen against the fake bank server. openCampaign builds a host
 * activity with the campaign id extra and hosts campaign_nav_graph. It then points the list view
 * model at that campaign and the topUpWinFragment destination and returns the CampaignMainFragment
 * that comes up. One case checks the texts drawn from the campaign details; the other follows the
 * left toolbar action to the chance history.
 */
package digital.neobank.features.campaign

import android.content.Intent
import android.widget.FrameLayout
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

/** The top-up-and-win campaign (CampaignMainFragment, topUpWinFragment on CampaignActivity's graph) shows the
 * customer's chances from the campaign's details; CampaignEmptyFragment loads the campaign and opens it (CampaignActivity
 * opens an active TOP_UP_WIN campaign on the same destination). */
@RunWith(RobolectricTestRunner::class)
class TopUpWinCampaignTest : BankServerTest() {

    /**
     * Each call sets the same token, builds a new activity and NavHostFragment and reassigns
     * graphHost, so it is called once per test, after the campaign has been added to the server.
     */
    private fun openCampaign(campaignId: String): CampaignMainFragment {
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "top-up-win"
        val intent = Intent(ApplicationProvider.getApplicationContext(), Host::class.java).putExtra("EXTRA_CAMPAIGN_ID", campaignId)
        val activity = Robolectric.buildActivity(Host::class.java, intent).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.nav_host_fragment_content_main })
        graphHost = NavHostFragment.create(R.navigation.campaign_nav_graph)
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment_content_main, graphHost).commitNow()
        val list = awaitScreen<CampaignAllCampaignListFragment>()
        list.viewModel.query = campaignId
        list.viewModel.pageIndex = R.id.topUpWinFragment
        graphHost.navController.navigate(R.id.campaignDetailFragment)
        // The type awaitScreen waits for is inferred from the return type, CampaignMainFragment.
        return awaitScreen()
    }

    @Test
    fun theCampaignShowsItsChancesAndTheNextOne() {
        server.addCampaign("w-1", "Top up and win", "TOP_UP_WIN", "ACTIVE",
            """{"winningChance":2.0,"gapToGainNextChance":0.25,"lotteryDate":"1403/10/01","briefDescription":"Keep a balance"}""")
        val campaign = openCampaign("w-1")
        // All four texts are awaited together because they fill in after the load. The expected
        // values are the title, winningChance 2.0 shown as "2", a label of "3", and lotteryDate
        // exactly as served.
        waitFor { listOf(campaign.binding.titleText, campaign.binding.statusText, campaign.binding.labelText, campaign.binding.dateText).map { it.text.toString() } == listOf("Top up and win", "2", "3", "1403/10/01") }
        assertEquals("Top up and win", campaign.binding.titleText.text.toString())
        assertEquals("2", campaign.binding.statusText.text.toString())
        assertEquals("3", campaign.binding.labelText.text.toString())
        assertEquals("1403/10/01", campaign.binding.dateText.text.toString())
        // details with no current date show none, not "null"
        assertEquals("", campaign.binding.timeText.text.toString())
    }

    @Test
    fun itsToolbarIconOpensTheDaysChances() {
        server.addCampaign("w-2", "Top up and win", "TOP_UP_WIN", "ACTIVE", """{"winningChance":1.0,"gapToGainNextChance":0.5}""")
        // A daily chance with an amount of 2 and a description, which the history screen is
        // expected to list.
        server.addCampaignDailyChance("w-2", 2, "1403/09/20", "Balance kept")
        val campaign = openCampaign("w-2")
        waitFor { campaign.binding.titleText.text.isNotEmpty() }
        campaign.handleLeftClick()

        val history = awaitScreen<CampaignChanceHistoryFragment>()
        // historyAdapter is nullable, hence the !!. The amount expected is "1"; the campaign's
        // winningChance is 1.0, while the daily record's amount is 2.
        waitFor { history.historyAdapter!!.itemCount > 0 && history.binding.amount.text.toString() == "1" }
        assertEquals("1", history.binding.amount.text.toString())
        assertEquals("Balance kept", history.historyAdapter!!.chances[0].description)
    }
}
