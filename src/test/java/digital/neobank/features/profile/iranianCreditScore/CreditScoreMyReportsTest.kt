/*
 * Drives the credit score home to its reports list and then to one report's details, against the
 * test bank server seeded with two reports for one session. The list is forced through a measure
 * and layout pass so its view holders exist. Rows are then read and clicked by adapter position,
 * and the details screen's texts are checked against the values the expired report was seeded
 * with.
 */
package digital.neobank.features.profile.iranianCreditScore

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.BankServerTest
import digital.neobank.R
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The credit score home's reports item (IranianCreditScoreActivity's graph): the customer's reports as the bank
 * lists them, newest first; an expired report opens its details (badge, score, id and dates).
 */
@RunWith(RobolectricTestRunner::class)
class CreditScoreMyReportsTest : BankServerTest() {

    @Test
    fun myReportsListTheBanksReportsAndAnExpiredOneOpensItsDetails() {
        server.addSession("ics-reports", "0499370882", "Sara", "Karimi")
        // Seeded first, so it is expected as the older report, at position 1. The details screen
        // later shows this score, badge and id, and an expiration date one month after this
        // creation date.
        server.addCreditScoreReport("ics-reports", "EXPIRED", 640, "B2", LocalDate.of(2026, 9, 1), "ICS-4410")
        server.addCreditScoreReport("ics-reports", "FAILED")
        openGraph(R.navigation.iranian_credit_score_graph, "ics-reports")
        val home = awaitScreen<IranianCreditScoreHomeFragment>()
        waitFor { home.viewModel.progressFlag.value != true }
        idleBriefly()

        home.binding.myReportsContainer.performClick()
        val reports = awaitScreen<IranianCreditScoreMyReportsFragment>()
        val list = reports.binding.recyclerView
        // Both reports must be in the adapter before the layout pass, or position 1 would have no
        // view holder.
        waitFor { list.adapter != null && list.adapter!!.itemCount >= 2 }
        idleBriefly()
        // Without an explicit measure and layout the RecyclerView binds no rows, so
        // findViewHolderForAdapterPosition returns null and the cast in row() throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1000, list.measuredHeight)
        fun row(i: Int) = list.findViewHolderForAdapterPosition(i) as IcsReportMappers.ReportViewHolder
        // Newest first: the failed inquiry, then the expired report.
        assertEquals(reports.getString(R.string.ics_status_failed), row(0).statusView.text.toString())
        assertEquals(reports.getString(R.string.ics_status_expired), row(1).statusView.text.toString())

        row(1).itemView.performClick()
        val expired = awaitScreen<IranianCreditScoreExpiredFragment>()
        idleBriefly()
        assertEquals("640", expired.binding.tvScoreValue.text.toString())
        assertEquals("B2", expired.binding.tvLevel.text.toString())
        assertEquals("ICS-4410", expired.binding.tvUniqueIDValue.text.toString())
        assertEquals("2026-09-01", expired.binding.tvCreateDateValue.text.toString())
        assertEquals("2026-10-01", expired.binding.tvExpirationDateValue.text.toString())
        assertEquals(expired.getString(R.string.text_ics_expired), expired.binding.tvStatus.text.toString())
    }
}
