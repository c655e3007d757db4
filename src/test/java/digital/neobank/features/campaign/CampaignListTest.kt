package digital.neobank.features.campaign

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.campaign.inviteFriends.InviteFriendCampaignExpireFragment
import digital.neobank.features.campaign.inviteFriends.InviteFriendsCampaignFragment
import digital.neobank.features.campaign.minBalance.MinBalanceFragment
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The campaign list (CampaignActivity's graph start) opens an active min-balance campaign with its tasks
 * and an invite-friends campaign with its sections (its end screen once expired); a notification's
 * campaign opens in its calculator. */
@RunWith(RobolectricTestRunner::class)
class CampaignListTest : BankServerTest() {

    /** The campaign screens sit on the app's own activity (BaseActivity); LaunchGuard's dialog shows over it here. */
    class Host : BaseActivity() {
        override fun createBinding(): ViewBinding = throw UnsupportedOperationException()
    }

    private lateinit var host: NavHostFragment

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun current(): Fragment {
        repeat(200) { if (host.childFragmentManager.fragments.isEmpty()) { Thread.sleep(20); idle() } }
        return host.childFragmentManager.fragments.last()
    }

    private inline fun <reified F : Fragment> await(): F {
        repeat(300) { if (current() !is F || !current().isResumed) { Thread.sleep(20); idle() } }
        return current() as F
    }

    /** CampaignActivity's graph in a nav host under the activity's id for it (nav_host_fragment_content_main). */
    private fun openCampaigns(): CampaignAllCampaignListFragment {
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "campaign-list"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.nav_host_fragment_content_main })
        host = NavHostFragment.create(R.navigation.campaign_nav_graph)
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment_content_main, host).commitNow()
        return await()
    }

    @Test
    fun aNotificationOpensTheCalculatorOfItsCampaign() {
        server.addCampaign("t-1", "Top up and win", "TOP_UP_WIN", "ACTIVE",
            """{"winningChance":2.0,"maxStepSize":500000.0,"currentPeriodAverageAmount":3000000.0}""")
        server.setCampaignChances("t-1", 5)
        val list = openCampaigns()
        // as CampaignActivity routes the "cmgcalc" action: the campaign's id and the screen to open
        list.viewModel.query = "t-1"
        list.viewModel.pageIndex = R.id.calculateChanceFragment
        host.navController.navigate(R.id.campaignDetailFragment)

        val calculator = await<CampaignCalculatorFragment>()
        calculator.binding.badgeImage.performClick()
        assertEquals("3", calculator.binding.nameText.text.toString())
        calculator.binding.saveButton.performClick()
        waitFor { calculator.binding.valueThree.text.isNotEmpty() }
        assertEquals("5", calculator.binding.valueThree.text.toString())
    }

    @Test
    fun anExpiredInviteFriendsCampaignOpensItsEndScreen() {
        server.addCampaign("r-2", "Invite friends (ended)", "REFER_AND_REWARD", "EXPIRED",
            """{"expiredTitle":"The campaign has ended","expiredDescription":"Thanks for inviting"}""")
        val list = openCampaigns()
        val campaigns = (list.binding.recyclerView.adapter as ConcatAdapter).adapters[0] as CampaignViewModel2
        waitFor { campaigns.itemCount > 0 }
        val position = campaigns.snapshot().indexOfFirst { it?.id == "r-2" }
        val row = campaigns.onCreateViewHolder(list.binding.recyclerView, campaigns.getItemViewType(position))
        campaigns.onBindViewHolder(row, position)
        row.itemView.performClick()

        val ended = await<InviteFriendCampaignExpireFragment>()
        assertEquals("The campaign has ended", ended.binding.titleText.text.toString())
    }

    @Test
    fun anActiveInviteFriendsCampaignOpensWithItsSections() {
        server.addCampaign("r-1", "Invite friends", "REFER_AND_REWARD", "ACTIVE",
            """{"briefTitle":"Invite and earn","sectionDetails":[
               {"header":"Points per friend","type":"DEFAULT","fields":[{"persianTitle":"Sign-up","value":"50","fieldType":"POINT"}]},
               {"header":"Earned so far","type":"BRIEF_REWARD_RESULT","headerDynamicValue":"150"}]}""")
        val list = openCampaigns()
        val campaigns = (list.binding.recyclerView.adapter as ConcatAdapter).adapters[0] as CampaignViewModel2
        waitFor { campaigns.itemCount > 0 }
        val row = campaigns.onCreateViewHolder(list.binding.recyclerView, 0)
        campaigns.onBindViewHolder(row, campaigns.snapshot().indexOfFirst { it?.id == "r-1" })
        row.itemView.performClick()

        val invite = await<InviteFriendsCampaignFragment>()
        assertEquals("Invite and earn", invite.binding.headingText.text.toString())
        waitFor { invite.adapter.itemCount > 0 }
        assertEquals(2, invite.adapter.itemCount)
    }

    @Test
    fun anActiveMinBalanceCampaignOpensWithItsTasks() {
        server.addCampaign("c-1", "Keep a balance", "COMPLETE_TASKS", "ACTIVE",
            """{"tasksHeaderTitle":"Your tasks","showTasksSection":true,"allTasksAreDone":false,
               "tasks":[{"title":"Open an account","taskDone":true},{"title":"Keep 1,000,000","taskDone":false}]}""")
        val list = openCampaigns()
        val rows = list.binding.recyclerView
        val campaigns = (rows.adapter as ConcatAdapter).adapters[0] as CampaignViewModel2
        waitFor { campaigns.itemCount > 0 }
        val row = campaigns.onCreateViewHolder(rows, campaigns.getItemViewType(0))
        campaigns.onBindViewHolder(row, 0)
        row.itemView.performClick()

        val minBalance = await<MinBalanceFragment>()
        waitFor { (minBalance.binding.listView.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, minBalance.binding.listView.adapter!!.itemCount)
        assertEquals("Your tasks", minBalance.binding.amountText.text.toString())
    }
}
