/*
 * Drives a term deposit whose opening failed through a retry of the registry check. The shared
 * helper registers a session, a signature request and one OPENING_FAILED deposit. It opens the
 * term-deposit graph, taps the single list row, checks the step screen's words and button, then
 * taps the header button. Each test then waits for the screen the check's result leads to: the
 * debt test sets two debt reasons first, and the clear test sets none.
 */
package digital.neobank.features.broker.termDeposit

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.shownButtons
import digital.neobank.shownWords
import digital.neobank.features.broker.termDeposit.create.TermDepositListFragment
import digital.neobank.features.broker.termDeposit.create.TermDepositStepFragment
import digital.neobank.features.broker.termDeposit.inquiry.TermDepositConfirmedInquiryFragment
import digital.neobank.features.broker.termDeposit.inquiry.TermDepositRejectedInquiryFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A failed opening's retry runs the registry (Sama) check: debts on record reject the deposit with their reasons. */
@RunWith(RobolectricTestRunner::class)
class TermDepositRegistryCheckTest : BankServerTest() {

    /**
     * Debts must be set before this is called, because the retry is tapped inside it and the check
     * runs then.
     */
    private fun retryAFailedOpening(token: String) {
        server.addSession(token, "0499370833", "Sara", "Karimi")
        server.addSignatureRequest(token, "sig-1", "WAIT_FOR_VERIFY")
        server.addTermDeposit(token, 71L, 40000000L, 4, 0L, "OPENING_FAILED")
        openGraph(R.navigation.nav_term_deposit_graph, token)
        val list = awaitScreen<TermDepositListFragment>()
        waitFor { list.binding.itemList.adapter!!.itemCount == 1 }
        // The row is counted before it is laid out; until then findViewHolderForAdapterPosition
        // returns null and the !! below would throw.
        waitFor { list.binding.itemList.findViewHolderForAdapterPosition(0) != null }
        tap(list.binding.itemList.findViewHolderForAdapterPosition(0)!!.itemView)
        val step = awaitScreen<TermDepositStepFragment>()
        // the failed deposit's panel says what happened and what its button does
        assertEquals(listOf("Your term deposit could not be opened", "Continue to run the registry check again", "Continue"),
            shownWords(step.binding.root))
        assertEquals(listOf("Continue"), shownButtons(step.binding.root))
        tap(step.binding.header.button)
    }

    @Test
    fun debtsOnRecordRejectTheDepositWithTheirReasons() {
        server.setDebtStatus("registry-debt", "Unpaid loan of Bank X", "Bounced cheque 1234")
        retryAFailedOpening("registry-debt")
        val rejected = awaitScreen<TermDepositRejectedInquiryFragment>()
        // The first reason given to setDebtStatus lands in the subtitle and the second in the
        // footer, so their order matters.
        assertEquals("Unpaid loan of Bank X", rejected.binding.subtitleText.text.toString())
        assertEquals("Bounced cheque 1234", rejected.binding.footerText.text.toString())
    }

    @Test
    fun noDebtsConfirmTheCheck() {
        retryAFailedOpening("registry-clear")
        val confirmed = awaitScreen<TermDepositConfirmedInquiryFragment>()
        // its one button goes on to the opening's first step, and says so
        assertEquals(listOf("Your registry check passed; you can open a term deposit.", "Continue"), shownWords(confirmed.binding.root))
        assertEquals(listOf("Continue"), shownButtons(confirmed.binding.root))
    }
}
