/*
 * Drives the whole printed-statement flow through real screens on the fake bank server. Dates are
 * chosen through the picker dialog and the request checkboxes are ticked; each following screen is
 * awaited and checked against both its views and what the server stored. One test covers a short
 * wallet paid through the gateway and its return intent, one a wallet that covers the fee, one the
 * English names step, and one a closed English notice followed by a second press. Helpers find the
 * number pickers, set dates, and host the graph in the report activity so gateway returns reach
 * it.
 */
package digital.neobank.features.accountTransactionReportExport

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.RelativeRowBinding3
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.accountTransactionReportExport.followUpTransaction.AccountTransactionPrintReportsFollowUpFragment
import digital.neobank.features.address.AddressFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The printed statement's request: the main page's printed row opens the request (its range from the
 * date picker, the transaction types, the language); the request is made with the bank, whose number
 * and pages the details screen shows, and its button leads to the statement's delivery address; the address
 * picked there is kept on the request, and the fee screen shows the bank's fee less the wallet's balance; its pay
 * submits the request, after a gateway top-up of the difference when the balance is short.
 */
@RunWith(RobolectricTestRunner::class)
class PrintStatementRequestTest : BankServerTest() {

    /**
     * Searches a view tree depth-first for NumberPickers, in child order. A view that is neither a
     * picker nor a group adds nothing.
     */
    private fun pickers(v: View): List<NumberPicker> =
        if (v is NumberPicker) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { pickers(g.getChildAt(it)) } } ?: emptyList()

    private fun pickDate(row: View, y: Int, m: Int, d: Int) {
        // The previous dialog is kept so the wait below only ends on a new dialog that is showing,
        // not on one left from an earlier pick.
        val before = ShadowDialog.getLatestDialog()
        row.performClick()
        waitFor { ShadowDialog.getLatestDialog().let { it !== before && it?.isShowing == true } }
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // The first three pickers found are taken as year, month and day, in that order; fewer
        // than three would throw on destructuring.
        val (year, month, day) = pickers(picker.window!!.decorView)
        year.value = y; month.value = m; day.value = d
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling after OK lets the chosen date reach the request screen before the next step reads
        // it.
        idleBriefly()
    }

    /** The report graph on its own activity (LaunchGuard's dialog shows over it), whose onNewIntent takes the gateway's return. */
    private fun openStatements(token: String, account: String) = run {
        // The token is set before the activity starts, so its first requests run under this
        // session.
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        Robolectric.buildActivity(AccountTransactionsReportExportActivity::class.java).setup().also {
            // The host is kept in graphHost and is given the account number as the graph's start
            // argument. The activity controller is returned so a test can pause, stop and restart
            // the activity.
            graphHost = NavHostFragment.create(R.navigation.account_transaction_report_graph, bundleOf("accountNumber" to account))
            it.get().supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        }
    }

    @Test
    fun aPersianStatementIsRequestedAndGoesOnToItsAddressAndFee() {
        server.addSession("print-request", "0499370815", "Sara", "Karimi")
        server.addAccount("print-request", 71L, "0101234567", 900_000.0, null)
        // Adds 25 debits dated 1404-02-01 to 1404-02-25, since it + 1 gives days 1 to 25. One
        // credit on 02-03 is added as well, and the debit-only request leaves it out.
        repeat(25) { server.addAccountTransaction("print-request", "0101234567", 1_000L, "DEBIT", "CARD", "1404-02-%02d".format(it + 1), "buy") }
        server.addAccountTransaction("print-request", "0101234567", 5_000L, "CREDIT", "PAYA", "1404-02-03", "salary")
        server.addUserAddress("print-request", "addr-9", "HOME_ADDRESS", "Tehran", "Tehran", "Vali-e Asr")
        // 12,000 in the wallet is below the fee, which sends this test through the gateway.
        server.setWalletBalance("print-request", 12_000.0)
        // The controller is kept for the lifecycle steps around the gateway return.
        val screens = openStatements("print-request", "0101234567")

        awaitScreen<AccountTransactionsReportMainPage>().binding.sectionTwo.printedReportViewGroup.performClick()
        val request = awaitScreen<TransactionReportPrintRequestFragment>()
        pickDate(request.binding.btnFilterAccountTransactionFromDate, 1404, 2, 1)
        pickDate(request.binding.btnFilterAccountTransactionToDate, 1404, 2, 30)
        // The request screen shows the picked date without zero padding, while the details screen
        // and the server use two-digit months and days.
        assertEquals("1404/2/1", request.binding.tvFromDate.text.toString())
        request.binding.chkDebit.performClick()
        request.binding.chkPersian.performClick()
        // With both dates, a type and a language chosen, the request button is enabled.
        assertTrue(request.binding.btnTransactionReportRequest.isEnabled)
        request.binding.btnTransactionReportRequest.performClick()

        val details = awaitScreen<AccountTransactionReportConfirmDetailsFragment>()
        // Waits for both the stored report and the page count, since the details screen fills in
        // after the server answers; 25 debits come to 2 pages.
        waitFor { server.printReports("print-request").isNotEmpty() && details.binding.detailText4.text.toString() == "2" }
        val sent = server.printReports("print-request").single()
        assertEquals(listOf("0101234567", "1404-02-01", "1404-02-30", "DEBIT", "PERSIAN"),
            listOf("accountNumber", "fromDate", "toDate", "transactionType", "reportLanguage").map { sent.get(it).asString })
        assertEquals("1404/02/01", details.binding.detailText2.text.toString())
        assertEquals("2", details.binding.detailText4.text.toString())
        // each value with its label beside it; one button, which goes on to the address
        assertEquals(listOf("From date", "To date", "Transactions", "Statement language", "Number of pages"),
            details.binding.run { listOf(detailText1, detailText6, detailText10, detailText8, detailText3) }.map { it.text.toString() })
        assertEquals("Continue", details.binding.actionButton.text.toString())
        // The details layout's second button is hidden, leaving a single way on.
        assertEquals(View.GONE, details.binding.root.findViewById<View>(R.id.detail_scroll_button)!!.visibility)

        assertTrue(details.binding.actionButton.isEnabled)
        details.binding.actionButton.performClick()
        // The address screen is taken without waiting for it to resume. Its arguments carry the
        // report's id and TRANSACTION_REPORT as addressNavigation.
        val address = awaitScreen<AddressFragment>(resumed = false)
        assertEquals(listOf(sent.get("id").asString, "TRANSACTION_REPORT"),
            listOf(address.requireArguments().getString("id"), address.requireArguments().getString("addressNavigation")))

        // The saved address addr-9 is the only row; tapping it and submitting stores its id on the
        // report.
        waitFor { address.binding.rcAddress.childCount == 1 }
        address.binding.rcAddress.getChildAt(0).performClick()
        address.binding.btnSubmitAddress.performClick()
        val fee = awaitScreen<TransactionsReportWageFragment>()
        assertEquals("addr-9", server.printReports("print-request").single().get("addressId").asString)
        // 2 pages at 5,000 and the posting at 20,000, less the wallet's 12,000
        waitFor { fee.binding.rvWageItems.childCount == 2 }
        // The value is the shortfall left to pay, grouped with commas.
        assertEquals("18,000", fee.binding.tvRenewPaymentValue.text.toString())
        // each fee line its own amount ("Amount:"), not a "total amount"
        assertEquals("مبلغ: 10,000", fee.binding.rvWageItems.getChildAt(0).findViewById<android.widget.TextView>(R.id.idSecondaryText)!!.text.toString())
        assertTrue(fee.binding.btnRenewSubmitWage.isEnabled)

        // Too little balance: the gateway tops up the difference, and its return link submits the request.
        fee.binding.btnRenewSubmitWage.performClick()
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        var page: Intent? = null
        // nextStartedActivity removes each started intent it returns, so earlier launches are
        // dropped while polling for the one whose path begins with /ipg/.
        waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.data?.path?.startsWith("/ipg/") == true }?.let { page = it }; page != null }
        // The page's last path segment is the charge id that the fake server looks up.
        val charge = server.charge(page!!.data!!.lastPathSegment!!)!!
        // The gateway is charged only the 18,000 shortfall, typed TRANSACTIONS_REPORT.
        assertEquals(listOf("18000", "TRANSACTIONS_REPORT"), listOf("amount", "paymentType").map { charge.get(it).asString })
        // Pausing and stopping the activity stands for leaving the app for the gateway page.
        screens.pause().stop()
        server.setWalletBalance("print-request", 30_000.0) // the top-up paid at the gateway
        // The return link is the charge's callback URL with success=true appended as its query.
        val back = Intent(Intent.ACTION_VIEW, Uri.parse(charge.get("callbackUrl").asString + "?success=true"))
        // The link must resolve to the report activity, whose onNewIntent takes it.
        assertEquals(AccountTransactionsReportExportActivity::class.java.name, app.packageManager.resolveActivity(back, 0)!!.activityInfo.name)
        // Restart and newIntent hand the link to the same activity before it resumes, as a return
        // from the gateway would.
        screens.restart().newIntent(back).resume()
        awaitScreen<AccountTransactionPrintReportsFollowUpFragment>()
        // The return submits the request, and the whole 30,000 fee comes out of the topped-up
        // 30,000 wallet, leaving 0.
        assertTrue(server.printReports("print-request").single().get("submitted").asBoolean)
        assertEquals(0.0, server.walletBalance("print-request"), 0.0)
    }

    @Test
    fun enoughBalancePaysTheFeeAndSubmitsTheStatement() {
        server.addSession("print-paid", "0499370817", "Sara", "Karimi")
        server.addAccount("print-paid", 73L, "0101234569", 900_000.0, null)
        server.addAccountTransaction("print-paid", "0101234569", 5_000L, "CREDIT", "PAYA", "1404-02-03", "salary")
        server.addUserAddress("print-paid", "addr-7", "WORK_ADDRESS", "Tehran", "Tehran", "Enghelab")
        // 40,000 covers the fee, so paying skips the gateway.
        server.setWalletBalance("print-paid", 40_000.0)
        openStatements("print-paid", "0101234569")

        awaitScreen<AccountTransactionsReportMainPage>().binding.sectionTwo.printedReportViewGroup.performClick()
        val request = awaitScreen<TransactionReportPrintRequestFragment>()
        pickDate(request.binding.btnFilterAccountTransactionFromDate, 1404, 2, 1)
        pickDate(request.binding.btnFilterAccountTransactionToDate, 1404, 2, 30)
        // Only the single credit is in the range and type, which gives 1 page.
        request.binding.chkCredit.performClick()
        request.binding.chkPersian.performClick()
        request.binding.btnTransactionReportRequest.performClick()
        val details = awaitScreen<AccountTransactionReportConfirmDetailsFragment>()
        waitFor { details.binding.detailText4.text.toString() == "1" }
        details.binding.actionButton.performClick()
        val address = awaitScreen<AddressFragment>(resumed = false)
        waitFor { address.binding.rcAddress.childCount == 1 }
        address.binding.rcAddress.getChildAt(0).performClick()
        address.binding.btnSubmitAddress.performClick()
        val fee = awaitScreen<TransactionsReportWageFragment>()
        waitFor { fee.binding.rvWageItems.childCount == 2 }

        // With enough balance, paying submits the request at once and lands on the follow-up list.
        fee.binding.btnRenewSubmitWage.performClick()
        val followUp = awaitScreen<AccountTransactionPrintReportsFollowUpFragment>()
        assertTrue(server.printReports("print-paid").single().get("submitted").asBoolean)
        // 1 page at 5,000 and the posting at 20,000, from the wallet's 40,000
        assertEquals(15_000.0, server.walletBalance("print-paid"), 0.0)

        // The follow-up lists the request: its date, language and status each in its own place, not drawn over each other.
        val row = { followUp.binding.listView.getChildAt(0)?.let { RelativeRowBinding3.bind(it) } }
        // Waits until the status text is set and laid out, so the hit rectangles compared below
        // have real sizes.
        waitFor { row()?.run { text5.text.isNotEmpty() && text5.width > 0 } == true }
        val shown = row()!!.run { listOf(text1, text3, text5) }
        // The language shows in Persian and the status as the state's input text; the date in
        // text1 is only checked for overlap.
        assertEquals(listOf("فارسی", TransactionReportHistoryState.WAIT_FOR_GENERATE.input), listOf(shown[1].text.toString(), shown[2].text.toString()))
        val places = shown.map { Rect().apply(it::getHitRect) }
        // Every pair of the three hit rectangles is checked for intersection, and the rectangles
        // are printed if any overlap.
        assertTrue(places.toString(), places.indices.all { i -> (0 until i).none { Rect.intersects(places[i], places[it]) } })
    }

    @Test
    fun anEnglishStatementTakesTheCustomersEnglishNamesBeforeItsAddress() {
        // No wallet balance or address is set here, since the test stops once the address screen
        // opens.
        server.addSession("print-english", "0499370816", "Sara", "Karimi")
        server.addAccount("print-english", 72L, "0101234568", 900_000.0, null)
        server.addAccountTransaction("print-english", "0101234568", 5_000L, "CREDIT", "PAYA", "1404-03-03", "salary")
        openGraph(R.navigation.account_transaction_report_graph, "print-english", bundleOf("accountNumber" to "0101234568"))

        awaitScreen<AccountTransactionsReportMainPage>().binding.sectionTwo.printedReportViewGroup.performClick()
        val request = awaitScreen<TransactionReportPrintRequestFragment>()
        pickDate(request.binding.btnFilterAccountTransactionFromDate, 1404, 3, 1)
        pickDate(request.binding.btnFilterAccountTransactionToDate, 1404, 3, 20)
        request.binding.chkCredit.performClick()
        request.binding.chkEnglish.performClick()
        request.binding.btnTransactionReportRequest.performClick()
        // For English, the request first shows a notice that must be confirmed with its "got it"
        // button before the details appear.
        tapInDialog(request.getString(R.string.str_got_it))

        val details = awaitScreen<AccountTransactionReportConfirmDetailsFragment>()
        waitFor { details.binding.detailText4.text.toString() == "1" }
        assertEquals("ENGLISH", server.printReports("print-english").single().get("reportLanguage").asString)
        details.binding.actionButton.performClick()

        val names = awaitScreen<AccountTransactionConfirmEnglishInfoFragment>()
        // Waits for the names screen to finish loading with its first field locked.
        waitFor { names.viewModel.progressFlag.value == false && !names.binding.firstInput.isEnabled }
        idleBriefly()
        // The secondary button is pressed before typing; with both names filled, the primary
        // button is then enabled.
        names.binding.secondaryButton.performClick()
        names.binding.firstInput.setText("Sara")
        names.binding.secondInput.setText("Karimi")
        assertTrue(names.binding.primaryButton.isEnabled)
        names.binding.primaryButton.performClick()

        val address = awaitScreen<AddressFragment>(resumed = false)
        val sent = server.printReports("print-english").single()
        // The English names typed here are stored on the report before the address screen opens.
        assertEquals(listOf("Sara", "Karimi"), listOf("englishFirstName", "englishLastName").map { sent.get(it).asString })
        // The address screen receives the same report id.
        assertEquals(sent.get("id").asString, address.requireArguments().getString("id"))
    }

    @Test
    fun anEnglishRequestMadeAgainAfterItsNoticeWasClosedMovesOnOnce() {
        server.addSession("print-english-again", "0499370817", "Sara", "Karimi")
        server.addAccount("print-english-again", 73L, "0101234569", 900_000.0, null)
        // No transactions are added here; the test only checks that the request is made once.
        openGraph(R.navigation.account_transaction_report_graph, "print-english-again", bundleOf("accountNumber" to "0101234569"))

        awaitScreen<AccountTransactionsReportMainPage>().binding.sectionTwo.printedReportViewGroup.performClick()
        val request = awaitScreen<TransactionReportPrintRequestFragment>()
        pickDate(request.binding.btnFilterAccountTransactionFromDate, 1404, 3, 1)
        pickDate(request.binding.btnFilterAccountTransactionToDate, 1404, 3, 20)
        request.binding.chkCredit.performClick()
        request.binding.chkEnglish.performClick()
        // Kept so the wait can tell the notice apart from an older dialog.
        val before = ShadowDialog.getLatestDialog()
        request.binding.btnTransactionReportRequest.performClick()
        waitFor { ShadowDialog.getLatestDialog().let { it !== before && it?.isShowing == true } }
        ShadowDialog.getLatestDialog().cancel() // the notice is closed without its button
        idleBriefly(600) // past the button's half-second guard against double taps
        // Closing the notice without its button leaves the request screen in place.
        assertTrue(currentScreen() is TransactionReportPrintRequestFragment)

        request.binding.btnTransactionReportRequest.performClick()
        tapInDialog(request.getString(R.string.str_got_it))
        val details = awaitScreen<AccountTransactionReportConfirmDetailsFragment>()
        waitFor { details.binding.detailText4.text.toString() == "1" }
        // A single stored report after both presses shows the request was made once.
        assertEquals("ENGLISH", server.printReports("print-english-again").single().get("reportLanguage").asString)
    }
}
