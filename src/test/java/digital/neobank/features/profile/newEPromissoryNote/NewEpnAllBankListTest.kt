/*
 * Seeds the test bank server with notes in which the customer holds a role, then walks from the
 * notes home through the guide's link to the all-banks list, finding the list by its view id. The
 * first test opens a note's details and checks its registry fields and the settlement button. The
 * second filters by the guarantor role and checks the empty state. The third opens a settled
 * note's documents and its settlement deed, which starts an outside activity whose data is
 * checked.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.profile.newEPromissoryNote.myEpn.NewMyAllBankEpnFragment
import digital.neobank.features.profile.newEPromissoryNote.myEpn.NewMyEpnGuidFragment
import digital.neobank.features.profile.newEPromissoryNote.myEpn.details.NewEpnAllBankDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import digital.neobank.features.profile.newEPromissoryNote.myEpn.epnDocument.EPNDocumentsFragment

/**
 * The notes guide's all-banks link opens the notes of every bank the customer has a role in; an issued
 * note opens its details from the banks' registry, with the settlement request for the note's owner.
 */
@RunWith(RobolectricTestRunner::class)
class NewEpnAllBankListTest : BankServerTest() {

    @Test
    fun anIssuedNoteOfTheAllBanksListOpensItsDetails() {
        server.addSession("epn-all", "0499370870", "Sara", "Karimi")
        // Two notes are seeded: one the customer currently owns, completed, and one she issued,
        // new. The details checks below match the first, so it is expected at position 0.
        server.addAllBankEpn("epn-all", "CURRENT_OWNER", "COMPLETED", "1111222233334444", 500_000.0,
            "0012345678", "Ali Rezaei", "0499370870", "Sara Karimi")
        server.addAllBankEpn("epn-all", "ISSUER", "NEW", "5555666677778888", 200_000.0,
            "0499370870", "Sara Karimi", "0087654321", "Reza Ahmadi")
        openGraph(R.navigation.newEpnGraph, "epn-all")
        // The home's item opens the guide, whose second text opens the all-banks list; all three
        // tests reach the list this way.
        tap(awaitScreen<NewEPNHomeFragment>().binding.textView4)
        awaitScreen<NewMyEpnGuidFragment>().binding.textSecond.performClick()
        val list = awaitScreen<NewMyAllBankEpnFragment>()

        val rows = list.view!!.findViewById<RecyclerView>(R.id.refreshItemsList)!!
        // Waits for a bound holder at position 0 as well as for the count, since the click below
        // needs its item view.
        waitFor { rows.adapter?.itemCount == 2 && rows.findViewHolderForAdapterPosition(0) != null }
        assertEquals(2, rows.adapter!!.itemCount)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val details = awaitScreen<NewEpnAllBankDetailsFragment>()
        waitFor { details.binding.tvTreasuryIDResult.text.toString() == "1111222233334444" }
        assertEquals("1111222233334444", details.binding.tvTreasuryIDResult.text.toString())
        assertEquals("Ali Rezaei", details.binding.tvIssuerNameResult.text.toString())
        assertEquals("Sara Karimi", details.binding.tvOwnerIssueDateResult.text.toString())
        // The settlement request shows, enabled, for this note whose current owner is the
        // customer.
        assertTrue(details.binding.btnSettlementRequest.visibility == View.VISIBLE && details.binding.btnSettlementRequest.isEnabled)
    }

    @Test
    fun aRoleWithNoNotesSaysNoneWasFoundForIt() {
        server.addSession("epn-role", "0499370874", "Sara", "Karimi")
        server.addAllBankEpn("epn-role", "CURRENT_OWNER", "COMPLETED", "1212343456567878", 400_000.0,
            "0012345678", "Ali Rezaei", "0499370874", "Sara Karimi")
        openGraph(R.navigation.newEpnGraph, "epn-role")
        tap(awaitScreen<NewEPNHomeFragment>().binding.textView4)
        awaitScreen<NewMyEpnGuidFragment>().binding.textSecond.performClick()
        val list = awaitScreen<NewMyAllBankEpnFragment>()
        val rows = list.view!!.findViewById<RecyclerView>(R.id.refreshItemsList)!!
        // Only the owned note is listed before the filter is applied.
        waitFor { rows.adapter?.itemCount == 1 }

        // The filter: the guarantor's role, in which the customer has no note.
        tap(list.baseBinding.toolbar.leftImg)
        // The role is picked in the dialog, then the dialog's confirm applies it.
        tapInDialog(list.getString(R.string.guarantor_item))
        tapInDialog(list.getString(R.string.home_confirm))
        // Both the empty adapter and the visible empty layout are awaited, because the message
        // sits in that layout.
        waitFor { rows.adapter?.itemCount == 0 && list.binding.root2.visibility == View.VISIBLE }
        assertEquals(list.getString(R.string.no_epn_found_for_this_role), list.binding.emptyText.text.toString())
    }

    @Test
    fun aSettledNotesDocumentsOpenItsSettlementDeed() {
        server.addSession("epn-docs", "0499370873", "Sara", "Karimi")
        server.addAllBankEpn("epn-docs", "CURRENT_OWNER", "SETTLED", "9999000011112222", 300_000.0,
            "0012345678", "Ali Rezaei", "0499370873", "Sara Karimi")
        openGraph(R.navigation.newEpnGraph, "epn-docs")
        tap(awaitScreen<NewEPNHomeFragment>().binding.textView4)
        awaitScreen<NewMyEpnGuidFragment>().binding.textSecond.performClick()
        val rows = awaitScreen<NewMyAllBankEpnFragment>().view!!.findViewById<RecyclerView>(R.id.refreshItemsList)!!
        // The single settled note is opened once its row is bound.
        waitFor { rows.findViewHolderForAdapterPosition(0) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = awaitScreen<NewEpnAllBankDetailsFragment>()
        waitFor { details.binding.tvTreasuryIDResult.text.toString() == "9999000011112222" }

        // A settled note's toolbar document opens the note's documents, its settlement deed among them.
        details.baseBinding.toolbar.leftImg.performClick()
        val documents = awaitScreen<EPNDocumentsFragment>()
        assertEquals(documents.getString(R.string.epn_text_settlement_deed), documents.binding.secondText.text.toString())
        assertTrue(documents.binding.firstGroup.visibility == View.VISIBLE)
        // The deed's image starts an outside activity. Its data, checked below, ends with the
        // note's treasury number and the settlement file name.
        documents.binding.secondImage.performClick()
        val shadow = shadowOf(documents.requireActivity())
        waitFor { shadow.peekNextStartedActivity() != null }
        assertTrue(shadow.nextStartedActivity.dataString!!.endsWith("/documents/9999000011112222/COMPLETE_SETTLEMENT.pdf"))
    }
}
