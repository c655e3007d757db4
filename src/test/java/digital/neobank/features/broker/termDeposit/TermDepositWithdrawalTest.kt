package digital.neobank.features.broker.termDeposit

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.broker.termDeposit.create.TermDepositDetailsFragment
import digital.neobank.features.broker.termDeposit.create.TermDepositListFragment
import digital.neobank.features.broker.termDeposit.history.TermDepositTransactionReceiptFragment
import digital.neobank.features.broker.termDeposit.withdraw.TermDepositSelectWithdrawalTypeFragment
import digital.neobank.features.broker.termDeposit.withdraw.TermDepositWithdrawalDetailsFragment
import digital.neobank.features.broker.termDeposit.withdraw.TermDepositWithdrawalTransactionPinFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Withdrawing a whole deposit: the details' withdraw button, the full-withdrawal choice, the bank's quote, the PIN and the receipt. */
@RunWith(RobolectricTestRunner::class)
class TermDepositWithdrawalTest : BankServerTest() {

    @Test
    fun aFullWithdrawalIsQuotedConfirmedByPinAndReceipted() {
        server.addSession("deposit-withdraw", "0499370833", "Sara", "Karimi")
        server.addTermDeposit("deposit-withdraw", 52L, 120000000L, 12, 3500000L)
        server.setTransactionPin("deposit-withdraw", "246810")
        server.setWithdrawalQuote("deposit-withdraw", 52L, 120000000L, 3500000L, 1000000L, 122500000L)
        openGraph(R.navigation.nav_term_deposit_graph, "deposit-withdraw")
        val list = awaitScreen<TermDepositListFragment>()
        waitFor { list.binding.itemList.adapter!!.itemCount == 1 }
        list.binding.itemList.measure(0, 0)
        list.binding.itemList.layout(0, 0, 1080, 1920)
        list.binding.itemList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = awaitScreen<TermDepositDetailsFragment>()
        waitFor { details.binding.text1.text.isNotEmpty() }
        details.binding.button.performClick()

        val type = awaitScreen<TermDepositSelectWithdrawalTypeFragment>()
        type.binding.radioA.performClick()
        type.binding.button.performClick()
        val quote = awaitScreen<TermDepositWithdrawalDetailsFragment>()
        assertEquals("12", quote.binding.footerCenter.text.toString())
        assertEquals("TD-52", quote.binding.dateText.text.toString())
        assertEquals("Sara Karimi", quote.binding.descriptionText.text.toString())
        assertEquals("1,000,000", quote.binding.statusText.text.toString())
        assertEquals("122,500,000", quote.binding.footerExtra.text.toString())
        quote.binding.actionButton.performClick()

        val pin = awaitScreen<TermDepositWithdrawalTransactionPinFragment>()
        pin.binding.cardToCardViewEnterTransactionPin.setText("246810")
        pin.binding.btnSubmitEnterTransactionPin.performClick()
        val receipt = awaitScreen<TermDepositTransactionReceiptFragment>()
        assertTrue(receipt.requireArguments().getString("url")!!.endsWith("/receipts/term-deposit-withdrawal-500.png"))
    }
}
