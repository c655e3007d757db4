/*
 * Before the graph opens, creates an order through StandingOrderRepository to a PAYA IBAN. It then
 * switches the server's schedule options to one custom option and updates the schedule with two
 * chosen dates. The list's first row is bound by hand and tapped to open the details. Once the
 * server lookups have filled the fields, they are checked against the seeded values. Confirming
 * stores the reason on the server and opens the PIN screen. Submitting the seeded PIN makes the
 * order ACTIVE and raises a first-date dialog, whose confirm button leads back to the list.
 */
package digital.neobank.features.standingOrder

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount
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
 * An order picked on the list opens its details (its amount, destination's holder and first date, as the list
 * and the bank give them) with the bank's one transfer reason filled in; its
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
        server.addIbanHolder("IR070120000000009876543210", "Reza Ahmadi", "Bank Seven")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "so-details"
        // An order created and scheduled earlier (the smart flow's steps), still NEW.
        val repository = GlobalContext.get().get<StandingOrderRepository>()
        val created = runBlocking {
            repository.createStandingOrder(StandingOrderCreateRequest(amount = 300000.0, destination = "070120000000009876543210", destinationDescription = "Flat"))
        }
        // fold turns a failed creation into null, so the cast fails instead of the test going on
        // without an id.
        val id = (created.fold({ null }, { it }) as StandingOrderListItem).id!!
        // On the bank's custom option, as the date settings send a schedule on chosen dates.
        server.setStandingOrderScheduleOptions(listOf(com.google.gson.JsonObject().apply {
            addProperty("id", "opt-custom"); addProperty("scheduleType", "CUSTOM"); addProperty("title", "On chosen dates")
        }))
        // Two transaction dates with numberOfTransactions 2. tvLastPayDate ends up holding the
        // earlier date and tvFirstPayDate the later one, as the checks below show.
        runBlocking { repository.updateSchedule(id, StandingOrderScheduleRequest(numberOfTransactions = 2, scheduleOptionId = "opt-custom", transactionDates = listOf("1403-08-01", "1403-09-01"), title = "Rent")) }

        val activity = openGraph(R.navigation.standing_order_nav_graph).requireActivity()
        val list = awaitScreen<StandingOrderTransferOrderListFragment>()
        val adapter = list.binding.recyclerView.adapter as StandingOrderListAdapter
        waitFor { adapter.itemCount > 0 }

        // Binds row 0 by hand and taps its root; it is this session's only order.
        val row = adapter.onCreateViewHolder(list.binding.recyclerView, 0)
        adapter.onBindViewHolder(row, 0)
        row.binding.root.performClick()
        val details = awaitScreen<StandingOrderDetailsFragment>()
        // Waits for all three server-filled values together: the reason, the holder from the IBAN
        // lookup, and the title of the custom option.
        waitFor { details.binding.etReason.text.toString().isNotEmpty() && details.binding.tvSourceUserName.text.toString() == "Reza Ahmadi" && details.binding.tvStandingOrderType.text.toString() == "On chosen dates" }

        assertEquals(300000.0.formatAmount(), details.binding.tvAmount.text.toString())
        assertEquals("Reza Ahmadi", details.binding.tvSourceUserName.text.toString())
        assertEquals("1403-08-01", details.binding.tvLastPayDate.text.toString())
        assertEquals("Rent", details.binding.tvTopicTransfer.text.toString())
        assertEquals("Flat", details.binding.tvDestinationDescription.text.toString())
        // each value with its label: a PAYA order's IBAN and its owner, the schedule, its first and last dates
        fun label(value: View) = ((value.parent as android.view.ViewGroup).getChildAt(0) as TextView).text.toString()
        // Labels are checked in screen order; tvLastPayDate sits under the first-date label and
        // tvFirstPayDate under the last-date label.
        assertEquals(listOf("Amount", "Destination IBAN", "IBAN owner", "Schedule", "First transfer date", "Last transfer date", "Topic",
            "Description in the destination's statement"),
            details.binding.run { listOf(tvAmount, destinationNumberTextView, tvSourceUserName, tvStandingOrderType, tvLastPayDate, tvFirstPayDate,
                tvTopicTransfer, tvDestinationDescription) }.map { label(it) })
        // The IBAN is split: tvIR holds the prefix and destinationNumberTextView the number
        // without it.
        assertEquals(listOf("IR", "070120000000009876543210", "On chosen dates", "1403-09-01"),
            details.binding.run { listOf(tvIR, destinationNumberTextView, tvStandingOrderType, tvFirstPayDate) }.map { it.text.toString() })
        assertEquals("Save the destination in my list", details.binding.tvSave.text.toString())
        // The checkbox carries no text of its own; its caption is tvSave.
        assertEquals("", details.binding.cbSave.text.toString())
        assertEquals("Rent", details.binding.etReason.text.toString())
        assertEquals(true, details.binding.btnConfirm.isEnabled)

        details.binding.btnConfirm.performClick()
        val pin = awaitScreen<StandingOrderTransactionPinFragment>()
        // By the time the PIN screen is up, the reason is already stored on the order, under its
        // code rather than its title.
        assertEquals("RENT", server.standingOrder("so-details", id)!!.get("reason").asString)
        pin.binding.pinField.setText("246810")
        pin.binding.submitButton.performClick()
        val dateTitle = activity.getString(R.string.first_transaction_date_title)
        // Matches only a showing dialog whose title is the first-date title, so an earlier dialog
        // is not taken for it.
        fun firstDateDialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            ?.takeIf { it.findViewById<TextView>(R.id.txtOptionalDialogTitle)?.text == dateTitle }?.findViewById<View>(R.id.btnOptionalDialogConfirm)
        waitFor { firstDateDialog() != null }

        // The PIN submission has made the order ACTIVE by the time the dialog appears.
        assertEquals("ACTIVE", server.standingOrder("so-details", id)!!.get("status").asString)
        // The expected message is the first-date string resource filled with the earlier chosen
        // date.
        assertEquals(activity.getString(R.string.first_transaction_date_message, "1403-08-01"),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtOptionalDialogMessage)!!.text.toString())
        firstDateDialog()!!.performClick()
        awaitScreen<StandingOrderTransferOrderListFragment>()
        // Idles once more so the list's pending main-thread work finishes inside the test.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
