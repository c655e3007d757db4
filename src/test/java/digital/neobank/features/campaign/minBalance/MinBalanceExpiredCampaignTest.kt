/*
 * Checks what happens when a campaign the list shows as active has expired on the server by the
 * time its row is tapped. The test lets the list load the ACTIVE campaign, then re-registers the
 * same id as EXPIRED. It binds a fresh view holder for row 0 by hand, clicks it, and expects
 * MinBalanceExpireFragment with the expired title and a fixed subtitle.
 */
package digital.neobank.features.campaign.minBalance

import android.view.View
import android.widget.FrameLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.campaign.CampaignAllCampaignListFragment
import digital.neobank.features.campaign.CampaignViewModel2
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A min-balance campaign listed as active in the campaign list (CampaignActivity's graph start) that has ended
 * by the time it is tapped opens its end screen (MinBalanceExpireFragment) with the expired description and its
 * more-info link. */
@RunWith(RobolectricTestRunner::class)
class MinBalanceExpiredCampaignTest : BankServerTest() {

    @Test
    fun aCampaignThatEndedOpensItsEndScreen() {
        val details = """{"expiredDescription":"The campaign has ended","expiredMoreInfoLink":"https://example.com/c-9"}"""
        server.addCampaign("c-9", "Keep a balance", "COMPLETE_TASKS", "ACTIVE", details)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "min-balance-ended"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.nav_host_fragment_content_main })
        graphHost = NavHostFragment.create(R.navigation.campaign_nav_graph)
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment_content_main, graphHost).commitNow()
        val list = awaitScreen<CampaignAllCampaignListFragment>()
        val campaigns = (list.binding.recyclerView.adapter as ConcatAdapter).adapters[0] as CampaignViewModel2
        // The row must load from the ACTIVE registration before the server's copy is changed
        // below.
        waitFor { campaigns.itemCount > 0 }
        // Re-adding c-9 as EXPIRED changes what the server returns from now on, while the loaded
        // row still says ACTIVE. The tap is expected to fetch the campaign again and find it
        // ended.
        server.addCampaign("c-9", "Keep a balance", "COMPLETE_TASKS", "EXPIRED", details)
        // The view holder is created and bound directly through the adapter, so the click does not
        // depend on the RecyclerView having laid out row 0.
        val row = campaigns.onCreateViewHolder(list.binding.recyclerView, campaigns.getItemViewType(0))
        campaigns.onBindViewHolder(row, 0)
        row.itemView.performClick()

        val ended = awaitScreen<MinBalanceExpireFragment>()
        assertEquals("The campaign has ended", ended.binding.titleText.text.toString())
        assertEquals(View.VISIBLE, ended.binding.subtitleText.visibility)
        // The subtitle shows a fixed sentence, not the expiredMoreInfoLink value itself.
        assertEquals("For more information, see the campaign page", ended.binding.subtitleText.text.toString())
    }
}
