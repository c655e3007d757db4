package digital.neobank.features.standingOrder

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import calendar.persian.PersianGregorianCalendar
import com.google.gson.JsonObject
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.standingOrder.orderList.StandingOrderTransferOrderListFragment
import digital.neobank.platform.AndroidApplication
import java.util.Calendar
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
 * The smart flow's created order opens on its schedule (the graph's standingOrderCompareFragment, where
 * StandingOrderActivity goes once the order is pending): the bank's periods are offered, the monthly one
 * takes a start date from the picker and a repeat count from the wheel, and the schedule saved with the
 * option's id leads on to the order's details.
 */
@RunWith(RobolectricTestRunner::class)
class StandingOrderDateSettingsTest : BankServerTest() {

    /**
     * Builds one schedule option as the server serves it; every option allows a start date up to
     * 30 days ahead and up to 12 transactions.
     */
    private fun option(id: String, type: String, title: String, order: Int) = JsonObject().apply {
        addProperty("id", id); addProperty("scheduleType", type); addProperty("title", title)
        addProperty("viewOrder", order); addProperty("maximumStartDateInDays", 30); addProperty("maximumNumberOfTransaction", 12)
    }

    @Test
    fun aMonthlyScheduleIsSavedAndTheDetailsFollow() {
        server.addSession("so-dates", "0499370844", "Sara", "Karimi")
        // Daily has viewOrder 1 and monthly 2, so monthly is expected at position 1, which the
        // bind below checks by its title.
        server.setStandingOrderScheduleOptions(listOf(option("opt-monthly", "MONTHLY", "Every month", 2), option("opt-daily", "DAILY", "Every day", 1)))
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "so-dates"
        // fold maps a failed create to null, so the cast and !! throw here instead of letting the
        // test go on without an id.
        val id = runBlocking {
            (GlobalContext.get().get<StandingOrderRepository>().createStandingOrder(
                StandingOrderCreateRequest(amount = 90000.0, destination = "0107654321", destinationDescription = "Gym")
            ).fold({ null }, { it }) as StandingOrderListItem).id!!
        }

        openGraph(R.navigation.standing_order_nav_graph)
        val list = awaitScreen<StandingOrderTransferOrderListFragment>()
        waitFor { list.viewModel.progressFlag.value == false }
        list.viewModel.setPendingTransactionId(id)
        graphHost.navController.navigate(R.id.standingOrderCompareFragment)

        val dates = awaitScreen<StandingOrderDateSettingsFragment>()
        val periods = dates.binding.topList
        waitFor { periods.adapter?.itemCount == 2 && dates.viewModel.progressFlag.value == false }
        shadowOf(Looper.getMainLooper()).idle()
        // A fresh holder is created and bound to position 1, so the click goes through the
        // listener the adapter binds.
        val adapter = periods.adapter as StandingOrderDateSettingsFragment.PeriodAdapter
        val monthly = adapter.onCreateViewHolder(periods, 0)
        adapter.onBindViewHolder(monthly, 1)
        assertEquals("Every month", monthly.binding.text.text.toString())
        monthly.binding.card.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(dates.getString(R.string.hintMonthsPeriod), dates.binding.secondLayout.hint.toString())

        dates.binding.firstInput.performClick()
        // Accepting the picker's default gives tomorrow's date, which the startDate check below
        // expects.
        tapInDialog(dates.getString(R.string.labelAccept))
        waitFor { dates.binding.firstInput.text.toString().isNotEmpty() }
        dates.binding.secondInput.performClick()
        // The wheel's default selection gives one repeat, matching numberOfTransactions of 1.
        tapInDialog(dates.getString(R.string.picker_select))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dates.binding.submitButton.isEnabled)

        dates.binding.submitButton.performClick()
        awaitScreen<StandingOrderDetailsFragment>()
        val order = server.standingOrder("so-dates", id)!!
        // Locale.ENGLISH keeps the formatted digits ASCII, so the string compares with the
        // server's zero-padded year-month-day startDate.
        val tomorrow = PersianGregorianCalendar().apply { add(Calendar.DAY_OF_MONTH, 1) }
        assertEquals("opt-monthly", order.get("scheduleOptionId").asString)
        assertEquals("Every month", order.get("scheduleTypeTitle").asString)
        assertEquals(1, order.get("numberOfTransactions").asInt)
        assertEquals("%04d-%02d-%02d".format(Locale.ENGLISH, tomorrow.getYear(), tomorrow.getMonth(), tomorrow.getDay()), order.get("startDate").asString)
    }
}
