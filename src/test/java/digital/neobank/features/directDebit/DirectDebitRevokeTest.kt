/*
 * openDetails goes from the services screen to one mandate's details, picking the pending or
 * active adapter and its RecyclerView. It waits for the progress flags of both the list and the
 * details to be false. The test cancels signed mandate 91 and then pending mandate 92. Each time
 * it checks the first button's label, confirms in the dialog, expects the list screen again, and
 * reads the mandate's new status from the server.
 */
package digital.neobank.features.directDebit

import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A mandate's details answer it: a signed mandate's cancel revokes it and a pending one's cancel rejects it
 * (each confirmed in a dialog); the bank keeps the answer and the details go back to the mandates.
 */
@RunWith(RobolectricTestRunner::class)
class DirectDebitRevokeTest : BankServerTest() {

    private fun openDetails(token: String, pending: Boolean): DirectDebitDetailsFragment {
        server.addAutoPaymentService("Direct debit", "DIRECT_DEBIT", "AVAILABLE")
        openGraph(R.navigation.directDebitGraph, token)
        val main = awaitScreen<DirectDebitMainFragment>()
        waitFor { main.directDebitTypeAdapter.itemCount > 0 }
        val service = main.directDebitTypeAdapter.onCreateViewHolder(main.binding.recyclerView, 0)
        main.directDebitTypeAdapter.onBindViewHolder(service, 0)
        service.itemView.performClick()
        val list = awaitScreen<DirectDebitListFragment>()
        // The adapter and the parent RecyclerView passed below are chosen by the same flag, so a
        // row is always created for its own list.
        val adapter = if (pending) list.directDebitWaitForVerifyRequestAdapter else list.directDebitActiveRequestAdapter
        // The flag must be exactly false, so a list that has not started loading (null) is not
        // clicked.
        waitFor { adapter.itemCount > 0 && list.viewModel.progressFlag.value == false }
        val row = adapter.onCreateViewHolder(if (pending) list.binding.rcWaitForVerify else list.binding.rcActiveList, 0)
        adapter.onBindViewHolder(row, 0)
        row.itemView.performClick()
        val details = awaitScreen<DirectDebitDetailsFragment>()
        waitFor { details.viewModel.progressFlag.value == false }
        return details
    }

    @Test
    fun aSignedMandateIsRevokedAndAPendingOneRejected() {
        server.addSession("dd-revoke", "0499370895", "Sara", "Karimi")
        server.addMandate("dd-revoke", 91L, "Irancell", "SIGNED")
        server.addMandate("dd-revoke", 92L, "Snapp", "PENDING")

        val signed = openDetails("dd-revoke", pending = false)
        assertEquals(signed.getString(R.string.signed_mandate_cancel), signed.binding.firstButton.text.toString())
        signed.binding.firstButton.performClick()
        tapInDialog(signed.getString(R.string.confirm))
        awaitScreen<DirectDebitListFragment>()
        // The signed mandate 91 ends REVOKED on the server.
        assertEquals("REVOKED", server.mandateStatus("dd-revoke", 91L))

        // The graph is opened again from the services screen, and the service is seeded a second
        // time, to reach the pending mandate 92.
        val pending = openDetails("dd-revoke", pending = true)
        assertEquals(pending.getString(R.string.pending_mandate_cancel), pending.binding.firstButton.text.toString())
        pending.binding.firstButton.performClick()
        tapInDialog(pending.getString(R.string.confirm))
        awaitScreen<DirectDebitListFragment>()
        // The pending mandate ends REJECTED, not REVOKED: the status follows from which mandate's
        // cancel was confirmed.
        assertEquals("REJECTED", server.mandateStatus("dd-revoke", 92L))
    }
}
