package digital.neobank.features.broker.termDeposit

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.shownWords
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

/**
 * Withdrawing a whole deposit: the details' withdraw button, the full-withdrawal choice (after a quote for some units), the
 * bank's quote, the PIN and the receipt, back to the list with the deposit closed, the payout in the deposit's principal account;
 * withdrawing some of its units leaves it the rest, and a second withdrawal asks its own PIN and shows its own receipt.
 */
@RunWith(RobolectricTestRunner::class)
class TermDepositWithdrawalTest : BankServerTest() {

    @Test
    fun aFullWithdrawalIsQuotedConfirmedByPinAndReceipted() {
        server.addSession("deposit-withdraw", "0499370833", "Sara", "Karimi")
        server.addAccount("deposit-withdraw", 7L, "0107000052", 3000000.0, null)
        server.addTermDeposit("deposit-withdraw", 52L, 120000000L, 12, 3500000L, principalAccount = "0107000052")
        server.setTransactionPin("deposit-withdraw", "246810")
        server.setWithdrawalQuote("deposit-withdraw", 52L, 120000000L, 3500000L, 1000000L, 122500000L, "7-12 months", 18.5f)
        openGraph(R.navigation.nav_term_deposit_graph, "deposit-withdraw")
        val details = openTheDeposit()
        // each value beside its label, the rows to its transactions and contract, and the button that withdraws
        assertEquals(listOf("Balance (Rial)", "120,000,000", "Units", "12", "Interest paid (Rial)", "3,500,000",
            "Transactions", "Contract", "Withdraw"), shownWords(details.binding.root))
        tap(details.binding.button)

        val type = awaitScreen<TermDepositSelectWithdrawalTypeFragment>()
        // the units held beside their label, each choice by the withdrawal it makes, and the button below them
        assertEquals(listOf("Units in the deposit", "12", "Withdraw the whole deposit", "Current balance: 120,000,000 rials",
            "Withdraw some of the units", "Continue"), shownWords(type.binding.root))
        // some of the units: their field, what they come to, and the bank's quote for them
        tap(type.binding.radioB)
        type.binding.input.setText("5")
        assertEquals("Equivalent amount: 50,000,000 rials", type.binding.textView.text.toString())
        tap(type.binding.button)
        val partQuote = awaitScreen<TermDepositWithdrawalDetailsFragment>()
        assertEquals("5", partQuote.binding.footerCenter.text.toString())
        // back to the choice: the whole deposit's quote is the bank's answer to it, not the one before
        tap(partQuote.baseBinding.toolbar.rightImg)
        val typeAgain = awaitScreen<TermDepositSelectWithdrawalTypeFragment>()
        tap(typeAgain.binding.radioA)
        tap(typeAgain.binding.button)
        val quote = awaitScreen<TermDepositWithdrawalDetailsFragment>()
        assertEquals("12", quote.binding.footerCenter.text.toString())
        assertEquals("TD-52", quote.binding.dateText.text.toString())
        assertEquals("Sara Karimi", quote.binding.descriptionText.text.toString())
        assertEquals("1,000,000", quote.binding.statusText.text.toString())
        assertEquals("122,500,000", quote.binding.footerExtra.text.toString())
        // each value of the quote beside its label (the rate the bank applies too), and the one button, on to the PIN
        assertEquals(listOf("Amount asked for (Rial)", "120,000,000", "Units withdrawn", "12", "Deposit number", "TD-52",
            "Account holder", "Sara Karimi", "Interest rate", "18.5%", "Interest paid (Rial)", "3,500,000",
            "Early withdrawal penalty (Rial)", "1,000,000", "Amount paid to you (Rial)", "122,500,000", "Continue"), shownWords(quote.binding.root))
        val receipt = withdrawByPin(quote, 52L)
        assertTrue(receipt.requireArguments().getString("url")!!.endsWith("/receipts/term-deposit-withdrawal-500.png"))
        awaitServedPicture(receipt.binding.iconImage)
        // the picture is shown at the screen's width, in its own proportions, as the other receipts show theirs
        val picture = receipt.binding.iconImage
        val screenWidth = receipt.requireActivity().window.decorView.width
        waitFor { picture.width == screenWidth }
        assertEquals(listOf(screenWidth, screenWidth * picture.drawable.intrinsicHeight / picture.drawable.intrinsicWidth),
            listOf(picture.width, picture.height))
        // the PIN withdrew what the quote showed: the deposit's 12 units, all of it
        val withdrawn = server.termDepositWithdrawals(52L).single()
        assertEquals(12, withdrawn.get("units").asInt)
        assertTrue(withdrawn.get("fullWithdrawal").asBoolean)
        // the payout went into the deposit's principal account
        assertEquals(3000000.0 + 122500000.0, server.accountBalance("deposit-withdraw", 7L)!!, 0.0)
        // back from the receipt, the list shows the deposit closed, with nothing left in it
        tap(receipt.baseBinding.toolbar.rightImg)
        val list = awaitScreen<TermDepositListFragment>()
        val closed = listOf("TD-52", "0", TermDepositAccountStatus.CLOSED.getStatusText(list.requireContext()))
        // the list shows what it held until its reload answers
        waitFor { list.binding.itemList.findViewHolderForAdapterPosition(0)?.itemView?.let(::shownWords) == closed }
        assertEquals(closed, shownWords(list.binding.itemList.findViewHolderForAdapterPosition(0)!!.itemView))
    }

    @Test
    fun aPartWithdrawalLeavesTheDepositItsOtherUnitsAndASecondOneAsksItsOwnPin() {
        server.addSession("deposit-part", "0499370834", "Sara", "Karimi")
        server.addTermDeposit("deposit-part", 53L, 120000000L, 12, 3500000L)
        server.setTransactionPin("deposit-part", "246810")
        server.setWithdrawalQuote("deposit-part", 53L, 50000000L, 1000000L, 500000L, 50500000L, "7-12 months", 18.5f)
        openGraph(R.navigation.nav_term_deposit_graph, "deposit-part")
        tap(openTheDeposit().binding.button)
        val type = awaitScreen<TermDepositSelectWithdrawalTypeFragment>()
        tap(type.binding.radioB)
        type.binding.input.setText("5")
        tap(type.binding.button)
        tap(withdrawByPin(awaitScreen<TermDepositWithdrawalDetailsFragment>(), 53L).baseBinding.toolbar.rightImg)
        // the deposit still open in the list, its details with the 7 units left and what they hold
        val details = openTheDeposit("70,000,000")
        assertEquals(listOf("Balance (Rial)", "70,000,000", "Units", "7", "Interest paid (Rial)", "3,500,000",
            "Transactions", "Contract", "Withdraw"), shownWords(details.binding.root))
        // a second withdrawal from the same screens waits for its own PIN and shows its own receipt
        tap(details.binding.button)
        val typeAgain = awaitScreen<TermDepositSelectWithdrawalTypeFragment>()
        tap(typeAgain.binding.radioB)
        typeAgain.binding.input.setText("2")
        tap(typeAgain.binding.button)
        val receipt = withdrawByPin(awaitScreen<TermDepositWithdrawalDetailsFragment>(), 53L)
        val second = server.termDepositWithdrawals(53L).let { assertEquals(2, it.size); it.last() }
        assertEquals(2, second.get("units").asInt)
        assertTrue(receipt.requireArguments().getString("url")!!.endsWith("/receipts/term-deposit-withdrawal-${second.get("id").asLong}.png"))
    }

    /** The deposit list's one deposit, opened once its row shows [balance] (the list shows what it held until its reload answers): its details, once they show it too. */
    private fun openTheDeposit(balance: String? = null): TermDepositDetailsFragment {
        val list = awaitScreen<TermDepositListFragment>()
        waitFor { list.binding.itemList.adapter!!.itemCount == 1 }
        waitFor { list.binding.itemList.findViewHolderForAdapterPosition(0)?.itemView?.let { balance == null || balance in shownWords(it) } == true }
        tap(list.binding.itemList.findViewHolderForAdapterPosition(0)!!.itemView)
        val details = awaitScreen<TermDepositDetailsFragment>()
        // the details show the deposit they held until their reload answers
        waitFor { details.binding.text1.text.isNotEmpty() && (balance == null || details.binding.text1.text.toString() == balance) }
        return details
    }

    /** The quote's Continue, then the PIN (nothing is withdrawn from deposit [accountId] before it is typed): the withdrawal's receipt. */
    private fun withdrawByPin(quote: TermDepositWithdrawalDetailsFragment, accountId: Long): TermDepositTransactionReceiptFragment {
        val before = server.termDepositWithdrawals(accountId).size
        tap(quote.binding.actionButton)
        val pin = awaitScreen<TermDepositWithdrawalTransactionPinFragment>()
        idleBriefly(500)
        assertEquals(before, server.termDepositWithdrawals(accountId).size)
        pin.binding.cardToCardViewEnterTransactionPin.setText("246810")
        tap(pin.binding.btnSubmitEnterTransactionPin)
        return awaitScreen<TermDepositTransactionReceiptFragment>()
    }
}
