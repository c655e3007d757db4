/*
 * Binds the search bar layout with bindSearchView, then drives it through its input and its two
 * icons while counting calls to the typed, clear and back callbacks. The second icon clears the
 * text and then hides itself. The first icon clears the text and hides the whole bar.
 */
package digital.neobank.core.extentions

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.SearchFieldBinding
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search bar reports what is typed, shows its clear icon only with text, and closes on back. */
@RunWith(RobolectricTestRunner::class)
class SearchBarTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)

    @Test
    fun typingClearingAndBack() {
        val bar = SearchFieldBinding.inflate(LayoutInflater.from(context))
        val typed = mutableListOf<String>()
        var cleared = 0
        var back = 0
        // The trailing lambda receives each text change, and the back and clear events increment
        // their counters.
        bar.bindSearchView("hint", backEvent = { back++ }, clearSearchEvent = { cleared++ }) { typed += it }

        bar.input.setText("ali")
        assertEquals(View.VISIBLE, bar.secondIcon.visibility)
        bar.secondIcon.performClick()
        // Clearing sets the input to empty, so the typed callback also hears the empty text.
        assertEquals(listOf("ali", ""), typed)
        assertEquals(View.GONE, bar.secondIcon.visibility)
        assertEquals(1, cleared)

        bar.input.setText("x")
        bar.firstIcon.performClick()
        assertEquals("", bar.input.text.toString())
        assertEquals(View.GONE, bar.container.visibility)
        assertEquals(1, back)
    }
}
