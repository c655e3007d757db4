/*
 * Exercises the points history reached from the pointing system's main screen: seeded entries are
 * listed, one is opened, the list is filtered by state, and a date range is narrowed. Each test
 * seeds its own session and history. It waits for the main screen's total to show the seeded
 * points, then taps through to the history, details or filter screens. The filter tests make the
 * graph's host the primary navigation fragment before navigating. pickers and pickDate work
 * together to drive the filter's date dialogs, finding the dialog's NumberPicker wheels in view
 * order.
 */
package digital.neobank.features.newPointingSystem.history

import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.newPointingSystem.PointingSystemMainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The main screen's history row lists the customer's points history as the bank holds it; a tapped entry opens its details. */
@RunWith(RobolectricTestRunner::class)
class PointsHistoryTest : BankServerTest() {

    @Test
    fun theHistoryListsTheEntriesAndATappedOneOpensItsDetails() {
        server.addSession("points-history", "0499370881", "Sara", "Karimi")
        server.setPoints("points-history", 900)
        server.addPointGroup("points-history", "REWARDS", "Rewards", 900)
        server.addPointGroupItem("points-history", "REWARDS", "Top-ups", 900)
        // h-1 is a gain whose two sub-amounts (400 + 200 = 600) the details screen lists. h-2 is a
        // spend with no sub-amounts, and only h-1's details are checked.
        server.addPointHistory("points-history", "h-1", "GAIN", "ACTIVE", 600, "+", "Top-up reward", "REWARDS",
            "1403/02/10", "1404/02/10", mapOf("Top-ups" to 400L, "Bills" to 200L))
        server.addPointHistory("points-history", "h-2", "DIRECT_SPEND", "USED", 150, "-", "Spent on a loan", "REWARDS",
            "1403/03/01", "1403/03/01")
        openGraph(R.navigation.pointing_system_nav_graph, "points-history")
        val main = awaitScreen<PointingSystemMainFragment>()
        waitFor { main.binding.subheading.text.toString() == "900" }
        main.binding.pointHistoryViewGroup.performClick()

        val history = awaitScreen<NewPointingSystemHistoryFragment>()
        val list = history.binding.recyclerView
        // Waits for the first row's view holder as well as the count, because the click below
        // needs a laid-out row, not only adapter data.
        waitFor { (list.adapter?.itemCount ?: 0) == 2 && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(2, list.adapter!!.itemCount)
        idleBriefly()
        // Position 0 is expected to be h-1, the entry that the details assertions below describe.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val details = awaitScreen<NewPointingSystemDetailsFragment>()
        waitFor { details.binding.tertiaryText.text.toString() == "Top-up reward" }
        waitFor { details.viewModel.progressFlag.value != true }
        idleBriefly()
        assertEquals("Top-up reward", details.binding.tertiaryText.text.toString())
        // For h-1, the seeded sign "+" and amount 600 are shown joined as "+600".
        assertEquals("+600", details.binding.priceText.text.toString())
        assertEquals("1404/02/10", details.binding.tvExpirationDateValue.text.toString())
        // The details list holds h-1's two seeded sub-amounts, Top-ups and Bills.
        assertEquals(2, details.binding.list.adapter!!.itemCount)
    }

    @Test
    fun theFilterKeepsTheEntriesOfTheStatePicked() {
        server.addSession("points-filter", "0499370882", "Sara", "Karimi")
        server.setPoints("points-filter", 900)
        server.addPointGroup("points-filter", "REWARDS", "Rewards", 900)
        server.addPointGroupItem("points-filter", "REWARDS", "Top-ups", 900)
        server.addPointHistory("points-filter", "f-1", "GAIN", "ACTIVE", 600, "+", "Top-up reward", "REWARDS", "1403/02/10", "1404/02/10")
        server.addPointHistory("points-filter", "f-2", "DIRECT_SPEND", "USED", 150, "-", "Spent on a loan", "REWARDS", "1403/03/01", "1403/03/01")
        openGraph(R.navigation.pointing_system_nav_graph, "points-filter")
        // NewPointingSystemActivity's navigateToGraph makes its host the primary one, so the filter's back returns to the history.
        graphHost.parentFragmentManager.beginTransaction().setPrimaryNavigationFragment(graphHost).commitNow()
        val main = awaitScreen<PointingSystemMainFragment>()
        waitFor { main.binding.subheading.text.toString() == "900" }
        main.binding.pointHistoryViewGroup.performClick()
        val history = awaitScreen<NewPointingSystemHistoryFragment>()
        waitFor { (history.binding.recyclerView.adapter?.itemCount ?: 0) == 2 }
        waitFor { history.viewModel.progressFlag.value != true }
        idleBriefly()

        // The toolbar's left image opens the filter screen.
        history.baseBinding.toolbar.leftImg.performClick()
        val filter = awaitScreen<NewPointingSystemFilterFragment>()
        idleBriefly()
        // Picks the USED state. Of the two seeded entries only f-2 is USED, so the filtered
        // history expects one row and one chip for the applied filter.
        filter.binding.chipStatusUsed.performClick()
        idleBriefly()
        assertEquals(true, filter.binding.btnSubmitFilters.isEnabled)
        filter.binding.btnSubmitFilters.performClick()

        // The history is awaited again after the filter's submit returns to it.
        val filtered = awaitScreen<NewPointingSystemHistoryFragment>()
        waitFor { filtered.binding.recyclerView.adapter?.itemCount == 1 }
        assertEquals(1, filtered.binding.recyclerView.adapter!!.itemCount)
        assertEquals(1, filtered.binding.chipGroup.childCount)
    }

    /**
     * Collects every NumberPicker under v, depth-first in child order. A view that is neither a
     * picker nor a group contributes an empty list.
     */
    private fun pickers(v: View): List<NumberPicker> =
        if (v is NumberPicker) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { pickers(g.getChildAt(it)) } } ?: emptyList()

    /** Picks [y]/[m]/[d] in the date picker [field] opens, as the date picker's wheels and its button take it. */
    private fun pickDate(field: View, y: Int, m: Int, d: Int) {
        // The dialog showing before the tap is kept so that the wait below can tell the newly
        // opened date dialog apart from any earlier one.
        val before = ShadowDialog.getLatestDialog()
        tap(field)
        waitFor { ShadowDialog.getLatestDialog().let { it !== before && it?.isShowing == true } }
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // Takes the first three pickers found as year, month and day, in that order. A dialog with
        // fewer than three pickers throws here on destructuring.
        val (year, month, day) = pickers(picker.window!!.decorView)
        year.value = y; month.value = m; day.value = d
        // The positive button confirms the picked date into the field.
        tap(picker.getButton(AlertDialog.BUTTON_POSITIVE))
        idleBriefly()
    }

    @Test
    fun aRangeOfSeveralDaysCanBeApplied() {
        server.addSession("points-range", "0499370885", "Sara", "Karimi")
        server.setPoints("points-range", 900)
        server.addPointGroup("points-range", "REWARDS", "Rewards", 900)
        server.addPointGroupItem("points-range", "REWARDS", "Top-ups", 900)
        // Only one entry is seeded, so the history below waits for a count of 1.
        server.addPointHistory("points-range", "r-1", "GAIN", "ACTIVE", 600, "+", "Top-up reward", "REWARDS", "1403/02/10", "1404/02/10")
        openGraph(R.navigation.pointing_system_nav_graph, "points-range")
        graphHost.parentFragmentManager.beginTransaction().setPrimaryNavigationFragment(graphHost).commitNow()
        val main = awaitScreen<PointingSystemMainFragment>()
        waitFor { main.binding.subheading.text.toString() == "900" }
        tap(main.binding.pointHistoryViewGroup)
        val history = awaitScreen<NewPointingSystemHistoryFragment>()
        waitFor { (history.binding.recyclerView.adapter?.itemCount ?: 0) == 1 }
        waitFor { history.viewModel.progressFlag.value != true }
        idleBriefly()

        tap(history.baseBinding.toolbar.leftImg)
        val filter = awaitScreen<NewPointingSystemFilterFragment>()
        idleBriefly()
        // From the first to the twentieth of the month: the range stands, with no range error.
        pickDate(filter.binding.etFromData, 1403, 2, 1)
        // The end date, the 20th, is later than the start date, the 1st. So secondLayout is
        // expected to show no error, and submit is expected to be enabled.
        pickDate(filter.binding.etToDate, 1403, 2, 20)
        assertNull(filter.binding.secondLayout.error)
        assertTrue(filter.binding.btnSubmitFilters.isEnabled)
    }
}
