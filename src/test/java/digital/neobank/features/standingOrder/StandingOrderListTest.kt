package digital.neobank.features.standingOrder

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.SummaryCardBinding
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.standingOrder.orderList.StandingOrderListAdapter
import digital.neobank.features.standingOrder.orderList.StandingOrderTransferOrderListFragment
import digital.neobank.platform.AndroidApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The standing-order list screen (the graph's start) shows the customer's orders from the bank. */
@RunWith(RobolectricTestRunner::class)
class StandingOrderListTest : BankServerTest() {

    @Test
    fun theListShowsTheCustomersOrders() {
        server.addSession("so-list", "0499370811", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "so-list"
        val repository = GlobalContext.get().get<StandingOrderRepository>()
        runBlocking { repository.createStandingOrder(StandingOrderCreateRequest(amount = 120000.0, destination = "0101234567", destinationDescription = "Rent")) }

        openGraph(R.navigation.standing_order_nav_graph)
        val list = awaitScreen<StandingOrderTransferOrderListFragment>()
        val adapter = list.binding.recyclerView.adapter as StandingOrderListAdapter
        waitFor { adapter.itemCount > 0 }

        assertEquals(1, adapter.itemCount)
        val row = adapter.onCreateViewHolder(list.binding.recyclerView, 0)
        adapter.onBindViewHolder(row, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(list.getString(R.string.disabledLabel), (row.binding as SummaryCardBinding).amountText.text.toString())
    }
}
