/*
 * Three tests open nav_term_deposit_graph for a session through openGraph and wait for
 * TermDepositListFragment. The first seeds two deposits, checks their summed balance, and checks
 * that tapping row 0 opens that deposit's details. The other two seed a signature request in
 * WAIT_FOR_VERIFY. They wait for the accounts LiveData, then check that the action button, or the
 * toolbar's right icon, shows a dialog with the waitForVerifyDescription message.
 */
package digital.neobank.features.broker.termDeposit

import android.widget.TextView
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.broker.termDeposit.create.TermDepositDetailsFragment
import digital.neobank.features.broker.termDeposit.create.TermDepositListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * TermDepositActivity's start: the customer's deposits with their total; an active deposit's row opens its details, and
 * its open button first checks the customer's digital signature.
 */
@RunWith(RobolectricTestRunner::class)
class TermDepositListTest : BankServerTest() {

    @Test
    fun listsTheDepositsAndOpensAnActiveOnesDetails() {
        server.addSession("deposit-list", "0499370833", "Sara", "Karimi")
        // The balances 120,000,000 and 30,000,000 add up to the 150,000,000 asserted as the list's
        // total.
        server.addTermDeposit("deposit-list", 52L, 120000000L, 12, 3500000L)
        server.addTermDeposit("deposit-list", 53L, 30000000L, 3, 0L)
        openGraph(R.navigation.nav_term_deposit_graph, "deposit-list")
        val list = awaitScreen<TermDepositListFragment>()
        waitFor { list.binding.itemList.adapter!!.itemCount == 2 }
        assertEquals("150,000,000", list.binding.valueText.text.toString())

        // The adapter count does not mean the row has been laid out, so the test waits for a view
        // holder at position 0 before tapping it.
        waitFor { list.binding.itemList.findViewHolderForAdapterPosition(0) != null }
        tap(list.binding.itemList.findViewHolderForAdapterPosition(0)!!.itemView)
        val details = awaitScreen<TermDepositDetailsFragment>()
        // Row 0 is deposit 52, so its details show 120,000,000.
        waitFor { details.binding.text1.text.toString() == "120,000,000" }
        assertEquals("120,000,000", details.binding.text1.text.toString())
    }

    @Test
    fun openingADepositWhileTheDigitalSignatureIsReviewedSaysSo() {
        server.addSession("deposit-new", "0499370835", "Sara", "Karimi")
        // With this request in WAIT_FOR_VERIFY, the open button answers with the
        // waitForVerifyDescription message.
        server.addSignatureRequest("deposit-new", "ds-35", "WAIT_FOR_VERIFY")
        openGraph(R.navigation.nav_term_deposit_graph, "deposit-new")
        val list = awaitScreen<TermDepositListFragment>()
        // The tap happens only after the accounts LiveData has a value.
        waitFor { list.viewModel.termDepositAccountsLiveData.value != null }
        tap(list.binding.actionButton)
        val message = list.getString(R.string.waitForVerifyDescription)
        // told matches any showing dialog whose txtOptionalDialogMessage text equals the message.
        // The same check serves as the wait condition and as the final assert.
        val told = { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(R.id.txtOptionalDialogMessage)?.text.toString() == message } }
        waitFor(told)
        assertTrue(told())
    }

    @Test
    fun theToolbarsAddIconOpensADepositLikeTheButton() {
        server.addSession("deposit-add", "0499370836", "Sara", "Karimi")
        server.addSignatureRequest("deposit-add", "ds-36", "WAIT_FOR_VERIFY")
        openGraph(R.navigation.nav_term_deposit_graph, "deposit-add")
        val list = awaitScreen<TermDepositListFragment>()
        waitFor { list.viewModel.termDepositAccountsLiveData.value != null }
        tap(list.baseBinding.toolbar.rightImg)
        val message = list.getString(R.string.waitForVerifyDescription)
        val told = { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(R.id.txtOptionalDialogMessage)?.text.toString() == message } }
        waitFor(told)
        assertTrue(told())
        // The right icon opens the same dialog as the button; the activity stays open while the
        // dialog is shown.
        assertFalse("the add icon closed the activity", list.requireActivity().isFinishing)
    }
}
