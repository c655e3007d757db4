/*
 * Walks a pending receipt from the documents list into its details, taps the secondary button and
 * confirms the dialog. It then ticks reasons and checks the reasons the server records and the
 * screen it returns to. The confirmation dialog is found among Robolectric's shown dialogs by
 * having the subtitle view, and that subtitle view is the control clicked to confirm. On the
 * reasons screen, submit stays disabled until a reason is ticked. The free-text field appears only
 * once the second seeded reason, the one added with true, is ticked.
 */
package digital.neobank.features.drugStore

import android.widget.CheckBox
import androidx.core.os.bundleOf
import app.ui.binding.ImageTextRowBinding2
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A pending receipt revoked from its details: the cancel, once confirmed, opens the bank's reasons (the details'
 * action_to_receipts_list); the buyer's reason revokes the receipt and the screen returns to the documents
 * (revokeReturnDestination).
 */
@RunWith(RobolectricTestRunner::class)
class DrugstoreRevokeReceiptTest : BankServerTest() {

    @Test
    fun aPendingReceiptIsRevokedWithTheBuyersReason() {
        server.addSession("drug-revoke", "0499370894", "Sara", "Karimi")
        server.addBuyer("drug-revoke", "DRUGSTORE", "Drugstore credit", 4_000_000L, 1_000_000L)
        // The factor number is what the confirmation dialog quotes in the question asserted below.
        server.addBuyerReceipt("drug-revoke", "r9", "DRUGSTORE", "WAIT_FOR_VERIFY", "Pharmacy D", 420_000L, factorNumber = "F-1403-77")
        server.addReceiptRejectReason("DRUGSTORE", "The items differ from the prescription", false)
        server.addReceiptRejectReason("DRUGSTORE", "Another reason", true)

        openGraph(R.navigation.drugstore_graph, "drug-revoke", bundleOf("businessProductType" to "DRUGSTORE"))
        awaitScreen<DrugstoreMainFragment>().binding.contentLayout.performClick()
        val documents = awaitScreen<DrugstoreDocumentsFragment>()
        waitFor { documents.childFragmentManager.fragments.any { it is PendingReceiptsFragment && it.isResumed } }
        val pending = documents.childFragmentManager.fragments.first { it is PendingReceiptsFragment } as PendingReceiptsFragment
        waitFor { pending.binding.idList.findViewHolderForAdapterPosition(0) != null }
        ImageTextRowBinding2.bind(pending.binding.idList.findViewHolderForAdapterPosition(0)!!.itemView).root.performClick()

        val details = awaitScreen<DrugstoreDocumentDetailFragment>()
        waitFor { details.binding.limitText.text.toString() == "Pharmacy D" && details.viewModel.progressFlag.value != true }
        idleBriefly()
        details.binding.secondaryButton.performClick()
        // The test waits for a dialog that is both showing and holds the subtitle view, because
        // other dialogs can sit in the shown list. The last such dialog is then taken as the
        // current one.
        waitFor { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<android.view.View>(R.id.info_subtitle_text) != null } }
        assertEquals("Cancel receipt F-1403-77?", ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<android.view.View>(R.id.info_subtitle_text) != null }
            .findViewById<android.widget.TextView>(R.id.info_detail_text)!!.text.toString())
        ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<android.view.View>(R.id.info_subtitle_text) != null }
            .findViewById<android.view.View>(R.id.info_subtitle_text)!!.performClick()

        val reasons = awaitScreen<DrugstoreRevokeReasonFragment>()
        waitFor { reasons.binding.resultsList.findViewHolderForAdapterPosition(1) != null }
        idleBriefly()
        assertFalse(reasons.binding.submitButton.isEnabled) // nothing ticked or typed yet
        assertFalse(reasons.binding.searchInput.isShown) // the other reason's field waits for its reason
        // Clicks the checkbox of the reason at position, then idles so the fragment can update the
        // submit button and the free-text field.
        fun tick(position: Int) {
            reasons.binding.resultsList.findViewHolderForAdapterPosition(position)!!.itemView
                .findViewById<CheckBox>(R.id.check_box_item_check_box)!!.performClick()
            idleBriefly()
        }
        tick(0)
        // A single ticked listed reason enables submit without any typed text.
        assertTrue(reasons.binding.submitButton.isEnabled) // a listed reason is enough
        tick(1)
        assertTrue(reasons.binding.searchInput.isShown)
        reasons.binding.searchInput.setText("The pharmacy charged me twice")
        idleBriefly()
        assertTrue(reasons.binding.submitButton.isEnabled)
        reasons.binding.submitButton.performClick()

        // The server keeps the reasons in order: the two ticked listed reasons first, then the
        // typed text.
        waitFor { server.receiptRejectReasonsOf("drug-revoke", "r9") != null }
        assertEquals(listOf("The items differ from the prescription", "Another reason", "The pharmacy charged me twice"),
            server.receiptRejectReasonsOf("drug-revoke", "r9"))
        awaitScreen<DrugstoreDocumentsFragment>()
        // After the revoke the documents screen must be current under the revokeReturnDestination
        // id.
        assertEquals(R.id.revokeReturnDestination, graphHost.navController.currentDestination?.id)
    }
}
