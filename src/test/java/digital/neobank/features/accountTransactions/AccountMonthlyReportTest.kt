/*
 * Opens an account's transactions the way the navigator does. openAccountTransactions starts an
 * activity, and its intent, retargeted at the test's Host, carries the extras from which the
 * transaction graph is created. The list is awaited with its rows loaded before its report icon is
 * tapped. The report screen is then checked on its totals, its month name and the bar chart's data
 * sets. openTransactions packs this setup for the later tests, which cover an account with no
 * transactions and a report reloaded after signing in again.
 */
package digital.neobank.features.accountTransactions

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.navigation.AppFlowNavigator
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The transactions list's report icon opens the account's monthly report (ReportAccountFragment) for
 * the account the navigator's openAccountTransactions hands the activity: the month's deposits and
 * withdrawals and the daily bar chart.
 */
@RunWith(RobolectricTestRunner::class)
class AccountMonthlyReportTest : BankServerTest() {

    private val app get() = ApplicationProvider.getApplicationContext<AndroidApplication>()

    @Test
    fun theReportShowsTheMonthsTotalsAndTheChart() {
        server.addSession("acc-report", "0499370875", "Sara", "Karimi")
        // Three transactions on two days of 1403/05: a 250,000 credit on the 1st, and debits of
        // 40,000 and 15,000 on the 3rd.
        server.addAccount("acc-report", 75L, "1002003075", 1_000_000.0, null)
        server.addAccountTransaction("acc-report", "1002003075", 250_000, "CREDIT", "PAYA", "1403-05-01", "salary")
        server.addAccountTransaction("acc-report", "1002003075", 40_000, "DEBIT", "CARD", "1403-05-03", "groceries")
        server.addAccountTransaction("acc-report", "1002003075", 15_000, "DEBIT", "CARD", "1403-05-03", "bakery")

        KoinJavaComponent.get<AppFlowNavigator>(AppFlowNavigator::class.java)
            .openAccountTransactions("1002003075", "DIGITAL", 75L, "")
        // The intent the navigator just started, read back from the application's shadow.
        val opened = shadowOf(app).nextStartedActivity
        // LaunchGuard keeps AccountTransactionActivity closed here: its intent and graph are hosted on the test's host.
        app.authToken = "acc-report"
        // Intent(opened) keeps the navigator's extras, and setClass only changes the activity
        // started to Host.
        val host = Robolectric.buildActivity(Host::class.java, Intent(opened).setClass(app, Host::class.java)).setup().get()
        graphHost = NavHostFragment.create(R.navigation.account_transaction_graph, opened.extras)
        // commitNow attaches the graph's host synchronously rather than on a later pass of the
        // looper.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()

        val list = awaitScreen<AccountTransactionsFragment>()
        // Waits for all three rows and for loading to end, so the report icon isn't tapped
        // mid-load.
        waitFor { list.binding.rcAccountTransactions.adapter?.itemCount == 3 && list.viewModel.loading.value != true }
        idleBriefly()
        list.baseBinding.toolbar.middleImg.performClick() // the report icon
        idleBriefly()

        val report = awaitScreen<ReportAccountFragment>()
        // The totals trace as +250,000 from the one credit and -55,000 from 40,000 + 15,000 in
        // debits. Mordad is the fifth Persian month, the month of the 1403-05 dates.
        waitFor { report.binding.barChartContainer.visibility == View.VISIBLE && report.binding.tvAccountReportMonthlyDeposit.text.contains("Mordad") &&
            report.binding.tvAccountReportMonthlyIncrease.text.toString() == "+250,000" && report.binding.tvAccountReportMonthlyDecrease.text.toString() == "-55,000" }
        idleBriefly()
        assertEquals("1002003075", report.binding.tvAccountNumber.text.toString())
        assertTrue(report.binding.tvAccountReportMonthlyDeposit.text.toString(), report.binding.tvAccountReportMonthlyDeposit.text.contains("Mordad"))
        assertEquals("+250,000", report.binding.tvAccountReportMonthlyIncrease.text.toString())
        assertEquals("-55,000", report.binding.tvAccountReportMonthlyDecrease.text.toString())
        // Two days, a credit and a debit bar each.
        assertEquals(listOf(2, 2), report.binding.barChartReports.data!!.dataSets.map { it.entries.size })
        // The second data set's second entry is the 3rd day's debits: 40,000 + 15,000.
        assertEquals(55_000f, report.binding.barChartReports.data!!.dataSets[1].entries[1].y)
    }

    /** Opens the transactions list of [account] (id [id]) as the navigator hands it to the activity, signed in as [token]. */
    private fun openTransactions(token: String, account: String, id: Long): Host {
        KoinJavaComponent.get<AppFlowNavigator>(AppFlowNavigator::class.java).openAccountTransactions(account, "DIGITAL", id, "")
        val opened = shadowOf(app).nextStartedActivity
        // Set after the navigator call and before the host is built, in the same order as the
        // first test.
        app.authToken = token
        val host = Robolectric.buildActivity(Host::class.java, Intent(opened).setClass(app, Host::class.java)).setup().get()
        graphHost = NavHostFragment.create(R.navigation.account_transaction_graph, opened.extras)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        return host
    }

    @Test
    fun anAccountWithoutTransactionsOpensItsReportWithoutAChart() {
        server.addSession("acc-report-empty", "0499370876", "Sara", "Karimi")
        server.addAccount("acc-report-empty", 76L, "1002003076", 0.0, null)
        openTransactions("acc-report-empty", "1002003076", 76L)

        val list = awaitScreen<AccountTransactionsFragment>()
        waitFor { list.binding.llNoAccountTransaction.visibility == View.VISIBLE }
        list.baseBinding.toolbar.middleImg.performClick() // the report icon
        val report = awaitScreen<ReportAccountFragment>()
        // Waits until the report's transaction list has loaded, so the chart's GONE state is
        // checked after the result and not before it.
        waitFor { report.viewModel.transactionListLiveData.value != null }
        idleBriefly()
        assertEquals("1002003076", report.binding.tvAccountNumber.text.toString())
        assertEquals(View.GONE, report.binding.barChartContainer.visibility)
    }

    @Test
    fun aRefreshedReportKeepsItsChartsScaleAndBars() {
        server.addSession("acc-report-again", "0499370877", "Sara", "Karimi")
        server.addAccount("acc-report-again", 77L, "1002003077", 1_000_000.0, null)
        server.addAccountTransaction("acc-report-again", "1002003077", 250_000, "CREDIT", "PAYA", "1403-05-01", "salary")
        server.addAccountTransaction("acc-report-again", "1002003077", 40_000, "DEBIT", "CARD", "1403-05-03", "groceries")
        val host = openTransactions("acc-report-again", "1002003077", 77L)

        val list = awaitScreen<AccountTransactionsFragment>()
        waitFor { list.binding.rcAccountTransactions.adapter?.itemCount == 2 && list.viewModel.loading.value != true }
        idleBriefly()
        list.baseBinding.toolbar.middleImg.performClick() // the report icon
        val report = awaitScreen<ReportAccountFragment>()
        // The chart view is kept; its data object is what changes on reload.
        val chart = report.binding.barChartReports
        waitFor { report.binding.barChartContainer.visibility == View.VISIBLE }
        idleBriefly()
        val first = chart.data!!
        val bars = { chart.data!!.dataSets.map { set -> set.entries.map { it.y } } }
        // The right axis's maximum and every bar height, as first drawn.
        val shown = listOf(chart.axisRight.axisMaximum, bars())

        host.onComplete() // signed in again: the report reloads and draws its chart anew
        // Identity comparison: waits until new chart data replaces the first instance.
        waitFor { chart.data !== first }
        idleBriefly()
        // The reload must give the same scale and bars, not summed or rescaled values.
        assertEquals(shown, listOf(chart.axisRight.axisMaximum, bars()))
    }
}
