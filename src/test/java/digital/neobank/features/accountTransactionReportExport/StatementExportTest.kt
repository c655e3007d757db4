/*
 * Calls the report view model's export directly, signed in through the app's auth token, and reads
 * the requests the test server records for that session. export waits for each request to arrive,
 * so the two calls land in the server's list in call order.
 */
package digital.neobank.features.accountTransactionReportExport

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The statement export of AccountTransactionsReportExportActivity's view model: with no type or
 * format chosen the request still goes out, as debit transactions in Excel.
 */
@RunWith(RobolectricTestRunner::class)
class StatementExportTest : BankServerTest() {

    /**
     * Counts the recorded requests first, then pumps the main looper until one more arrives or ten
     * seconds pass. A timeout isn't reported here but shows up in the later assertions.
     */
    private fun export(viewModel: AccountTransactionReportViewModel, credit: Boolean, debit: Boolean, excel: Boolean, pdf: Boolean) {
        val sent = server.transactionReports("report-token").size
        viewModel.exportAccountTransactionReport("1405/01/01", "1405/02/01", credit, debit, excel, pdf, "0101234567")
        val deadline = System.currentTimeMillis() + 10_000
        while (server.transactionReports("report-token").size == sent && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun noChoiceExportsDebitsInExcelAndBothJoinInEnumOrder() {
        server.addSession("report-token", "0499370899", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "report-token"
        val viewModel = GlobalContext.get().get<AccountTransactionReportViewModel>()

        export(viewModel, credit = false, debit = false, excel = false, pdf = false)
        export(viewModel, credit = true, debit = true, excel = true, pdf = true)

        // Destructuring takes the first two recorded requests, in the order the exports ran.
        val (none, both) = server.transactionReports("report-token")
        assertEquals(listOf("DEBIT", "EXCEL", "0101234567"),
            listOf(none["transactionType"].asString, none["documentType"].asString, none["accountNumber"].asString))
        // With every box ticked, the values are joined by commas: CREDIT,DEBIT and EXCEL,PDF.
        assertEquals(listOf("CREDIT,DEBIT", "EXCEL,PDF"), listOf(both["transactionType"].asString, both["documentType"].asString))
    }
}
