/*
 * Seeds a pending advance-money request, restarts Vamino's graph at the loan home, and clicks the
 * request's row in recyclerOne to open VaminoPendingFragment. The cancelable flag given to the
 * server decides whether the cancel button is shown. When it is shown, the test confirms the
 * button's dialog and waits for the server's pending request ids to become empty.
 */
package digital.neobank.features.loans.vamino

import digital.neobank.shownWords
import android.view.View
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Vamino's loan home: a pending advance-money request opens its details (VaminoPendingFragment). */
@RunWith(RobolectricTestRunner::class)
class VaminoPendingTest : BankServerTest() {

    @Test
    fun aPendingRequestShowsItsDateAndHidesCancelWhenTheBankForbidsIt() {
        server.addSession("vamino-pending", "0499370834", "Sara", "Karimi")
        server.addPendingAdvanceRequest("vamino-pending", "am-9", 4_000_000, 20_000, "1405/01/12", cancelable = false)
        openGraph(R.navigation.vaminoGraph, "vamino-pending")
        // openGraph starts at the guide, so the graph is inflated again with the loan home as
        // start destination and set anew.
        val graph = graphHost.navController.navInflater.inflate(R.navigation.vaminoGraph)
        graph.setStartDestination(R.id.loanHomeFragment)
        graphHost.navController.setGraph(graph, null)
        val list = awaitScreen<VaminoFollowLoansFragment>().binding.recyclerOne
        // Row 0 exists only after the list has been filled and laid out.
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val pending = awaitScreen<VaminoPendingFragment>()
        assertEquals("1405/01/12", pending.binding.createDateText.text.toString())
        // cancelable = false, set above, is what leaves this button GONE.
        assertEquals(View.GONE, pending.binding.btnAdvanceMoneyPendingCancel.visibility)
    }

    @Test
    fun aCancelablePendingRequestIsCancelledAtTheBank() {
        server.addSession("vamino-cancel", "0499370835", "Sara", "Karimi")
        server.addPendingAdvanceRequest("vamino-cancel", "am-10", 3_000_000, 15_000, "1405/01/13", cancelable = true)
        openGraph(R.navigation.vaminoGraph, "vamino-cancel")
        val graph = graphHost.navController.navInflater.inflate(R.navigation.vaminoGraph)
        graph.setStartDestination(R.id.loanHomeFragment)
        graphHost.navController.setGraph(graph, null)
        val list = awaitScreen<VaminoFollowLoansFragment>().binding.recyclerOne
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The clicked row is read again after navigating; its first shown text is the row's
        // heading.
        assertEquals("Loan request", shownWords(list.findViewHolderForAdapterPosition(0)!!.itemView).first())
        val pending = awaitScreen<VaminoPendingFragment>()
        assertEquals(listOf("Pending request", "Cancel the request"), listOf(pending.toolbarTitle, pending.binding.btnAdvanceMoneyPendingCancel.text.toString()))
        pending.binding.btnAdvanceMoneyPendingCancel.performClick()
        // The cancel button opens a dialog, and the latest dialog is taken as its confirmation.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertEquals(listOf("Cancel the request", "Cancel this loan request?"),
            listOf(R.id.txtOptionalDialogTitle, R.id.txtOptionalDialogMessage).map { dialog.findViewById<android.widget.TextView>(it)!!.text.toString() })
        dialog.findViewById<View>(R.id.btnOptionalDialogConfirm)!!.performClick()
        // Confirming sends the cancellation; am-10 leaves the server's pending ids only once that
        // call is answered, so the test polls for it.
        waitFor { server.pendingAdvanceRequestIds("vamino-cancel").isEmpty() }
        assertEquals(emptyList<String>(), server.pendingAdvanceRequestIds("vamino-cancel"))
    }
}
