/*
 * Starts a Host activity with EXTRA_LOAN_PRODUCT_ID 41 and hosts the advance-money graph from its
 * own start destination, with a REJECTED assessment seeded for product 41. It waits for
 * RejectedInquiryFragment, checks the rejection message and that a single back button is shown,
 * then taps that button and expects the activity to finish.
 */
package digital.neobank.features.advanceMoney

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import digital.neobank.shownButtons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The loan inquiry on AdvanceMoneyActivity's graph: the waiting screen polls the assessment until it is rejected; the
 * rejection's one button goes back, out of the advance money screens.
 */
@RunWith(RobolectricTestRunner::class)
class AdvanceMoneyInquiryTest : BankServerTest() {

    @Test
    fun aRejectedAssessmentOpensTheRejectionWithItsMessage() {
        server.addSession("inquiry-token", "0499370899", "Sara", "Karimi")
        // The product id 41 here must match the extra on the intent below, and the message is the
        // text the rejection screen shows.
        server.setProductAssessment("inquiry-token", 41L, "REJECTED", "Credit score too low")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "inquiry-token"
        // The id goes on the activity's intent, where the graph's screens read it from their host.
        val intent = Intent(ApplicationProvider.getApplicationContext(), Host::class.java).putExtra("EXTRA_LOAN_PRODUCT_ID", 41L)
        val activity = Robolectric.buildActivity(Host::class.java, intent).setup().get()
        // NavHostFragment.create keeps the graph's own start destination. Unlike the follow-up
        // tests, the host is not made the primary navigation fragment.
        graphHost = NavHostFragment.create(R.navigation.m_advance_money_nav_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()

        val rejected = awaitScreen<RejectedInquiryFragment>()
        assertEquals("Credit score too low", rejected.binding.secondLabel.text.toString())
        // shownButtons gives the texts of the buttons on screen, so a list of exactly one entry
        // means the back button is the only button.
        assertEquals(listOf(activity.getString(R.string.back)), shownButtons(rejected.binding.root))
        tap(rejected.binding.button)
        // The button leaves the advance-money screens by finishing the activity, not by popping
        // back within the graph.
        assertTrue(activity.isFinishing)
    }
}
