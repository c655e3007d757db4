/*
 * Seeds one standing order through StandingOrderRepository and schedules it to start today in the
 * Persian calendar. It then opens the order list, taps the toolbar's middle icon and checks the
 * calendar screen's single row and where tapping it leads. Creating and scheduling run inside
 * runBlocking before the graph opens, so the calendar's first load already sees the order. The
 * last check ties the tapped row back to the created order through the view model's pending id.
 */
package digital.neobank.features.standingOrder

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import calendar.persian.PersianGregorianCalendar
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.standingOrder.orderList.StandingOrderTransferOrderListFragment
import digital.neobank.platform.AndroidApplication
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The order list's calendar icon opens the calendar of coming transfers: the bank's transfer of an order
 * scheduled for today is listed under today's date, and tapping it opens the order's details.
 */
@RunWith(RobolectricTestRunner::class)
class StandingOrderCalendarTest : BankServerTest() {

    @Test
    fun todaysTransferIsListedOnTheCalendar() {
        server.addSession("so-calendar", "0499370833", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "so-calendar"
        val repository = GlobalContext.get().get<StandingOrderRepository>()
        val today = PersianGregorianCalendar()
        val id = runBlocking {
            val created = repository.createStandingOrder(
                StandingOrderCreateRequest(amount = 150000.0, destination = "0107654321", destinationDescription = "Gym")
            ).fold({ null }, { it }) as StandingOrderListItem
            // Zero-padded year-month-day from the Persian calendar, with the ENGLISH locale
            // keeping ASCII digits; year 1403, month 8, day 5 would give 1403-08-05.
            val start = "%04d-%02d-%02d".format(Locale.ENGLISH, today.getYear(), today.getMonth(), today.getDay())
            repository.updateSchedule(created.id!!, StandingOrderScheduleRequest(startDate = start, title = "Gym fee"))
            created.id!!
        }

        openGraph(R.navigation.standing_order_nav_graph)
        val list = awaitScreen<StandingOrderTransferOrderListFragment>()
        // Waits for both the icon's visibility and the end of loading, so the click is not made on
        // a hidden view.
        waitFor { list.baseBinding.toolbar.middleImg.visibility == View.VISIBLE && list.viewModel.progressFlag.value == false }
        shadowOf(Looper.getMainLooper()).idle()
        list.baseBinding.toolbar.middleImg.performClick()

        val calendar = awaitScreen<StandingOrderCalenderFragment>()
        val tasks = calendar.binding.list
        waitFor { (tasks.adapter?.itemCount ?: 0) > 0 && calendar.viewModel.progressFlag.value == false }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, tasks.adapter!!.itemCount)
        assertTrue(calendar.binding.dateText.text.toString().contains(today.getMonthName()))
        // Creates and binds a holder by hand from the adapter, so the row's views can be read
        // without a layout pass.
        val row = (tasks.adapter as TaskAdapter).onCreateViewHolder(tasks, 0)
        tasks.adapter!!.onBindViewHolder(row, 0)
        assertEquals("Gym fee", row.binding.detailText.text.toString())
        // The amount label is compared character for character, in the digits the row renders.
        assertEquals("\u06F1\u06F5\u06F0,\u06F0\u06F0\u06F0", row.binding.labelText.text.toString())

        row.binding.root.performClick()
        awaitScreen<StandingOrderDetailsFragment>()
        // Tapping the row leaves the tapped order's id pending in the view model.
        assertEquals(id, calendar.viewModel.getPendingTransactionId())
    }
}
