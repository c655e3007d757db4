/*
 * Seeds a session, a registry cheque, and the same cheque already held as collateral with status
 * COMPLETED. It then hosts the collateral graph as the new-cheque test does and goes from the home
 * to the customer's cheques, to the first cheque's details, and to its settlement. After the
 * settle is confirmed in a dialog, the test expects the return hint on the details screen and the
 * server's status for the cheque moved from COMPLETED to WAIT_FOR_RETURN.
 */
package digital.neobank.features.collatral.cheque

import android.view.View
import android.widget.FrameLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.extentions.navigateToGraph
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The customer's cheques given as collateral, from the electronic cheque's home (CollateralActivity's
 * "electronic-cheque-main" action): the list from the bank, a cheque's details, and its settlement (the bank returns it).
 */
@RunWith(RobolectricTestRunner::class)
class ChequeSettleTest : BankServerTest() {

    @Test
    fun aHeldChequeIsSettledFromItsDetails() {
        server.addSession("cheque-settle", "0499370879", "Sara", "Karimi")
        server.addSayadCheque(
            "1234567890123456", "98765432", 50_000_000, "1404/06/30", "Sara Karimi", "0499370879",
            "09121234567", "IR820540102680020817909002", "Bankino", "10100999999"
        )
        // The ID ties this collateral entry to the registry cheque above, and the token ties it to
        // the session.
        server.addCollateralCheque("cheque-settle", "1234567890123456", "Installment loan", "COMPLETED")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "cheque-settle"

        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.findViewById<FrameLayout>(android.R.id.content)!!.addView(FrameLayout(activity).apply { id = R.id.navHostFragment })
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.navHostFragment, graphHost).commitNow()
        activity.navigateToGraph(R.id.navHostFragment, R.navigation.navCollateral, R.id.electronicChequeMainFragment)

        val home = awaitScreen<ChequeHomeFragment>()
        home.binding.myChequeContainer.performClick()

        val cheques = awaitScreen<ChequeMyChequeListFragment>()
        val list = cheques.binding.recyclerView
        // The progress flag counts as done when it is false or still null; only true holds the
        // click back until loading ends.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 && cheques.viewModel.progressFlag.value != true }
        idleBriefly()
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val details = awaitScreen<ChequeDetailsFragment>()
        // The details load asynchronously, so the ID is waited for. The serial number then checked
        // is the second value seeded with the registry cheque.
        waitFor { details.binding.tvChequeIdResult.text.toString() == "1234567890123456" }
        assertEquals("98765432", details.binding.serialNoText.text.toString())
        waitFor { details.binding.btnSettleRequest.isEnabled }
        details.binding.btnSettleRequest.performClick()
        // The settle button only opens a confirmation. The server is asked to settle once this
        // dialog button is tapped.
        tapInDialog(activity.getString(R.string.settle_dialog_confirm))

        waitFor { details.binding.tvReturnHint.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, details.binding.tvReturnHint.visibility)
        // The status on the server moves from the COMPLETED seeded above to WAIT_FOR_RETURN.
        assertEquals("WAIT_FOR_RETURN", server.collateralChequeStatus("cheque-settle", "1234567890123456"))
    }
}
