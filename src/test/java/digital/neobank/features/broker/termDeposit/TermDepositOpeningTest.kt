package digital.neobank.features.broker.termDeposit

import android.view.View
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.shownButtons
import digital.neobank.shownWords
import digital.neobank.features.broker.termDeposit.create.TermDepositAmountSelectionFragment
import digital.neobank.features.broker.termDeposit.create.TermDepositContractFragment
import digital.neobank.features.broker.termDeposit.create.TermDepositListFragment
import digital.neobank.features.broker.termDeposit.create.TermDepositNoArgsDirections
import digital.neobank.features.broker.termDeposit.create.TermDepositPdfViewerFragment
import digital.neobank.features.broker.termDeposit.create.TermDepositStepFragment
import digital.neobank.features.broker.termDeposit.create.TermDepositTermsAndRulesFragment
import digital.neobank.features.broker.termDeposit.create.TermDepositTransactionPinFragment
import digital.neobank.features.mainPage.navigateSafely
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Opening a deposit after the registry check (the confirmed screen's first step): units within the balance,
 * the bank's quote on the terms screen, the contract (its PDF, the bank's document for that quote, behind its link) whose
 * accepted terms open the deposit, and the PIN that signs it.
 */
@RunWith(RobolectricTestRunner::class)
class TermDepositOpeningTest : BankServerTest() {

    @Test
    fun unitsTheBalanceCoversOpenADepositOnTheQuotedContract() {
        server.addSession("deposit-open", "0499370833", "Sara", "Karimi")
        server.setTransactionPin("deposit-open", "135790")
        server.addAccount("deposit-open", 1L, "0101", 8_000_000.0, null)
        server.addDepositType("LONG_1Y", "One-year deposit", 18.5f, "12 months", 1_000_000L)
        server.setOpenAccountQuote("LONG_1Y", 5_000_000L, 75_000.0)
        openGraph(R.navigation.nav_term_deposit_graph, "deposit-open")
        awaitScreen<TermDepositListFragment>()
        graphHost.navController.navigateSafely(TermDepositNoArgsDirections.toFirstStep())

        val amount = awaitScreen<TermDepositAmountSelectionFragment>()
        waitFor { amount.viewModel.withdrawableBalanceLiveData.value != null && amount.viewModel.depositTypesLiveData.value != null }
        amount.binding.inputField.setText("9")
        assertFalse(amount.binding.submitButton.isEnabled)
        amount.binding.inputField.setText("5")
        assertEquals("Total: 5,000,000 rials", amount.binding.detailText.text.toString())
        assertTrue(amount.binding.submitButton.isEnabled)
        amount.binding.submitButton.performClick()

        // the bank's quote, each value beside its label, and the button on to the contract
        val terms = awaitScreen<TermDepositTermsAndRulesFragment>()
        assertEquals(listOf("Deposit amount (Rial)", "5,000,000", "Term", "12 months", "Interest rate", "18.5 percent",
            "Monthly interest (Rial)", "75,000", "Continue"), shownWords(terms.binding.root))
        terms.binding.button.performClick()

        // the contract's link, the tick's words, and Confirm below the tick
        val contract = awaitScreen<TermDepositContractFragment>()
        assertEquals(listOf("Read the contract", "I have read the contract and accept its terms", "Confirm"), shownWords(contract.binding.root))
        assertEquals(listOf("Confirm"), shownButtons(contract.binding.root))
        assertFalse(contract.binding.confirmButton.isEnabled) // not before the terms are ticked

        // the link opens the contract the bank drew up for this quote; back returns to the tick
        tap(contract.binding.detailText)
        val viewer = awaitScreen<TermDepositPdfViewerFragment>()
        waitFor { server.termDepositContractServed("contract-LONG_1Y") }
        assertTrue(server.termDepositContractServed("contract-LONG_1Y"))
        tap(viewer.baseBinding.toolbar.rightImg)
        val accepted = awaitScreen<TermDepositContractFragment>()
        tap(accepted.binding.selectAllCheckBox)
        assertTrue(accepted.binding.confirmButton.isEnabled)
        tap(accepted.binding.confirmButton)
        waitFor { server.termDeposits("deposit-open").isNotEmpty() }
        val opened = server.termDeposits("deposit-open").single()
        assertEquals(5, opened.get("currentUnits").asInt)
        assertEquals("contract-LONG_1Y", opened.get("contractId").asString)

        // Its transaction PIN signs the contract; the deposit, now being opened, shows its steps
        val pin = awaitScreen<TermDepositTransactionPinFragment>()
        pin.binding.cardToCardViewEnterTransactionPin.setText("135790")
        pin.binding.btnSubmitEnterTransactionPin.performClick()
        val step = awaitScreen<TermDepositStepFragment>()
        assertEquals("CONTRACT_SIGNED", server.termDeposits("deposit-open").single().get("status").asString)
        assertEquals(View.VISIBLE, step.binding.footer.root.visibility)
    }

    @Test
    fun withoutAnAccountTheAmountScreenSaysNoBalanceIsAvailable() {
        server.addSession("deposit-noaccount", "0499370834", "Sara", "Karimi")
        server.addDepositType("LONG_1Y", "One-year deposit", 18.5f, "12 months", 1_000_000L)
        openGraph(R.navigation.nav_term_deposit_graph, "deposit-noaccount")
        awaitScreen<TermDepositListFragment>()
        graphHost.navController.navigateSafely(TermDepositNoArgsDirections.toFirstStep())

        val amount = awaitScreen<TermDepositAmountSelectionFragment>()
        val unavailable = amount.getString(R.string.balanceUnavailable)
        waitFor { amount.binding.subtitleText.text.toString() == unavailable }
        assertEquals(unavailable, amount.binding.subtitleText.text.toString())
    }
}
