package digital.neobank.features.standingOrder

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.standingOrder.autoTransferList.StandingOrderAutoTransferListFragment
import digital.neobank.features.standingOrder.autoTransferList.notDonLlst.AutoTransferNotDoneFragment
import digital.neobank.features.standingOrder.autoTransferList.notDonLlst.StandingOrderAutoTransferNotDoneDetailsFragment
import digital.neobank.features.standingOrder.orderList.StandingOrderListAdapter
import digital.neobank.features.standingOrder.orderList.StandingOrderTransferOrderListFragment
import digital.neobank.platform.AndroidApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * A submitted order picked on the list opens its transfers; its failed transfer opens its details, whose cancel,
 * once confirmed, has the bank cancel it and shows it cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class StandingOrderTransfersTest : BankServerTest() {

    @Test
    fun aFailedTransferOfAnOrderIsCancelledFromItsTransfers() {
        server.addSession("so-transfers", "0499370831", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "so-transfers"
        val repository = GlobalContext.get().get<StandingOrderRepository>()
        val id = runBlocking {
            val created = repository.createStandingOrder(StandingOrderCreateRequest(amount = 150000.0, destination = "0101234567", destinationDescription = "Rent"))
            (created.fold({ null }, { it }) as StandingOrderListItem).id!!.also { repository.submitStandingOrder(it) }
        }
        server.addStandingOrderTransfer("so-transfers", id, "tr-1", "COMPLETED", "1403/01/05")
        server.addStandingOrderTransfer("so-transfers", id, "tr-2", "FAILED", "1403/02/05", "Not enough balance")

        openGraph(R.navigation.standing_order_nav_graph)
        val list = awaitScreen<StandingOrderTransferOrderListFragment>()
        val adapter = list.binding.recyclerView.adapter as StandingOrderListAdapter
        waitFor { adapter.itemCount > 0 }
        val row = adapter.onCreateViewHolder(list.binding.recyclerView, 0)
        adapter.onBindViewHolder(row, 0)
        row.binding.root.performClick()

        val transfers = awaitScreen<StandingOrderAutoTransferListFragment>()
        fun notDone() = transfers.childFragmentManager.fragments.filterIsInstance<AutoTransferNotDoneFragment>().firstOrNull { it.view != null }
        waitFor { (notDone()?.binding?.rcFailedTransaction?.findViewHolderForAdapterPosition(0)) != null }
        assertEquals(1, notDone()!!.failedAdapter.itemCount)
        notDone()!!.binding.rcFailedTransaction.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val details = awaitScreen<StandingOrderAutoTransferNotDoneDetailsFragment>()
        assertEquals("Not enough balance", details.binding.itemTime.text.toString())
        details.binding.btnCancel.performClick()
        tapInDialog(details.getString(R.string.resourceIdConfirm))
        waitFor { !details.binding.btnCancel.isShown }

        assertEquals("CANCELED", server.standingOrderTransfer("so-transfers", "tr-2")!!.get("status").asString)
        assertEquals(details.getString(R.string.standing_order_status_cancelled), details.binding.titleText.text.toString())
        assertFalse(details.binding.btnPayment.isShown)
    }
}
