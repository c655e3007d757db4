/*
 * Seeds two saved destinations of different types, one SHEBA and one BANK_ACCOUNT, and reaches the
 * destinations screen through the order list's add button. The first test narrows the list with
 * the SHEBA chip and picks the remaining row. It catches the result with a listener on the graph
 * host's child fragment manager, owned by the list fragment. The second test turns on select mode,
 * checks all rows and deletes them. It then confirms on the server that nothing is left and that
 * the screen shows its empty state. Each test uses its own session token, so their seeded
 * destinations stay apart.
 */
package digital.neobank.features.standingOrder

import android.os.Bundle
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.standingOrder.orderList.StandingOrderTransferOrderListFragment
import digital.neobank.features.standingOrder.smart.StandingOrderDestinationsNumbersFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The list's add button opens a new order's destinations: the customer's saved destinations with
 * their type chips; a chip narrows the list, and a picked destination goes back to the list with
 * its number (fragment result "248"); in select mode (the toolbar's select icon) the checked ones (check-all)
 * are deleted with the bank once confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class StandingOrderDestinationsTest : BankServerTest() {

    @Test
    fun theAddButtonListsTheSavedDestinationsAndOneIsPicked() {
        server.addSession("so-dest", "0499370824", "Sara", "Karimi")
        server.addBank(7L, "Bank Seven", listOf("627412"))
        server.addFavoriteDestination("so-dest", "SHEBA", "IR070120000000001234567890", "Reza Ahmadi", "Bank Seven")
        server.addFavoriteDestination("so-dest", "BANK_ACCOUNT", "0107654321", "Mina Jafari", "Neobank")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "so-dest"

        openGraph(R.navigation.standing_order_nav_graph)
        val list = awaitScreen<StandingOrderTransferOrderListFragment>()
        var picked: Bundle? = null
        // Registered before leaving the list, with the list as lifecycle owner, so the result is
        // delivered once the list is started again.
        graphHost.childFragmentManager.setFragmentResultListener("248", list) { _, result -> picked = result }
        assertEquals(true, list.binding.button.isEnabled)
        list.binding.button.performClick()
        val destinations = awaitScreen<StandingOrderDestinationsNumbersFragment>()
        val rows = destinations.binding.rcFavoriteShebaList
        // Both seeded destinations must be listed before a chip narrows them, so the drop to one
        // row comes from the filter.
        waitFor { rows.adapter?.itemCount == 2 }
        assertEquals(true, destinations.binding.chipGroup.isShown)

        destinations.binding.chipSheba.performClick()
        // Idles so the chip's filtering runs before the row count is read.
        idleBriefly()
        waitFor { rows.adapter?.itemCount == 1 }
        // Lays out the list so position 0 can have a bound holder; if none is returned, one is
        // created and bound by hand.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        val row = rows.findViewHolderForAdapterPosition(0) ?: rows.adapter!!.let { a ->
            (a as RecyclerView.Adapter<RecyclerView.ViewHolder>).onCreateViewHolder(rows, 0).also { a.onBindViewHolder(it, 0) } }
        row.itemView.performClick()
        awaitScreen<StandingOrderTransferOrderListFragment>()
        waitFor { picked != null }
        // The picked SHEBA comes back without its IR prefix: IR070120000000001234567890 is handed
        // back as 070120000000001234567890.
        assertEquals("070120000000001234567890", picked!!.getString("EXTRA_INTRA_ACCOUNT_NUMBER"))
    }

    @Test
    fun selectModesCheckAllDeletesTheSavedDestinations() {
        server.addSession("so-dest-del", "0499370825", "Sara", "Karimi")
        server.addBank(7L, "Bank Seven", listOf("627412"))
        server.addFavoriteDestination("so-dest-del", "SHEBA", "IR070120000000001234567890", "Reza Ahmadi", "Bank Seven")
        server.addFavoriteDestination("so-dest-del", "BANK_ACCOUNT", "0107654321", "Mina Jafari", "Neobank")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "so-dest-del"

        openGraph(R.navigation.standing_order_nav_graph)
        awaitScreen<StandingOrderTransferOrderListFragment>().binding.button.performClick()
        val destinations = awaitScreen<StandingOrderDestinationsNumbersFragment>()
        val rows = destinations.binding.rcFavoriteShebaList
        waitFor { rows.adapter?.itemCount == 2 }

        // The left toolbar icon turns on select mode, which shows check-all and each row's
        // checkbox.
        destinations.baseBinding.toolbar.leftImg.performClick()
        idleBriefly()
        val checkAll = destinations.binding.layoutSearchSelect.checkAllSelect
        assertEquals(true, checkAll.isShown)
        waitFor { rows.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<CheckBox>(R.id.checkBox)?.isShown == true }
        assertEquals(true, rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<CheckBox>(R.id.checkBox)!!.isShown) // each row's own tick
        // With nothing checked the bottom button is disabled. Checking all enables it, and in this
        // mode its tap leads to the delete confirmation.
        assertEquals(false, destinations.binding.btnAddFavoriteShebaAccount.isEnabled)
        checkAll.performClick()
        assertEquals(true, destinations.binding.btnAddFavoriteShebaAccount.isEnabled)
        destinations.binding.btnAddFavoriteShebaAccount.performClick()
        tapInDialog(destinations.getString(R.string.confirm))

        // Checks the deletion on the server first and then the list's own refresh, so each is
        // verified on its own.
        waitFor { server.favoriteDestinations("so-dest-del").isEmpty() }
        assertEquals(0, server.favoriteDestinations("so-dest-del").size)
        waitFor { rows.adapter?.itemCount == 0 }
        assertEquals(true, destinations.binding.llNoAccounts.isShown)
    }
}
