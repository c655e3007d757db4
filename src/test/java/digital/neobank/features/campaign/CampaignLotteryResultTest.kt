/*
 * Drives the campaign graph in a Robolectric host against the fake bank server. A TOP_UP_WIN
 * campaign is registered whose details say its lottery date has passed and that carry a lottery
 * result. The list screen's view model is then pointed at that campaign and the top-up-win
 * destination. The test walks from the campaign screen to its details and on to the result,
 * checking texts taken from the served JSON at each step.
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

/** The top-up-and-win campaign's title opens its details (CampaignDetailsFragment, from the campaign's details call);
 * once the lottery is held, the details' card opens the lottery's result (CampaignLotteryResultFragment). */
@RunWith(RobolectricTestRunner::class)
class CampaignLotteryResultTest : BankServerTest() {

    @Test
    fun aHeldLotteryOpensItsResultFromTheCampaignsDetails() {
        // The details set hasLotteryDatePassed to true and include a lotteryResult; its title and
        // description are the texts the last two assertions expect on the result screen.
        server.addCampaign("w-9", "Top up and win", "TOP_UP_WIN", "ACTIVE",
            """{"winningChance":1.0,"gapToGainNextChance":0.5,"descriptionTitle":"How it works","hasLotteryDatePassed":true,
                "lotteryResult":{"title":"You won","description":"A prize","hasUserWonLottery":true}}""")
        // The token is set before the activity is built, so it is in place when the screens first
        // load.
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "lottery-result"
        val intent = Intent(ApplicationProvider.getApplicationContext(), Host::class.java).putExtra("EXTRA_CAMPAIGN_ID", "w-9")
        val activity = Robolectric.buildActivity(Host::class.java, intent).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.nav_host_fragment_content_main })
        graphHost = NavHostFragment.create(R.navigation.campaign_nav_graph)
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment_content_main, graphHost).commitNow()
        val list = awaitScreen<CampaignAllCampaignListFragment>()
        // The list's view model is given the campaign id and the top-up-win destination before
        // campaignDetailFragment is navigated to, and the test then expects CampaignMainFragment
        // to come up.
        list.viewModel.query = "w-9"
        list.viewModel.pageIndex = R.id.topUpWinFragment
        graphHost.navController.navigate(R.id.campaignDetailFragment)
        val campaign = awaitScreen<CampaignMainFragment>()
        // Waiting for a non-empty title keeps the click below from firing before the campaign has
        // loaded.
        waitFor { campaign.binding.titleText.text.isNotEmpty() }

        campaign.binding.titleText.performClick()
        val details = awaitScreen<CampaignDetailsFragment>()
        assertEquals("How it works", details.binding.subtitleText.text.toString())
        details.binding.cardView.performClick()

        val result = awaitScreen<CampaignLotteryResultFragment>()
        assertEquals("You won", result.binding.statusText.text.toString())
        assertEquals("A prize", result.binding.titleText.text.toString())
    }
}
