package digital.neobank.features.profile.newEPromissoryNote

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.profile.newEPromissoryNote.myEpn.NewMyBankinoEpnFragment
import digital.neobank.features.profile.newEPromissoryNote.myEpn.NewMyBankinoIssuerEpnFragment
import digital.neobank.features.profile.newEPromissoryNote.myEpn.NewMyBankinoGuaranteeEpnFragment
import digital.neobank.features.profile.newEPromissoryNote.myEpn.NewMyBankinoOwnerEpnFragment
import digital.neobank.features.profile.newEPromissoryNote.myEpn.NewMyEpnGuidFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The note home's my-notes row opens the notes guide, whose Bankino button opens the my-notes list: its first
 * tab lists the notes the customer issued, the second the notes the customer owns, the third the notes the customer
 * guarantees; the status dialog narrows the tab on show to one status.
 */
@RunWith(RobolectricTestRunner::class)
class NewEpnMyBankinoListTest : BankServerTest() {

    @Test
    fun theMyNotesListShowsTheCustomersNotesOfEachRole() {
        server.addSession("epn-list", "0499370868", "Sara", "Karimi")
        server.addBankinoEpn("epn-list", "ISSUER", "epn-1", "COMPLETED", 100_000.0, "t-1")
        server.addBankinoEpn("epn-list", "ISSUER", "epn-2", "NEW", 200_000.0, "t-2")
        server.addBankinoEpn("epn-list", "OWNER", "epn-3", "SETTLED", 300_000.0, "t-3")
        server.addBankinoEpn("epn-list", "OWNER", "epn-4", "COMPLETED", 400_000.0, "t-4")
        server.addBankinoEpn("epn-list", "GUARANTOR", "epn-5", "COMPLETED", 500_000.0, "t-5")
        openGraph(R.navigation.newEpnGraph, "epn-list")
        tap(awaitScreen<NewEPNHomeFragment>().binding.textView4)
        awaitScreen<NewMyEpnGuidFragment>().binding.actionButton.performClick()
        val list = awaitScreen<NewMyBankinoEpnFragment>()

        fun rows(page: Class<*>): Int? = list.childFragmentManager.fragments.firstOrNull { page.isInstance(it) }
            ?.view?.findViewById<RecyclerView>(R.id.rcHistoryList)?.adapter?.itemCount
        waitFor { rows(NewMyBankinoIssuerEpnFragment::class.java) == 2 }
        assertEquals(2, rows(NewMyBankinoIssuerEpnFragment::class.java))

        list.binding.bodyPager.currentItem = 1
        waitFor { rows(NewMyBankinoOwnerEpnFragment::class.java) == 2 }
        assertEquals(2, rows(NewMyBankinoOwnerEpnFragment::class.java))

        // The toolbar's status dialog narrows the tab on show to the status chosen (its first row: completed).
        list.onLeftClick()
        // (LaunchGuard's dialog shows first on the host.)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rcOptionalRadioDialog) != null }
        val dialog = ShadowDialog.getLatestDialog()
        val statuses = dialog.findViewById<RecyclerView>(R.id.rcOptionalRadioDialog)!!
        waitFor { statuses.findViewHolderForAdapterPosition(0) != null }
        statuses.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        dialog.findViewById<View>(R.id.btnSelectCardItems)!!.performClick()
        waitFor { rows(NewMyBankinoOwnerEpnFragment::class.java) == 1 }
        assertEquals(1, rows(NewMyBankinoOwnerEpnFragment::class.java))

        list.binding.bodyPager.currentItem = 2
        waitFor { rows(NewMyBankinoGuaranteeEpnFragment::class.java) == 1 }
        assertEquals(1, rows(NewMyBankinoGuaranteeEpnFragment::class.java))
    }
}
