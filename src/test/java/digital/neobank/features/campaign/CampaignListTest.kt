package digital.neobank.features.campaign

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import digital.neobank.BankServerTest
import digital.neobank.R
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

/** The campaign list (CampaignActivity's graph start) opens an active min-balance campaign with its tasks. */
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

    @Test
    fun anActiveMinBalanceCampaignOpensWithItsTasks() {
        server.addCampaign("c-1", "Keep a balance", "COMPLETE_TASKS", "ACTIVE",
            """{"tasksHeaderTitle":"Your tasks","showTasksSection":true,"allTasksAreDone":false,
               "tasks":[{"title":"Open an account","taskDone":true},{"title":"Keep 1,000,000","taskDone":false}]}""")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "campaign-list"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        host = NavHostFragment.create(R.navigation.campaign_nav_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()

        val list = await<CampaignAllCampaignListFragment>()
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
