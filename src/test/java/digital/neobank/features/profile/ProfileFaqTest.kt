/*
 * Drives the FAQ screens of the profile settings graph in Robolectric. Two sections are seeded on
 * the test server, and a bare AppCompatActivity hosts a NavHostFragment whose graph starts at the
 * sections list. A tap on the second section opens its questions, and a tap on the question's icon
 * opens its answer. Each screen is read as the last fragment in the host's child fragment manager,
 * so every check depends on navigation having committed, which the idle and wait steps allow for.
 */
package digital.neobank.features.profile

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The profile's FAQ (EXTRA_PROFILE_FAQ): the bank's general sections, a section's questions, and
 * an answer shown only once its question is opened.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileFaqTest : BankServerTest() {

    @Test
    fun aSectionOpensItsQuestionsAndAQuestionItsAnswer() {
        // Sections are added in order, and the test later opens adapter position 1. It therefore
        // expects Transfers to be listed second, with its single question after it.
        server.addFaqSection("GENERAL", "Cards", mapOf("How do I block a card?" to "From the card's menu."))
        server.addFaqSection("GENERAL", "Transfers", mapOf("What is the daily limit?" to "It depends on the account."))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph: NavGraph = host.navController.navInflater.inflate(R.navigation.profile_setting_graph)
        // The start destination is changed before the graph is set on the controller. Setting the
        // graph is what navigates to the start, so changing it afterwards would leave the graph's
        // declared start as the first screen.
        graph.setStartDestination(R.id.resourceIdD50)
        host.navController.graph = graph
        idleBriefly(1000)

        val sections = (host.childFragmentManager.fragments.last() as ProfileFaqFragment).binding.recyclerView
        // The list fills asynchronously from the server. A view holder taken before both seeded
        // sections arrive could be missing.
        waitFor { sections.adapter?.itemCount == 2 }
        tap(sections.findViewHolderForAdapterPosition(1)!!.itemView)
        idleBriefly(1000)

        // If the tap did not navigate, this cast fails with a ClassCastException instead of
        // reaching a later assertion.
        val questions = host.childFragmentManager.fragments.last() as digital.neobank.features.profile.faq.ProfileFaqQuestionAnswerFragment
        val rows: RecyclerView = questions.binding.recyclerView
        waitFor { rows.adapter?.itemCount == 1 }
        // the screen shows the section's questions alone (no other screen's words or button under them)
        assertEquals(listOf(R.id.recycler_view), (0 until questions.binding.root.childCount).map { questions.binding.root.getChildAt(it) }.filter { it.isShown }.map { it.id })
        val row = rows.findViewHolderForAdapterPosition(0) as FaqQuestionViewHolder
        assertEquals("What is the daily limit?", row.binding.label1.text.toString())
        // The answer starts collapsed (GONE). The icon tap is what expands it, and the check uses
        // a freshly fetched view holder because rebinding may have replaced the row's views.
        assertEquals(View.GONE, row.binding.label2.visibility)
        tap(row.binding.icon)
        idleBriefly(1000)
        val answer: TextView = (rows.findViewHolderForAdapterPosition(0) as FaqQuestionViewHolder).binding.label2
        assertEquals(View.VISIBLE, answer.visibility)
        assertEquals("It depends on the account.", answer.text.toString())
    }
}
