/*
 * Checks the about-us page. Two sections are seeded on the fake bank server, and a plain activity
 * hosts the settings graph started on the about page's destination. The test expects the pager to
 * open on its about-us page, and the AboutUsFragment inside it to show the first section's text.
 */
package digital.neobank.features.profile

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The profile's about-us page (EXTRA_PROFILE_ABOUT_US): the pager opens on about us, which shows the
 * text of the first section the bank publishes.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileAboutUsTest : BankServerTest() {

    @Test
    fun aboutUsShowsTheFirstSectionsText() {
        server.addAboutUsSection("A bank on your phone.", "Open an account in minutes.")
        server.addAboutUsSection("Branches")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph: NavGraph = host.navController.navInflater.inflate(R.navigation.profile_setting_graph)
        // Starts on the about destination instead of the graph's own start.
        graph.setStartDestination(R.id.resourceIdM)
        host.navController.graph = graph
        // Gives the pager and its pages a full second of looper time to be created.
        idleBriefly(1000)

        val pager = host.childFragmentManager.fragments.last() as ProfileAboutBankinoFragment
        // Page index 1 is where the pager is expected to open, on about us.
        assertEquals(1, pager.binding.c.currentItem)
        // single fails unless exactly one AboutUsFragment is among the pager's children.
        val about = pager.childFragmentManager.fragments.filterIsInstance<AboutUsFragment>().single()
        waitFor { about.binding.tvAboutUsText.text.toString() == "A bank on your phone." }
        assertEquals("A bank on your phone.", about.binding.tvAboutUsText.text.toString())
    }
}
