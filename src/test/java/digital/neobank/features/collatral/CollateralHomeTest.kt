/*
 * Checks the collateral home against a seeded report and follows each of its two type rows.
 * openHome seeds a session, an installment product whose ways are promissory note and electronic
 * cheque, a completed cheque collateral and an active note collateral. It then hosts the
 * collateral graph and returns once the total reads 200,000,000 and loading has ended. One test
 * taps the cheque row and lands on the cheque home. The other taps the note row, catches the
 * activity start this causes, and replays that launch in a second hosted activity until the note's
 * guide screen opens.
 */
package digital.neobank.features.collatral

import android.content.Intent
import android.widget.FrameLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.extentions.navigateToGraph
import digital.neobank.features.collatral.cheque.ChequeHomeFragment
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.features.profile.newEPromissoryNote.NewEPNActivity
import digital.neobank.features.profile.newEPromissoryNote.NewEPNHomeFragment
import digital.neobank.features.profile.newEPromissoryNote.myEpn.NewMyEpnGuidFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The collateral home (the collateral graph's start, which CollateralActivity opens by default and for "collateral-main"):
 * the customer's active collaterals in total and per type from the bank's report; the electronic cheque's row opens the
 * cheque's home, the promissory note's row NewEPNActivity's home (the navigator's openEpn).
 */
@RunWith(RobolectricTestRunner::class)
class CollateralHomeTest : BankServerTest() {

    /** The collateral home of the customer with [token] (a note and a cheque given), its report loaded. */
    private fun openHome(token: String, nationalCode: String): CollateralHomeFragment {
        server.addSession(token, nationalCode, "Sara", "Karimi")
        server.addCollateralProduct("1", "Installment loan", "INSTALLMENT_LOAN", 0)
        server.setCollateralWays("INSTALLMENT_LOAN", 30_000_000, "PROMISSORY_NOTE", "ELECTRONIC_CHEQUE")
        // The cheque's own record carries the same sixteen-digit id as the collateral cheque added
        // below. Its 80,000,000 plus the note's 120,000,000 matches the 200,000,000 total that
        // openHome waits for.
        server.addSayadCheque(
            "2222333344445555", "66778899", 80_000_000, "1405/01/31", "Sara Karimi", nationalCode,
            "09121234567", "IR820540102680020817909002", "Bankino", "10100999999"
        )
        server.addCollateralCheque(token, "2222333344445555", "Installment loan", "COMPLETED")
        server.addCollateral(token, "PROMISSORY_NOTE", 120_000_000, "ACTIVE", "Electronic promissory note", "Vamino", "epn-9")
        // The token is set before the activity is built, so every request the collateral screens
        // make uses this session.
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token

        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.findViewById<FrameLayout>(android.R.id.content)!!.addView(FrameLayout(activity).apply { id = R.id.navHostFragment })
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.navHostFragment, graphHost).commitNow()
        activity.navigateToGraph(R.id.navHostFragment, R.navigation.navCollateral, R.id.collateralProviderPageFragment)

        val home = awaitScreen<CollateralHomeFragment>()
        // Both conditions are needed: the total proves the report arrived, and progressFlag not
        // being true means no request is still showing progress when callers start tapping rows.
        waitFor { home.binding.tvTotalCollateralsAmount.text.toString() == "200,000,000" && home.viewModel.progressFlag.value != true }
        return home
    }

    @Test
    fun theHomeShowsTheReportAndItsChequeRowOpensTheChequeHome() {
        val home = openHome("coll-home", "0499370882")
        assertEquals("200,000,000", home.binding.tvTotalCollateralsAmount.text.toString())
        val types = home.binding.rcCollateralsTypes
        // Two type rows; the tests rely on position 0 being the note and position 1 the cheque.
        assertEquals(2, types.adapter!!.itemCount)
        idleBriefly()
        // Under Robolectric the RecyclerView gets no child views until it is measured and laid out
        // by hand, and findViewHolderForAdapterPosition returns null for a position without a
        // laid-out holder.
        types.measure(0, 0); types.layout(0, 0, 1080, 1920)
        types.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val chequeHome = awaitScreen<ChequeHomeFragment>()
        // Reached from the collateral home's cheque row, the cheque home's view model carries
        // COLLATERAL rather than the CHEQUE that ChequeHomeTest's direct entry sets.
        assertEquals("COLLATERAL", chequeHome.viewModel.bondType)
    }

    @Test
    fun theHomesNoteRowOpensTheNoteActivityOnItsHome() {
        val home = openHome("coll-home-note", "0499370884")
        val types = home.binding.rcCollateralsTypes
        idleBriefly()
        types.measure(0, 0); types.layout(0, 0, 1080, 1920)
        types.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The navigator's openEpn: NewEPNActivity with the note's launch details, its HOME start on newEpnGraph.
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        var started: Intent? = null
        // Robolectric only records started intents instead of launching them; nextStartedActivity
        // takes the next recorded one, so the loop retries until the tap's start shows up.
        waitFor { started = shadowOf(app).nextStartedActivity; started != null }
        assertEquals(NewEPNActivity::class.java.name, started!!.component!!.className)
        // The extra is read back as EpnDetailsDto; a ClassCastException here means the home put
        // something else under DETAILS_OF_EPN.
        val launch = started!!.getSerializableExtra("DETAILS_OF_EPN") as EpnDetailsDto
        assertEquals(EpnStartDestination.HOME, launch.epnStartDestination)

        // What NewEPNActivity does with it (as NewEpnCollateralDetailsTest hosts it): the details to the view model, the home.
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        // This activity's container gets the newEpnContainer id, the container that
        // navigateToGraph opens the note graph in below.
        activity.findViewById<FrameLayout>(android.R.id.content)!!.addView(FrameLayout(activity).apply { id = R.id.newEpnContainer })
        // graphHost is reassigned, so from here on the inherited field refers to this activity's
        // host, not to the collateral graph's.
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.newEpnContainer, graphHost).commitNow()
        // The launch details reach the activity-scoped EpnPromissoryNoteViewModel, obtained
        // through Koin with the activity as owner, before the graph opens, so the home already has
        // them when it starts.
        activity.viewModelForClass(EpnPromissoryNoteViewModel::class, null, activity).value.setEpnDetails(launch)
        activity.navigateToGraph(R.id.newEpnContainer, R.navigation.newEpnGraph, R.id.homeFragment)
        // Tapping textView4 on the note home must open the guide for the customer's notes;
        // reaching NewMyEpnGuidFragment is what the test requires.
        tap(awaitScreen<NewEPNHomeFragment>().binding.textView4)
        awaitScreen<NewMyEpnGuidFragment>()
    }
}
