/*
 * Exercises the nested profile list adapters without hosting them in an activity.
 * ProfileGroupAdapter holds a list of row groups, and each group view holder carries an inner
 * ProfileSettingsAdapter. A row's click reaches an ActionsBinding listener according to the row's
 * ProfileSealedOption. The second test binds one row holder to two items in turn.
 */
package digital.neobank.features.profile

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A tapped row of the profile lists calls the listener member of its own option. */
@RunWith(RobolectricTestRunner::class)
class ProfileRowsTest {

    /**
     * Shared by all the taps of one test. JUnit creates a new instance for each test, so it starts
     * empty every time.
     */
    private val calls = mutableListOf<String>()

    private fun tap(option: ProfileSealedOption) {
        // Views are inflated under the app theme instead of the bare application context.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val groups = ProfileGroupAdapter()
        groups.setOnClickListener(object : ActionsBinding {
            override fun onThemeClick() { calls += "theme" }
            override fun onSignOutClick() { calls += "signOut" }
            override fun onContactSyncChanged(isChecked: Boolean) { calls += "biometric $isChecked" }
        })
        // One group holding one row, whose onClick is the option under test.
        groups.submitList(listOf(listOf(ProfileAdapterState(infoTitle = "row", onClick = option))))
        val group = groups.onCreateViewHolder(FrameLayout(context), 0)
        groups.onBindViewHolder(group, 0)
        // No layout pass runs, so the inner list's adapter is read from the bound group holder and
        // its row is created and bound by hand.
        val rows = group.binding.recyclerView.adapter as ProfileSettingsAdapter
        val row = rows.onCreateViewHolder(group.binding.recyclerView, 0)
        rows.onBindViewHolder(row, 0)
        row.itemView.performClick()
    }

    @Test
    fun eachOptionReachesItsOwnMember() {
        tap(ProfileSealedOption.Theme)
        tap(ProfileSealedOption.SignOut)
        tap(ProfileSealedOption.Biometric)
        tap(ProfileSealedOption.DefaultOption)
        // DefaultOption records nothing and Biometric reports true, so exactly three entries
        // appear, in tap order.
        assertEquals(listOf("theme", "signOut", "biometric true"), calls)
    }

    @Test
    fun aRowHiddenForOneItemIsShownAgainForTheNext() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
        val rows = ProfileSettingsAdapter()
        // The first item hides its row through visibleBioMetric = false. Rebinding the same holder
        // to the second item must make it visible again, as happens with a recycled holder.
        rows.submitItems(listOf(ProfileAdapterState(infoTitle = "hidden", visibleBioMetric = false), ProfileAdapterState(infoTitle = "shown")))
        val row = rows.onCreateViewHolder(FrameLayout(context), 0)
        rows.onBindViewHolder(row, 0)
        rows.onBindViewHolder(row, 1)
        assertEquals(View.VISIBLE, row.binding.rowLayout.visibility)
    }
}
