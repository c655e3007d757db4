/*
 * Opens the report graph for one account without verifying the session's email, then checks the
 * main page's two rows. The email row's icon shows a dialog titled with the unverified-email
 * string. Once that dialog is cancelled, the follow-up row navigates to the printed statements'
 * follow-up screen.
 */
package digital.neobank.features.accountTransactionReportExport

import android.widget.TextView
import androidx.core.os.bundleOf
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.accountTransactionReportExport.followUpTransaction.AccountTransactionPrintReportsFollowUpFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The statement's main page (the report graph's first screen, AccountTransactionsReportExportActivity):
 * the emailed statement asks for a verified email first, and the follow-up row opens the printed
 * statements' follow-up.
 */
@RunWith(RobolectricTestRunner::class)
class StatementMainPageTest : BankServerTest() {

    @Test
    fun emailRowAsksForVerifiedEmailAndFollowUpRowOpensTheList() {
        server.addSession("statement-main", "0499370811", "Sara", "Karimi")
        openGraph(R.navigation.account_transaction_report_graph, "statement-main", bundleOf("accountNumber" to "0101234567"))
        val page = awaitScreen<AccountTransactionsReportMainPage>()
        // page.email is expected to hold the account number passed in the bundle.
        assertEquals("0101234567", page.email)

        // The dialog that is latest before the click, so the wait below only ends for a newly
        // shown one.
        val guard = ShadowDialog.getLatestDialog()
        page.binding.sectionOne.actionIcon.performClick()
        waitFor { ShadowDialog.getLatestDialog().let { it !== guard && it?.isShowing == true } }
        val title = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtOptionalDialogTitle)!!
        assertEquals(page.getString(R.string.resourceIdUnverifiedTitle), title.text.toString())
        // Cancelled so the dialog is closed before the follow-up row is tapped.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.btnOptionalDialogCancel)!!.performClick()

        page.binding.sectionTwo.followUpOnPrintedReportHistoryViewGroup.performClick()
        awaitScreen<AccountTransactionPrintReportsFollowUpFragment>()
    }
}
