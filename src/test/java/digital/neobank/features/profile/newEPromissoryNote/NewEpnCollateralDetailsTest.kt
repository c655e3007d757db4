/*
 * Follows a promissory note from the collateral list into its details, using two plain Host
 * activities. The first runs navCollateral in a hand-made container, and tapping the only row
 * starts NewEPNActivity with an EpnDetailsDto. The second replays that launch: it puts the details
 * and any last note into the activity-owned EpnPromissoryNoteViewModel, then navigates to
 * epnDetailsGraph. On the details screen the issuer requests settlement and confirms it in a
 * dialog. The screen then shows the issuer's waiting warning and turns its button off.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.extentions.navigateToGraph
import digital.neobank.features.collatral.CollateralMyCollateralsFragment
import digital.neobank.features.collatral.EpnDetailsDto
import digital.neobank.features.collatral.EpnStartDestination
import digital.neobank.features.profile.newEPromissoryNote.myEpn.details.NewEPNSettlementRequestDetailsFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A promissory note among the customer's collaterals (CollateralActivity's my collaterals) opens the note's details
 * (the navigator's openEpn: NewEPNActivity's EPN_DETAILS start on epnDetailsGraph, with the note as the last one):
 * the issuer of an issued note asks its owner for the settlement, and the refreshed note waits for the owner.
 */
@RunWith(RobolectricTestRunner::class)
class NewEpnCollateralDetailsTest : BankServerTest() {

    @Test
    fun aCollateralNotesDetailsLetItsIssuerAskForTheSettlement() {
        val token = "epn-collateral"
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        server.addSession(token, "0499370862", "Sara", "Karimi")
        // The collateral row and the note on the next line share the id epn-c1, and the note's
        // treasury id is the value the details screen must show.
        server.addCollateral(token, "PROMISSORY_NOTE", 120_000_000, "ACTIVE", "Electronic promissory note", "Vamino", "epn-c1")
        server.addBankinoEpn(token, "ISSUER", "epn-c1", "COMPLETED", 120_000_000.0, "4444555566667777")
        server.setBankinoEpnParty(token, "epn-c1", "OWNER", "INDIVIDUAL", "Reza Ahmadi", "0499370872", "09120000001")
        app.authToken = token

        // My collaterals (as MyCollateralsFilterTest opens them); the note's row.
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // navigateToGraph targets R.id.navHostFragment, so a view with that id is added to content
        // first and the NavHostFragment is committed into it at once.
        host.findViewById<FrameLayout>(android.R.id.content)!!.addView(FrameLayout(host).apply { id = R.id.navHostFragment })
        graphHost = NavHostFragment()
        host.supportFragmentManager.beginTransaction().add(R.id.navHostFragment, graphHost).commitNow()
        host.navigateToGraph(R.id.navHostFragment, R.navigation.navCollateral, R.id.collateralDetailFragment)
        val mine = awaitScreen<CollateralMyCollateralsFragment>()
        // Waits for exactly one row and a progress flag that is not true; a flag that is still
        // null also counts as done.
        waitFor { mine.pagingDataAdapter.itemCount == 1 && mine.viewModel.progressFlag.value != true }
        idleBriefly()
        val list = mine.binding.rcHistoryList
        // An unattached RecyclerView has no size and binds no rows; a manual 1080 by 1920 layout
        // binds row 0, so the lookup after it is not null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        var started: Intent? = null
        // nextStartedActivity removes what it returns, so the non-null intent is kept in started
        // from the call that found it.
        waitFor { started = shadowOf(app).nextStartedActivity; started != null }
        assertEquals(NewEPNActivity::class.java.name, started!!.component!!.className)
        val launch = started!!.getSerializableExtra("DETAILS_OF_EPN") as EpnDetailsDto
        assertEquals(EpnStartDestination.EPN_DETAILS, launch.epnStartDestination)

        // What NewEPNActivity does with it: the launch details and the last note to the view model, epnDetailsGraph.
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.findViewById<FrameLayout>(android.R.id.content)!!.addView(FrameLayout(activity).apply { id = R.id.newEpnContainer })
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.newEpnContainer, graphHost).commitNow()
        // The view model is taken with the activity as its owner and filled before the navigation,
        // so the details screen's first read finds the launch values; a null lastEpnDto leaves the
        // last note unset.
        activity.viewModelForClass(EpnPromissoryNoteViewModel::class, null, activity).value.apply {
            setEpnDetails(launch)
            launch.lastEpnDto?.let { setLastEpn(it) }
        }
        activity.navigateToGraph(R.id.newEpnContainer, R.navigation.epnDetailsGraph, R.id.epnDetailsFragment)

        val details = awaitScreen<NewEPNSettlementRequestDetailsFragment>()
        // The treasury id is filled in asynchronously, so the assertion first waits for it.
        waitFor { details.binding.tvTreasuryIDResult.text.toString() == "4444555566667777" }
        assertEquals("4444555566667777", details.binding.tvTreasuryIDResult.text.toString())
        assertTrue(details.binding.btnSettlementRequest.isShown && details.binding.btnSettlementRequest.isEnabled)
        details.binding.btnSettlementRequest.performClick()

        // (LaunchGuard's dialog shows first on the host.)
        val asked = details.getString(R.string.setlement_check_id)
        // Matching on the message text picks the settlement confirmation out of every shown dialog
        // and skips any other dialog that is showing at the same time.
        fun confirmation() = ShadowDialog.getShownDialogs().lastOrNull {
            it.isShowing && it.findViewById<TextView>(R.id.txtOptionalDialogMessage)?.text?.toString() == asked
        }
        waitFor { confirmation() != null }
        confirmation()!!.findViewById<View>(R.id.btnOptionalDialogConfirm)!!.performClick()

        val waits = details.getString(R.string.setlement_request_issuer)
        waitFor { details.binding.tvWarning.text.toString() == waits }
        assertEquals(waits, details.binding.tvWarning.text.toString())
        // After the request the button stays off while the warning shows setlement_request_issuer.
        assertFalse(details.binding.btnSettlementRequest.isEnabled)
    }
}
