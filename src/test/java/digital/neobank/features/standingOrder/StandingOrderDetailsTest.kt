package digital.neobank.features.standingOrder

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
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
import org.robolectric.shadows.ShadowDialog

/**
 * An order picked on the list opens its details with the bank's one transfer reason filled in; its
 * confirmation saves the reason, and the transaction PIN submits the order, whose first transfer date
 * is shown before the list comes back.
 */
@RunWith(RobolectricTestRunner::class)
class StandingOrderDetailsTest : BankServerTest() {

    @Test
    fun anOrderIsConfirmedFromItsDetailsWithTheTransactionPin() {
        server.addSession("so-details", "0499370822", "Sara", "Karimi")
        server.addTransferReason("RENT", "Rent", "Monthly rent")
        server.setTransactionPin("so-details", "246810")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "so-details"
        val created = runBlocking {
            GlobalContext.get().get<StandingOrderRepository>()
                .createStandingOrder(StandingOrderCreateRequest(amount = 300000.0, destination = "0107654321", destinationDescription = "Flat"))
        }
        val id = (created.fold({ null }, { it }) as StandingOrderListItem).id!!

        val activity = openGraph(R.navigation.standing_order_nav_graph).requireActivity()
        val list = awaitScreen<StandingOrderTransferOrderListFragment>()
        list.viewModel.updateSchedule(id, StandingOrderScheduleRequest(numberOfTransactions = 6, title = "Rent"))
        val adapter = list.binding.recyclerView.adapter as StandingOrderListAdapter
        waitFor { adapter.itemCount > 0 && list.viewModel.scheduleEvents.value != null }

        val row = adapter.onCreateViewHolder(list.binding.recyclerView, 0)
        adapter.onBindViewHolder(row, 0)
        row.binding.root.performClick()
        val details = awaitScreen<StandingOrderDetailsFragment>()
        waitFor { details.binding.etReason.text.toString().isNotEmpty() }

        assertEquals("Rent", details.binding.tvTopicTransfer.text.toString())
        assertEquals("Flat", details.binding.tvDestinationDescription.text.toString())
        assertEquals("Rent", details.binding.etReason.text.toString())
        assertEquals(true, details.binding.btnConfirm.isEnabled)

        details.binding.btnConfirm.performClick()
        val pin = awaitScreen<StandingOrderTransactionPinFragment>()
        assertEquals("RENT", server.standingOrder("so-details", id)!!.get("reason").asString)
        pin.binding.pinField.setText("246810")
        pin.binding.submitButton.performClick()
        val dateTitle = activity.getString(R.string.first_transaction_date_title)
        fun firstDateDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            ?.takeIf { it.findViewById<TextView>(R.id.txtOptionalDialogTitle)?.text == dateTitle }?.findViewById<View>(R.id.btnOptionalDialogConfirm)
        waitFor { firstDateDialog() != null }

        assertEquals("ACTIVE", server.standingOrder("so-details", id)!!.get("status").asString)
        firstDateDialog()!!.performClick()
        awaitScreen<StandingOrderTransferOrderListFragment>()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
