/*
 * Takes one order from the list to its details, then to the transaction PIN, with a transfer
 * reason the customer picks. The server holds two reasons, so the details keep Confirm disabled
 * until a reason is chosen. The test picks the second row of the reason dialog and confirms it. It
 * then expects the reason field to show that reason's title and Confirm to be enabled. Before the
 * row is clicked, the order is created through the repository and given a schedule through the
 * list's view model. Confirm must store the reason's code on the server and open the PIN screen,
 * whose layout and settings link are checked as well.
 */
package digital.neobank.features.standingOrder

import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.standingOrder.orderList.StandingOrderListAdapter
import digital.neobank.features.standingOrder.orderList.StandingOrderTransferOrderListFragment
import digital.neobank.platform.AndroidApplication
import digital.neobank.shownWords
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * With several transfer reasons the order's details leave the reason to the customer: the one
 * picked in the reason dialog is saved with the bank (PUT …/reason) and the transaction PIN follows.
 */
@RunWith(RobolectricTestRunner::class)
class StandingOrderReasonPickTest : BankServerTest() {

    @Test
    fun aPickedReasonIsSavedAndThePinFollows() {
        server.addSession("so-reason", "0499370823", "Ali", "Rahimi")
        // Two reasons rather than one, so the choice is left to the customer and Confirm starts
        // disabled.
        server.addTransferReason("RENT", "Rent", "Monthly rent")
        server.addTransferReason("FAMILY", "Family", "To family")
        server.setTransactionPin("so-reason", "246810")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "so-reason"
        val created = runBlocking {
            GlobalContext.get().get<StandingOrderRepository>()
                .createStandingOrder(StandingOrderCreateRequest(amount = 200000.0, destination = "0107654322", destinationDescription = "Home"))
        }
        // fold turns a failed creation into null. Casting null to the non-null
        // StandingOrderListItem then throws, so the test stops here rather than later at a missing
        // id.
        val id = (created.fold({ null }, { it }) as StandingOrderListItem).id!!

        openGraph(R.navigation.standing_order_nav_graph)
        val list = awaitScreen<StandingOrderTransferOrderListFragment>()
        // Schedules 3 transactions titled "Family" on the created order before its row is opened.
        list.viewModel.updateSchedule(id, StandingOrderScheduleRequest(numberOfTransactions = 3, title = "Family"))
        val adapter = list.binding.recyclerView.adapter as StandingOrderListAdapter
        // Waits both for the list to load and for scheduleEvents to hold the outcome of the update
        // above.
        waitFor { adapter.itemCount > 0 && list.viewModel.scheduleEvents.value != null }
        // Makes and binds a holder for position 0 directly, so there is no need to wait for
        // layout. Clicking its root runs the adapter's click handling for the first order.
        val row = adapter.onCreateViewHolder(list.binding.recyclerView, 0)
        adapter.onBindViewHolder(row, 0)
        row.binding.root.performClick()
        val details = awaitScreen<StandingOrderDetailsFragment>()
        assertEquals(false, details.binding.btnConfirm.isEnabled)

        // The two entries match the two reasons added to the server. The field is clicked only
        // once they are there, so the dialog has both to list.
        waitFor { details.viewModel.standingOrderCache.value?.size == 2 }
        details.binding.etReason.performClick()
        var dialog = ShadowDialog.getLatestDialog()
        // The dialog is looked up again on each poll, because it may not exist yet right after the
        // click.
        waitFor { dialog = ShadowDialog.getLatestDialog(); dialog?.findViewById<RecyclerView>(R.id.rcOptionalRadioDialog)?.adapter?.itemCount == 2 }
        val radios = dialog.findViewById<RecyclerView>(R.id.rcOptionalRadioDialog)!!
        val radioRow = radios.adapter!!.onCreateViewHolder(radios, 0)
        // Position 1 is the second reason added, FAMILY. Its radio is clicked on a holder made for
        // this purpose.
        radios.adapter!!.onBindViewHolder(radioRow, 1)
        radioRow.itemView.findViewById<android.view.View>(R.id.rowRadioButton)!!.performClick()
        idleBriefly()
        dialog.findViewById<android.view.View>(R.id.btnConfirm)!!.performClick()
        idleBriefly()
        // The field shows the reason's title ("Family"), while the server gets its code
        // ("FAMILY").
        assertEquals("Family", details.binding.etReason.text.toString())
        assertEquals(true, details.binding.btnConfirm.isEnabled)

        details.binding.btnConfirm.performClick()
        val pin = awaitScreen<StandingOrderTransactionPinFragment>()
        assertEquals("FAMILY", server.standingOrder("so-reason", id)!!.get("reason").asString)

        // the PIN screen asks for the PIN, Submit stands below the field, and the PIN settings link says so and opens them
        assertEquals("Enter your transaction PIN", shownWords(pin.binding.root).first())
        // getLocationInWindow writes x then y into the array; index 1 is the view's top in window
        // coordinates.
        fun top(v: android.view.View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        // Submit must start at or below the field's bottom. Example: a field whose top is 400 and
        // height is 120 puts Submit's top at 520 or more.
        assertTrue(top(pin.binding.submitButton) >= top(pin.binding.pinField) + pin.binding.pinField.height)
        assertEquals("Transaction PIN settings", pin.binding.fifthText.text.toString())
        tap(pin.binding.fifthText)
        // The settings link opens its target by starting an activity whose data is this URI.
        assertEquals("examplebank://transaction-pin", shadowOf(pin.requireActivity()).nextStartedActivity.dataString)
    }
}
