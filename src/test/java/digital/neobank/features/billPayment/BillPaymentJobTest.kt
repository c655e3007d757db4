/*
 * Runs the bill payment flow against the test bank server that BankServerTest provides, both
 * through BillPaymentViewModel's calls and through the bill payment navigation graph's screens.
 * Each test first seeds the server with a session token, accounts, bill types and bills, and sets
 * that token on AndroidApplication before it resolves the view model or opens the graph. Results
 * that arrive on flows are gathered by collectors launched in viewModelScope before the calls that
 * emit them. LiveData results are gathered with observeForever. The steps must run in order:
 * inquiry, balance check, external payment submission, then payment with the PIN, because each
 * step takes the ids the previous step returned.
 */
package digital.neobank.features.billPayment

import digital.neobank.shownButtons
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import deeplink.DeepLinkParser
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.exception.Failure
import digital.neobank.features.billPayment.addInformation.BillAddInformationAboutOtherBillsFragment
import digital.neobank.features.billPayment.inquiry.BillOtherInquiryFragment
import digital.neobank.features.billPayment.payment.BillPaymentConfirmFragment
import digital.neobank.features.billPayment.payment.BillPaymentInvoiceFragment
import digital.neobank.features.billPayment.payment.BillPaymentTransactionPinFragment
import digital.neobank.features.billPayment.transactions.BillPaymentTransactionsFragment
import digital.neobank.features.profile.ProfileSettingActivity
import digital.neobank.platform.AndroidApplication
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Bill payment: a bill inquired by its bill id and payment id, paid from the customer's account, and its receipt. */
@RunWith(RobolectricTestRunner::class)
class BillPaymentJobTest : BankServerTest() {

    /**
     * Sets the application's authToken before resolving the view model from Koin's GlobalContext,
     * so the view model returned here works under the session registered with that token.
     */
    private fun viewModel(token: String): BillPaymentViewModel {
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        return GlobalContext.get().get()
    }

    @Test
    fun billInquiredByBillIdAndPaymentIdIsPaidFromTheAccount() {
        // The seeded account 21 holds 900000.0, and the bill's amount is 250000, so the balance
        // covers the bill without a top-up.
        server.addSession("bill-token", "0499370801", "Reza", "Ahmadi")
        server.addAccount("bill-token", 21L, "3344556", 900000.0, null)
        server.addBillType("OTHER", "Other bills")
        server.addBill("1111222233334", "25000071", 250000, "WATER")
        // Both collectors start before payBill and submitExternalPayment, so their single
        // emissions land in the lists that the waitFor conditions check.
        val vm = viewModel("bill-token")
        val inquiries = mutableListOf<InquiryBillResponse?>()
        val payments = mutableListOf<ExternalPaymentSubmissionResponse?>()
        vm.viewModelScope.launch { vm.progressSteps.collect { inquiries += it } }
        vm.viewModelScope.launch { vm.paymentSignal.collect { payments += it } }

        // Only OTHER is seeded as a type, so it is the first and only type the load returns.
        vm.loadBillInquiryTypes()
        waitFor { vm.billInquiryTypes.value.types.isNotEmpty() }
        assertEquals("OTHER", vm.billInquiryTypes.value.types.first().name)

        // "21" is the account seeded above; vm.accountId then feeds both the balance check request
        // and the payment submission.
        vm.updateAccountId("21")
        vm.payBill("1111222233334", "25000071")
        waitFor { inquiries.isNotEmpty() }
        // single() also asserts that payBill emitted exactly one inquiry; the !! is needed because
        // the collected list holds nullable responses.
        val inquiry = inquiries.single()!!
        // The inquiry reports the seeded 250000 as the string "250000" and the bill as not yet
        // paid.
        assertEquals("250000", inquiry.amount)
        assertEquals(false, inquiry.paid)

        // The request is built from the account id, an empty string and the inquiry; billId
        // becoming non-null marks the answer's arrival.
        vm.checkBalance(getBalanceCheckRequest(vm.accountId, "", inquiry))
        waitFor { vm.balanceCheck.value.billId != null }
        // totalAmount equals the seeded 250000. No top-up is required because 900000.0 exceeds it.
        assertEquals(250000L, vm.balanceCheck.value.totalAmount)
        assertEquals(false, vm.balanceCheck.value.topUpRequired)

        val balance = vm.balanceCheck.value
        // The submission reuses billId, billIdentifier and paymentId exactly as the balance check
        // returned them.
        vm.submitExternalPayment(ExternalPaymentSubmissionRequest(vm.accountId, balance.billId, balance.billIdentifier, balance.paymentId))
        waitFor { payments.isNotEmpty() }
        // The paymentId from the submission response identifies what payWithPin settles;
        // submitEvent then carries the receipt.
        vm.payWithPin(payments.single()!!.paymentId!!, "1234")
        waitFor { vm.submitEvent.value != null }

        val receipt = vm.submitEvent.value!!
        assertEquals(BillPaymentStatus.SETTLED, receipt.status)
        // The receipt's source account number is the one seeded for account 21, and the server
        // confirms that bill id and payment id pair as paid.
        assertEquals("3344556", receipt.sourceAccountNo)
        assertTrue(server.billPaid("1111222233334", "25000071"))

        // The receipt screen asks for the paid bill's receipt picture by the payment's number.
        val links = mutableListOf<Any?>()
        // The observer is attached before loadBillHistory, so the link it emits is captured; the
        // payment id is passed as a Long.
        vm.confirmEvent.observeForever { links += it }
        vm.loadBillHistory(payments.single()!!.paymentId!!.toLong())
        waitFor { links.isNotEmpty() }
        assertTrue((links.single() as String).endsWith("/receipts/${payments.single()!!.paymentId}.png"))

        // The paid bills list shows the payment; its row opens the receipt screen, which loads that
        // receipt into its picture.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A bare NavHostFragment on a plain AppCompatActivity hosts the graph, with its start
        // moved to the transactions list so the list opens directly.
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.bill_payment_graph)
        graph.setStartDestination(R.id.billPaymentTransactionsFragment)
        host.navController.graph = graph
        // Idling the main looper lets the navigation commit, so the list fragment exists when it
        // is looked up below.
        shadowOf(Looper.getMainLooper()).idle()
        val list = (host.childFragmentManager.fragments.last() as BillPaymentTransactionsFragment).binding.itemList
        // One row is expected, the payment made above.
        waitFor { list.childCount == 1 }
        list.getChildAt(0).performClick()
        waitFor { host.childFragmentManager.fragments.last() is BillPaymentInvoiceFragment }
        val invoice = host.childFragmentManager.fragments.last() as BillPaymentInvoiceFragment
        // The whole receipt shows: the picture keeps the served receipt's proportions (no slice of it).
        waitFor { invoice.binding.appCompatImageView4.drawable is android.graphics.drawable.BitmapDrawable }
        // The served image is read straight from the link's URL, so the shown drawable can be
        // compared with it.
        val served = javax.imageio.ImageIO.read(java.net.URL(links.single() as String))
        val shown = invoice.binding.appCompatImageView4.drawable
        // The aspect ratios must match within 0.05; for example, a 400×800 receipt gives 0.5, so
        // the shown drawable must lie between 0.45 and 0.55.
        assertEquals(served.width.toDouble() / served.height, shown.intrinsicWidth.toDouble() / shown.intrinsicHeight, 0.05)
    }

    @Test
    fun aBillOfItsTypePaidWithThePinOpensItsReceipt() {
        // The seeded account 23 holds 900000.0, and the bill costs 120000; the transaction PIN
        // "123456" is what the server accepts for this session.
        server.addSession("bill-screens", "0499370803", "Ali", "Rahimi")
        server.addAccount("bill-screens", 23L, "3344558", 900000.0, null)
        server.addBillType("OTHER", "Other bills")
        server.addBill("1111222233335", "25000072", 120000, "WATER")
        server.setTransactionPin("bill-screens", "123456")
        // The view model is scoped to the activity, so the account id set on it is seen by every
        // screen of the graph.
        val activity = openGraph(R.navigation.bill_payment_graph, "bill-screens").requireActivity()
        // What BillPaymentActivity does with the account the navigator hands it (EXTRA_BILL_ACCOUNT_ID).
        activity.viewModelForClass(BillPaymentViewModel::class, null, activity).value.updateAccountId("23")

        val main = awaitScreen<BillPaymentMainPageFragment>()
        waitFor { main.binding.primaryList.childCount == 1 }
        // The main list's only row is the seeded OTHER type, which opens the form for other bills.
        main.binding.primaryList.getChildAt(0).performClick()
        val form = awaitScreen<BillAddInformationAboutOtherBillsFragment>()
        // The first field takes the bill id and the second takes the payment id, matching the
        // seeded bill.
        form.binding.inputField1.setText("1111222233335")
        form.binding.inputField2.setText("25000072")
        form.binding.submitButton.performClick()
        val inquiry = awaitScreen<BillOtherInquiryFragment>()
        // The bank's answer shown (its title hidden): the button then takes the user on; past the last click's throttle.
        waitFor { inquiry.binding.button.isEnabled && !inquiry.binding.title.isShown && inquiry.binding.button.text.isNotEmpty() }
        // its own pay button only, none of the water, gas and electricity screens' views
        assertEquals(listOf("Pay"), shownButtons(inquiry.binding.root))
        idleBriefly(600)
        inquiry.binding.button.performClick()
        val confirm = awaitScreen<BillPaymentConfirmFragment>()
        waitFor { confirm.binding.button.isEnabled }
        // titled by the bill's own type, as the bank's balance check names it
        assertEquals(confirm.getString(R.string.billPaymentTitleFormat, BillTypes.WATER.faName), confirm.baseBinding.toolbar.txtToolbarTitle.text.toString())
        confirm.binding.button.performClick()
        val pin = awaitScreen<BillPaymentTransactionPinFragment>()
        // Confirm below the PIN field; the tick that keeps the PIN for the fingerprint says so
        waitFor { pin.binding.confirmButton.height > 0 }
        // Compares the windows' y coordinates: the confirm button's top must lie below the PIN
        // field's top.
        assertTrue(IntArray(2).also(pin.binding.confirmButton::getLocationInWindow)[1] > IntArray(2).also(pin.binding.pinField::getLocationInWindow)[1])
        // The checkbox carries no text of its own; the title beside it holds the biometric
        // activation string.
        assertEquals(listOf("", pin.getString(R.string.biometricActivate)), listOf(pin.binding.agreeCheckBox.text.toString(), pin.binding.titleText.text.toString()))
        // its footer sends the transaction PIN link, which the settings activity takes (its PIN page)
        tap(pin.binding.footerText)
        // The tapped footer starts an activity whose intent resolves to ProfileSettingActivity;
        // its data string parses to the "transaction-pin" action.
        val link = shadowOf(activity).nextStartedActivity
        assertEquals(ProfileSettingActivity::class.java.name, activity.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        assertEquals("transaction-pin", DeepLinkParser.parse(link.dataString)!!.actionType)
        // A wrong PIN is refused (2103, told on the PIN screen): the bill stays unpaid.
        pin.binding.pinField.setText("654321")
        tap(pin.binding.confirmButton)
        waitFor { pin.binding.errorText.isShown }
        assertEquals(pin.getString(R.string.transactionPinWrong), pin.binding.errorText.text.toString())
        // After the refusal the server still reports the bill unpaid.
        assertFalse(server.billPaid("1111222233335", "25000072"))
        idleBriefly(600) // past the button's debounce
        pin.binding.pinField.setText("123456")
        tap(pin.binding.confirmButton)

        val invoice = awaitScreen<BillPaymentInvoiceFragment>()
        val links = mutableListOf<Any?>()
        invoice.viewModel.confirmEvent.observeForever { links += it }
        waitFor { links.isNotEmpty() }
        assertTrue(server.billPaid("1111222233335", "25000072"))
        // 900000.0 − 120000 = 780000.0: exactly the bill's amount left the account.
        assertEquals(780000.0, server.accountBalance("bill-screens", 23L)!!, 0.0)
        // The receipt link reaches the invoice screen's view model through confirmEvent; it is
        // observed only after the invoice screen has appeared.
        assertTrue((links.single() as String).contains("/receipts/"))
    }

    @Test
    fun unknownBillIsReportedAsTheBanksMessage() {
        // No bill or account is seeded, so the inquiry of these ids has nothing to find.
        server.addSession("unknown-bill-token", "0499370802", "Mina", "Sadeghi")
        val vm = viewModel("unknown-bill-token")

        vm.payBill("9999888877776", "11111")
        waitFor { vm.failureEvent.value != null }

        // The failure surfaces as a ServerMessageError on failureEvent, and the server records no
        // payment.
        assertTrue(vm.failureEvent.value is Failure.ServerMessageError)
        assertFalse(server.billPaid("9999888877776", "11111"))
    }
}
