/*
 * Checks that setStatus(FOCUS) shows each action of a follow-up row only when its label has text.
 * The labelled follow-up action keeps its text and icon visible. The cancellation has an empty
 * label, so it is hidden along with its button background.
 */
package digital.neobank.platform.custom_views

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A follow-up step in focus shows an action only when that action has a label. */
@RunWith(RobolectricTestRunner::class)
class CustomItemRowFollowAccountWithActionTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)

    @Test
    fun focusShowsTheLabelledActionAndHidesTheUnlabelledCancellation() {
        val row = CustomItemRowFollowAccountWithAction(context)
        row.binding.tvItemFollowAccountAction.text = "Follow up"
        // An empty label is the case that must hide both the cancellation text and
        // vBancelationBtnBackground.
        row.binding.tvItemFollowAccountCancelationAction.text = ""

        row.setStatus(CustomItemRowFollowAccountWithAction.Status.FOCUS)

        assertEquals(View.VISIBLE, row.binding.tvItemFollowAccountAction.visibility)
        assertEquals(View.VISIBLE, row.binding.imgItemFollowAccountAction.visibility)
        assertEquals(View.GONE, row.binding.tvItemFollowAccountCancelationAction.visibility)
        assertEquals(View.GONE, row.binding.vCancelationBtnBackground.visibility)
    }
}
