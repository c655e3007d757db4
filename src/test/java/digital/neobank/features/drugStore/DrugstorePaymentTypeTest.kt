package digital.neobank.features.drugStore

import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.ui.binding.ImageTextRowBinding2
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.shownWords
import digital.neobank.features.loans.installmentLoan.InstallmentLoanActivity
import digital.neobank.features.loans.installmentLoan.InstallmentLoanStepsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A pending receipt paid from its details: pay opens the bank's payment types for it (the details'
 * action_to_payment_options); the buyer's credit, chosen, verifies the receipt and the screen returns to the receipt;
 * a way that asks for the transaction PIN is verified after it (a wrong PIN clears the field and says so); an installment way opens the loan request
 * in InstallmentLoanActivity.
 */
@RunWith(RobolectricTestRunner::class)
class DrugstorePaymentTypeTest : BankServerTest() {

    /** The drugstore as [token] for [productType]: documents -> the pending receipt of [issuer] -> pay: the payment types. */
    private fun openPaymentTypes(token: String, productType: String, issuer: String): DrugstoreSelectPaymentTypeFragment {
        openGraph(R.navigation.drugstore_graph, token, bundleOf("businessProductType" to productType))
        awaitScreen<DrugstoreMainFragment>().binding.contentLayout.performClick()
        val documents = awaitScreen<DrugstoreDocumentsFragment>()
        waitFor { documents.childFragmentManager.fragments.any { it is PendingReceiptsFragment && it.isResumed } }
        val pending = documents.childFragmentManager.fragments.first { it is PendingReceiptsFragment } as PendingReceiptsFragment
        waitFor { pending.binding.idList.findViewHolderForAdapterPosition(0) != null }
        ImageTextRowBinding2.bind(pending.binding.idList.findViewHolderForAdapterPosition(0)!!.itemView).root.performClick()
        val details = awaitScreen<DrugstoreDocumentDetailFragment>()
        waitFor { details.binding.limitText.text.toString() == issuer && details.viewModel.progressFlag.value != true }
        idleBriefly()
        assertTrue(details.binding.primaryButton.isEnabled)
        details.binding.primaryButton.performClick()
        val types = awaitScreen<DrugstoreSelectPaymentTypeFragment>()
        waitFor { types.binding.itemList.findViewHolderForAdapterPosition(0) != null && types.viewModel.progressFlag.value != true }
        idleBriefly()
        return types
    }

    /** Chooses the payment type in [position] and continues. */
    private fun choose(types: DrugstoreSelectPaymentTypeFragment, position: Int) {
        types.binding.itemList.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<RadioButton>(R.id.idOptionRadio)!!.performClick()
        idleBriefly()
        assertTrue(types.binding.primaryButton.isShown && types.binding.primaryButton.isEnabled)
        types.binding.primaryButton.performClick()
    }

    @Test
    fun aPendingReceiptIsPaidFromTheBuyersCredit() {
        server.addSession("drug-pay", "0499370895", "Laleh", "Amini")
        server.addAccount("drug-pay", 41L, "3344560", 100_000.0, null)
        server.addBuyer("drug-pay", "DRUGSTORE", "Drugstore credit", 4_000_000L, 1_000_000L)
        server.addBuyerReceipt("drug-pay", "r21", "DRUGSTORE", "WAIT_FOR_VERIFY", "Pharmacy E", 380_000L)
        server.addReceiptPaymentOption("DRUGSTORE", "CASH", "From my account", "RECEIPTS_LIST")
        server.addReceiptPaymentOption("DRUGSTORE", "CREDIT", "From my drugstore credit", "RECEIPTS_LIST")

        val types = openPaymentTypes("drug-pay", "DRUGSTORE", "Pharmacy E")
        waitFor { types.binding.itemList.findViewHolderForAdapterPosition(1) != null }
        // The bank's amount and the buyer's credit; the account's balance does not cover the receipt.
        assertEquals("380,000", types.binding.bodyText.text.toString())
        assertEquals(types.binding.root.width, types.binding.itemList.width) // the ways span the screen
        val cash = types.binding.itemList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RadioButton>(R.id.idOptionRadio)!!
        val credit = types.binding.itemList.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RadioButton>(R.id.idOptionRadio)!!
        assertEquals("From my account", cash.text.toString())
        assertFalse(cash.isEnabled)
        assertEquals("From my drugstore credit", credit.text.toString())
        assertTrue(credit.isEnabled)
        choose(types, 1)

        waitFor { server.receiptStatusOf("drug-pay", "r21")?.first == "SETTLED" }
        assertEquals("SETTLED" to "CREDIT", server.receiptStatusOf("drug-pay", "r21"))
        awaitScreen<DrugstoreDocumentDetailFragment>()
        assertEquals(R.id.receiptDetailsDestination, graphHost.navController.currentDestination?.id)
    }

    @Test
    fun aSplitPaymentTakesTheCreditFirstAndTheRestFromTheAccount() {
        server.addSession("drug-split", "0499370896", "Omid", "Rostami")
        server.addAccount("drug-split", 42L, "3344563", 400_000.0, null)
        server.addBuyer("drug-split", "MEDICAL", "Drugstore credit", 300_000L, 0L)
        server.addBuyerReceipt("drug-split", "r22", "MEDICAL", "WAIT_FOR_VERIFY", "Pharmacy F", 500_000L)
        server.addReceiptPaymentOption("MEDICAL", "SPLIT_PAY", "Split between credit and account", "RECEIPTS_LIST")
        server.addReceiptPaymentOption("MEDICAL", "SPLIT_PRIORITY_CREDIT", "Credit first", "RECEIPTS_LIST")
        server.addReceiptPaymentOption("MEDICAL", "SPLIT_PRIORITY_CASH", "Account first", "RECEIPTS_LIST")

        val types = openPaymentTypes("drug-split", "MEDICAL", "Pharmacy F")
        // The split's own ways are offered on the next screen only.
        assertEquals(1, types.binding.itemList.adapter!!.itemCount)
        val split = types.binding.itemList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RadioButton>(R.id.idOptionRadio)!!
        assertEquals("Split between credit and account", split.text.toString())
        choose(types, 0)

        val combined = awaitScreen<DrugstoreSelectCombinedPaymentTypeFragment>()
        waitFor { combined.binding.recyclerList.findViewHolderForAdapterPosition(1) != null }
        idleBriefly()
        assertEquals("300,000", combined.binding.labelFour.text.toString())
        val creditFirst = combined.binding.recyclerList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RadioButton>(R.id.idOptionRadio)!!
        assertEquals("Credit first", creditFirst.text.toString())
        tap(creditFirst)
        tap(combined.binding.actionButton)

        waitFor { server.receiptStatusOf("drug-split", "r22")?.first == "SETTLED" }
        assertEquals("SETTLED" to "SPLIT_PRIORITY_CREDIT", server.receiptStatusOf("drug-split", "r22"))
        assertEquals(200_000.0, server.accountBalance("drug-split", 42L)!!, 0.0)
        awaitScreen<DrugstoreMainFragment>()
    }

    // The bank's ways are kept by product, so each test of a new way has a product of its own.
    @Test
    fun aWayThatAsksForThePinIsPaidOnceThePinIsRight() {
        server.addSession("drug-pin", "0499370897", "Laleh", "Amini")
        server.addAccount("drug-pin", 43L, "3344566", 500_000.0, null)
        server.setTransactionPin("drug-pin", "135790")
        server.addBuyer("drug-pin", "CLINIC", "Drugstore credit", 0L, 0L)
        server.addBuyerReceipt("drug-pin", "r23", "CLINIC", "WAIT_FOR_VERIFY", "Pharmacy G", 380_000L)
        server.addReceiptPaymentOption("CLINIC", "CASH", "From my account", "INTERNAL_CONFIRMATION")

        choose(openPaymentTypes("drug-pin", "CLINIC", "Pharmacy G"), 0)
        val pin = awaitScreen<DrugstoreTransactionPinFragment>()
        // it asks for the PIN and offers the PIN settings, as the standing order's PIN screen on this layout does
        assertEquals(listOf("Enter your transaction PIN", "Transaction PIN settings"),
            listOf(pin.binding.titleText, pin.binding.fifthText).filter { it.isShown }.map { it.text.toString() })
        // a wrong PIN: the field clears and the line under it says so
        val wrong = pin.getString(R.string.transactionPinWrong)
        assertFalse(wrong in shownWords(pin.binding.root))
        pin.binding.pinField.setText("111111")
        tap(pin.binding.submitButton)
        waitFor { wrong in shownWords(pin.binding.root) }
        assertEquals("", pin.binding.pinField.text.toString())
        assertTrue(wrong in shownWords(pin.binding.root))
        idleBriefly(1000) // past the button's click debounce
        pin.binding.pinField.setText("135790")
        assertFalse(wrong in shownWords(pin.binding.root))
        waitFor { pin.binding.submitButton.isEnabled }
        pin.binding.submitButton.performClick()

        awaitScreen<DrugstoreWaitingFragment>()
        assertEquals("SETTLED" to "CASH", server.receiptStatusOf("drug-pin", "r23"))
        assertEquals(120_000.0, server.accountBalance("drug-pin", 43L)!!, 0.0)
    }

    @Test
    fun anInstallmentWayOpensTheLoanRequestInTheInstallmentLoanActivity() {
        server.addSession("drug-loan", "0499370898", "Omid", "Rostami")
        server.addAccount("drug-loan", 44L, "3344569", 0.0, null)
        server.addBuyer("drug-loan", "HOSPITAL", "Drugstore credit", 0L, 0L)
        server.addBuyerReceipt("drug-loan", "r24", "HOSPITAL", "WAIT_FOR_VERIFY", "Pharmacy H", 9_000_000L)
        server.addReceiptPaymentOption("HOSPITAL", "CREDIT", "In installments", "ADVANCE_MONEY_STEPS")

        choose(openPaymentTypes("drug-loan", "HOSPITAL", "Pharmacy H"), 0)
        var started: android.content.Intent? = null
        waitFor { started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity; started != null }
        assertEquals(InstallmentLoanActivity::class.java.name, started!!.component!!.className)
        val request = started!!.getBundleExtra("android-support-nav:controller:deepLinkExtras")!!
        // the advance the bank numbered for the receipt's loan
        assertEquals("advance-r24", request.getString("advanceMoneyId"))
        assertEquals("IN_LOAN_PROCESS" to "CREDIT", server.receiptStatusOf("drug-loan", "r24"))
        // The activity's graph takes the link: the loan request's steps, as the bank gives them.
        openGraph(R.navigation.installment_loan_graph, "drug-loan")
        graphHost.navController.handleDeepLink(started!!)
        val steps = awaitScreen<InstallmentLoanStepsFragment>()
        waitFor { steps.viewModel.advanceMoneyStepsLiveData.value != null }
        assertEquals(2, steps.viewModel.advanceMoneyStepsLiveData.value!!.stepInfoList!!.size)
    }
}
