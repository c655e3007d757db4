/*
 * Walks the emailed-statement request through its screens against the test bank server. A session
 * is seeded, the report graph is opened for account 0101234567 and the email is verified. The main
 * page, the request form and the submit screen are then driven in turn. Each dialog is confirmed
 * only once a new one is showing, so the latest dialog is captured before the click that opens the
 * next. The request the server records is read back field by field.
 */
package digital.neobank.features.accountTransactionReportExport

import android.view.View
import androidx.core.os.bundleOf
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.profile.ProfileApiService
import digital.neobank.features.profile.VerifyEmailRequestDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import persiandate.PersianDateAdapter

/**
 * The emailed statement: with a verified email the main page leads to the request form (dates,
 * transactions, format), whose request is confirmed and sent; the success dialog leads back to the
 * main page.
 */
@RunWith(RobolectricTestRunner::class)
class StatementByEmailTest : BankServerTest() {

    /**
     * Waits until the latest dialog is another instance than before and is showing, so a dialog
     * left over from an earlier step is never the one confirmed.
     */
    private fun confirmLatestDialog(before: android.app.Dialog?) {
        waitFor { ShadowDialog.getLatestDialog().let { it !== before && it?.isShowing == true } }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOptionalDialogConfirm)!!.performClick()
    }

    @Test
    fun theRequestedStatementIsSentForTheAccount() {
        server.addSession("statement-mail", "0499370812", "Sara", "Karimi")
        openGraph(R.navigation.account_transaction_report_graph, "statement-mail", bundleOf("accountNumber" to "0101234567"))
        // Run blocking so the email is verified before the page is awaited; without it the icon
        // opens the unverified-email dialog that StatementMainPageTest checks.
        runBlocking { GlobalContext.get().get<ProfileApiService>().verifyEmail(VerifyEmailRequestDto("1234")) }
        val page = awaitScreen<AccountTransactionsReportMainPage>()

        var before = ShadowDialog.getLatestDialog()
        page.binding.sectionOne.actionIcon.performClick()
        confirmLatestDialog(before)

        val form = awaitScreen<TransactionReportExportRequestFragment>()
        // The true listener sets the start date and the false one the end date: 1405/1/5 comes
        // back as fromDate 1405-01-05 and 1405/2/1 as toDate 1405-02-01.
        TransactionReportExportRequestFragment.DateSelectionListener(true, form)
            .onDateSelected(PersianDateAdapter().apply { setDateFields(1405, 1, 5) })
        TransactionReportExportRequestFragment.DateSelectionListener(false, form)
            .onDateSelected(PersianDateAdapter().apply { setDateFields(1405, 2, 1) })
        // The first and fourth boxes come out as CREDIT and PDF in the sent request.
        form.binding.firstCheckBox.isChecked = true
        form.binding.fourthCheckBox.isChecked = true
        form.binding.button.performClick()

        val submit = awaitScreen<TransactionReportExportRequestSubmitFragment>()
        assertEquals("1405-01-05", submit.binding.tvStartGDate.text.toString())
        // Captured again before sending, so the success dialog is told apart from the first
        // dialog.
        before = ShadowDialog.getLatestDialog()
        submit.binding.btnRenewSubmitWage.performClick()
        // The request leaves asynchronously, so it is awaited here; single() then also fails if it
        // was sent twice.
        waitFor { server.transactionReports("statement-mail").isNotEmpty() }
        val sent = server.transactionReports("statement-mail").single()
        assertEquals(listOf("CREDIT", "PDF", "0101234567", "1405-01-05", "1405-02-01"),
            listOf("transactionType", "documentType", "accountNumber", "fromDate", "toDate").map { sent[it].asString })
        confirmLatestDialog(before)
        awaitScreen<AccountTransactionsReportMainPage>()
    }
}
