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

/** The pointing system's main screen shows the customer's points and their groups, as the bank holds them; a group opens its points. */
@RunWith(RobolectricTestRunner::class)
class PointingSystemMainTest : BankServerTest() {

    /** The points screens sit on the app's own activity (BaseActivity); LaunchGuard's dialog shows over it here. */
    class Host : BaseActivity() {
        override fun createBinding(): ViewBinding = throw UnsupportedOperationException()
    }

    @Test
    fun theMainScreenShowsThePointsAndAGroupOpensItsPoints() {
        server.addSession("points-main", "0499370879", "Sara", "Karimi")
        server.setPoints("points-main", 1200)
        server.addPointGroup("points-main", "REWARDS", "Rewards", 700)
        server.addPointGroupItem("points-main", "REWARDS", "Top-ups", 400)
        server.addPointGroupItem("points-main", "REWARDS", "Bills", 300)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "points-main"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val host = NavHostFragment.create(R.navigation.pointing_system_nav_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()

        var main: Fragment? = null
        waitFor { main = host.childFragmentManager.fragments.firstOrNull(); main?.isResumed == true }
        val screen = main as PointingSystemMainFragment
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
}
