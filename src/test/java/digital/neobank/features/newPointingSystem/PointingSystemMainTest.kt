package digital.neobank.features.newPointingSystem

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The pointing system's main screen shows the customer's points and their groups, as the bank holds them; a group opens its points;
 * the FAQ row opens the pointing system's questions. */
@RunWith(RobolectricTestRunner::class)
class PointingSystemMainTest : BankServerTest() {

    /** The points screens sit on the app's own activity (BaseActivity); LaunchGuard's dialog shows over it here. */
    class Host : BaseActivity() {
        override fun createBinding(): ViewBinding = throw UnsupportedOperationException()
    }

    private lateinit var host: NavHostFragment

    private fun openMain(token: String): PointingSystemMainFragment {
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        host = NavHostFragment.create(R.navigation.pointing_system_nav_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        var main: Fragment? = null
        waitFor { main = host.childFragmentManager.fragments.firstOrNull(); main?.isResumed == true }
        return main as PointingSystemMainFragment
    }

    @Test
    fun theMainScreenShowsThePointsAndAGroupOpensItsPoints() {
        server.addSession("points-main", "0499370879", "Sara", "Karimi")
        server.setPoints("points-main", 1200)
        server.addPointGroup("points-main", "REWARDS", "Rewards", 700)
        server.addPointGroupItem("points-main", "REWARDS", "Top-ups", 400)
        server.addPointGroupItem("points-main", "REWARDS", "Bills", 300)
        val screen = openMain("points-main")
        waitFor { screen.binding.subheading.text.isNotEmpty() }
        assertEquals("1200", screen.binding.subheading.text.toString())
        assertEquals(1, screen.adapter.itemCount)

        val row = screen.adapter.onCreateViewHolder(screen.binding.rcPointGroup, 0)
        screen.adapter.onBindViewHolder(row, 0)
        row.itemView.performClick()
        var details: PointingSystemDetailsPerCategoryFragment? = null
        waitFor { details = host.childFragmentManager.fragments.lastOrNull() as? PointingSystemDetailsPerCategoryFragment; details?.isResumed == true }
        waitFor { details!!.adapter.itemCount > 0 }
        assertEquals(2, details!!.adapter.itemCount)
    }

    @Test
    fun theFaqRowOpensThePointingSystemsQuestions() {
        server.addSession("points-faq", "0499370880", "Sara", "Karimi")
        server.addFaqSection("POINTING_SYSTEM", "About points", mapOf("How do I earn points?" to "By using the bank's services."))
        val screen = openMain("points-faq")
        screen.binding.faqViewGroup.performClick()
        var faq: PointingSystemFAQAnswersFragment? = null
        waitFor { faq = host.childFragmentManager.fragments.lastOrNull() as? PointingSystemFAQAnswersFragment; faq?.isResumed == true }
        waitFor { (faq!!.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, faq!!.binding.recyclerView.adapter!!.itemCount)
    }
}
