package digital.neobank.features.intro

import android.view.View
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.register.SignUpActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The intro's four pages: its button steps through them, and on the last one starts sign-up (FromIntro). */
@RunWith(RobolectricTestRunner::class)
class IntroPagesTest : BankServerTest() {

    @Test
    fun theButtonStepsThroughThePagesAndTheLastOneOpensSignUp() {
        server.addSession("intro-token", "0499370860", "Sara", "Karimi") // the host asks for sign-in without one
        openGraph(R.navigation.intro_graph, "intro-token")
        val intro = awaitScreen<IntroContainerFragment>()
        waitFor { intro.binding.pager.width > 0 } // laid out: the first page's button listener is set by the pager's scroll callback
        // Page 0: the pager's button has its words, the page's own unhandled button is not shown, the dots sit above the button.
        assertEquals(intro.getString(R.string.intro_next), intro.binding.title.text.toString())
        assertTrue(intro.binding.title.width > 0)
        waitFor { (intro.fragments[0] as IntroPageOneFragment).view != null }
        assertEquals(View.GONE, (intro.fragments[0] as IntroPageOneFragment).binding.actionButton.visibility)
        assertTrue(intro.binding.indicator.bottom <= intro.binding.title.top && intro.binding.pager.bottom <= intro.binding.indicator.top)
        repeat(3) { page ->
            assertEquals(page, intro.binding.pager.currentItem)
            intro.binding.title.performClick()
            idleBriefly(600)
        }
        assertEquals(3, intro.binding.pager.currentItem)
        assertEquals(intro.getString(R.string.intro_start), intro.binding.title.text.toString())

        intro.binding.title.performClick()
        val started = shadowOf(intro.requireActivity()).nextStartedActivity
        assertEquals(SignUpActivity::class.java.name, started.component?.className)
        assertTrue(started.getBooleanExtra("FromIntro", false))
        assertTrue(intro.requireActivity().isFinishing)
    }
}
