/*
 * Checks that the standing-order graph's first screen lists an order that the fake bank server
 * holds for the signed-in session. The test registers a session and creates one order through the
 * repository that Koin provides, all before the graph opens, so the order is already on the server
 * when the list asks for it. It then reads the list's first row and checks that row's labels and
 * values, the toolbar title and the screen's only button. Last, it taps that button and expects
 * the destinations-numbers screen.
 */
package digital.neobank.features.standingOrder

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.standingOrder.smart.StandingOrderDestinationsNumbersFragment
import digital.neobank.shownButtons
import digital.neobank.shownWords
import digital.neobank.features.standingOrder.orderList.StandingOrderListAdapter
import digital.neobank.features.standingOrder.orderList.StandingOrderTransferOrderListFragment
import digital.neobank.platform.AndroidApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The standing-order list screen (the graph's start) shows the customer's orders from the bank. */
@RunWith(RobolectricTestRunner::class)
class StandingOrderListTest : BankServerTest() {

    @Test
    fun theListShowsTheCustomersOrders() {
        // The server keys the session by this token. The app's authToken is set to the same string
        // so that every call the app makes belongs to this session.
        server.addSession("so-list", "0499370811", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "so-list"
        val repository = GlobalContext.get().get<StandingOrderRepository>()
        // runBlocking holds the test until the order exists, so the list cannot load before it.
        runBlocking { repository.createStandingOrder(StandingOrderCreateRequest(amount = 120000.0, destination = "0101234567", destinationDescription = "Rent")) }

        openGraph(R.navigation.standing_order_nav_graph)
        val list = awaitScreen<StandingOrderTransferOrderListFragment>()
        val adapter = list.binding.recyclerView.adapter as StandingOrderListAdapter
        // findViewHolderForAdapterPosition returns null until row 0 is bound and laid out, so the
        // row's views are read only after this wait.
        waitFor { list.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }

        assertEquals(1, adapter.itemCount)
        val row = (list.binding.recyclerView.findViewHolderForAdapterPosition(0) as StandingOrderListAdapter.ViewHolder).binding
        // The row's amountText holds the disabledLabel string, not the amount. The amount appears
        // among the row's other words.
        assertEquals(list.getString(R.string.disabledLabel), row.amountText.text.toString())
        // the screen's own title, each of the row's values beside its label, and the button that opens a new order
        assertEquals("Standing orders", list.baseBinding.toolbar.txtToolbarTitle.text.toString())
        // shownWords gives the row's texts in on-screen order. The 120000.0 sent above is shown
        // with a grouping comma and no decimals, as "120,000".
        assertEquals(listOf(list.getString(R.string.disabledLabel), "Amount", "120,000", "Repeats", "Next transfer"), shownWords(row.root))
        assertEquals(listOf("New standing order"), shownButtons(list.binding.root))
        tap(list.binding.button)
        awaitScreen<StandingOrderDestinationsNumbersFragment>()
    }
}
