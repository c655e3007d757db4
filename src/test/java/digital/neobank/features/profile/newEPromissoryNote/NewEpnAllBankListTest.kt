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

/**
 * The notes guide's all-banks link opens the notes of every bank the customer has a role in; an issued
 * note opens its details from the banks' registry, with the settlement request for the note's owner.
 */
@RunWith(RobolectricTestRunner::class)
class NewEpnAllBankListTest : BankServerTest() {

    @Test
    fun anIssuedNoteOfTheAllBanksListOpensItsDetails() {
        server.addSession("epn-all", "0499370870", "Sara", "Karimi")
        server.addAllBankEpn("epn-all", "CURRENT_OWNER", "COMPLETED", "1111222233334444", 500_000.0,
            "0012345678", "Ali Rezaei", "0499370870", "Sara Karimi")
        server.addAllBankEpn("epn-all", "ISSUER", "NEW", "5555666677778888", 200_000.0,
            "0499370870", "Sara Karimi", "0087654321", "Reza Ahmadi")
        openGraph(R.navigation.newEpnGraph, "epn-all")
        awaitScreen<NewEPNHomeFragment>().binding.group3.performClick()
        awaitScreen<NewMyEpnGuidFragment>().binding.textSecond.performClick()
        val list = awaitScreen<NewMyAllBankEpnFragment>()

        val rows = list.view!!.findViewById<RecyclerView>(R.id.refreshItemsList)!!
        waitFor { rows.findViewHolderForAdapterPosition(1) != null }
        assertEquals(2, rows.adapter!!.itemCount)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val details = awaitScreen<NewEpnAllBankDetailsFragment>()
        waitFor { details.binding.tvTreasuryIDResult.text.toString() == "1111222233334444" }
        assertEquals("1111222233334444", details.binding.tvTreasuryIDResult.text.toString())
        assertEquals("Ali Rezaei", details.binding.tvIssuerNameResult.text.toString())
        assertEquals("Sara Karimi", details.binding.tvOwnerIssueDateResult.text.toString())
        assertTrue(details.binding.btnSettlementRequest.visibility == View.VISIBLE && details.binding.btnSettlementRequest.isEnabled)
    }
}
