/*
 * Checks the steps screen of a PENDING deposit. The test registers one such deposit, opens the
 * term-deposit graph and taps the single list row once it is laid out. On the step screen the
 * footer panel must be visible and the header panel gone. The footer's action button must lead
 * back to the deposit list.
 */
package digital.neobank.features.broker.termDeposit

import android.view.View
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.broker.termDeposit.create.TermDepositListFragment
import digital.neobank.features.broker.termDeposit.create.TermDepositStepFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A deposit still being opened: its row opens the steps screen, whose button leads back to the list. */
@RunWith(RobolectricTestRunner::class)
class TermDepositStepTest : BankServerTest() {

    @Test
    fun aPendingDepositShowsItsStepsAndReturnsToTheList() {
        server.addSession("deposit-step", "0499370833", "Sara", "Karimi")
        server.addTermDeposit("deposit-step", 61L, 50000000L, 5, 0L, "PENDING")
        openGraph(R.navigation.nav_term_deposit_graph, "deposit-step")
        val list = awaitScreen<TermDepositListFragment>()
        waitFor { list.binding.itemList.adapter!!.itemCount == 1 }
        waitFor { list.binding.itemList.findViewHolderForAdapterPosition(0) != null }
        tap(list.binding.itemList.findViewHolderForAdapterPosition(0)!!.itemView)

        val step = awaitScreen<TermDepositStepFragment>()
        assertEquals(View.VISIBLE, step.binding.footer.root.visibility)
        // The header holds the button a failed opening uses to retry the registry check; a pending
        // deposit must not show it.
        assertEquals(View.GONE, step.binding.header.root.visibility)
        tap(step.binding.footer.actionButton)
        awaitScreen<TermDepositListFragment>()
    }
}
