/*
 * Walks the list of the customer's collaterals through a filter and into a cheque's details. The
 * seeded session owns one completed cheque collateral and one active promissory note, so the paged
 * list first shows two rows. The toolbar's left image opens the filter screen, where chip3 narrows
 * the list to the cheque, leaving one row and one chip. Tapping the remaining row must open the
 * cheque's details showing the seeded sixteen-digit cheque id.
 */
package digital.neobank.features.collatral

import android.widget.FrameLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.extentions.navigateToGraph
import digital.neobank.features.collatral.cheque.ChequeDetailsFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The customer's collaterals (CollateralActivity opens them for a loan's "my collaterals", FlowType2.MY_COLLATERAL):
 * the list from the bank, the filter screen narrowing it to electronic cheques, and a cheque's details from its row.
 */
@RunWith(RobolectricTestRunner::class)
class MyCollateralsFilterTest : BankServerTest() {

    @Test
    fun filteredToChequesTheChequeOpensItsDetails() {
        server.addSession("my-collaterals", "0499370880", "Sara", "Karimi")
        // The Sayad cheque record shares its id with the collateral cheque added below; that id is
        // what the details screen is checked for at the end.
        server.addSayadCheque(
            "6543210987654321", "11223344", 80_000_000, "1404/09/30", "Sara Karimi", "0499370880",
            "09121234567", "IR820540102680020817909002", "Bankino", "10100999999"
        )
        server.addCollateralCheque("my-collaterals", "6543210987654321", "Installment loan", "COMPLETED")
        server.addCollateral("my-collaterals", "PROMISSORY_NOTE", 120_000_000, "ACTIVE", "Electronic promissory note", "Vamino", "epn-7")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "my-collaterals"

        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.findViewById<FrameLayout>(android.R.id.content)!!.addView(FrameLayout(activity).apply { id = R.id.navHostFragment })
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.navHostFragment, graphHost).commitNow()
        // Starting on collateralDetailFragment shows CollateralMyCollateralsFragment, the
        // customer's collaterals, as the next wait confirms.
        activity.navigateToGraph(R.id.navHostFragment, R.navigation.navCollateral, R.id.collateralDetailFragment)

        var mine = awaitScreen<CollateralMyCollateralsFragment>()
        // Both rows must be loaded in the paging adapter and progress must have ended before the
        // filter is opened.
        waitFor { mine.pagingDataAdapter.itemCount == 2 && mine.viewModel.progressFlag.value != true }
        idleBriefly()
        mine.baseBinding.toolbar.leftImg.performClick()

        val filter = awaitScreen<CollateralMyCollateralsFilterFragment>()
        filter.binding.chip3.performClick()
        // Apply is pressed only after it becomes enabled following the chip choice.
        waitFor { filter.binding.btnApply.isEnabled }
        filter.binding.btnApply.performClick()

        // The list fragment is looked up again instead of reused, so the checks below run on
        // whichever list fragment is current after the filter.
        mine = awaitScreen<CollateralMyCollateralsFragment>()
        // One row, the cheque, and one chip in the chip group, which shows the applied filter.
        waitFor { mine.pagingDataAdapter.itemCount == 1 && mine.binding.chipGroup.childCount == 1 }
        assertEquals(1, mine.pagingDataAdapter.itemCount)
        idleBriefly()
        val list = mine.binding.rcHistoryList
        // The list needs a manual measure and layout before its first row's view holder can be
        // found and clicked.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val details = awaitScreen<ChequeDetailsFragment>()
        // The details load after the screen opens, so the test waits for the id text before
        // asserting it.
        waitFor { details.binding.tvChequeIdResult.text.toString() == "6543210987654321" }
        assertEquals("6543210987654321", details.binding.tvChequeIdResult.text.toString())
    }
}
