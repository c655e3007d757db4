/*
 * Seeds a fake bank server with a session, one collateral product, its collateral ways, the ID
 * screen's hints and one registry cheque. It then hosts the collateral navigation graph in a
 * Robolectric activity and walks from the cheque's home to the customer's cheques, checking the
 * cheque's status on the server at the end. Each step waits for its screen, and for any list the
 * screen fills asynchronously, before clicking. The cheque ID seeded here is the one typed, shown
 * and looked up later.
 */
package digital.neobank.features.collatral.cheque

import android.widget.FrameLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.extentions.navigateToGraph
import digital.neobank.features.collatral.CollateralSelectedProductDetailsFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A new electronic cheque as collateral, from the cheque's home (CollateralActivity's "electronic-cheque-main" action):
 * the product's ways to give collateral, the cheque's Sayad ID asked of the registry, the cheque confirmed and registered,
 * then the customer's cheques.
 */
@RunWith(RobolectricTestRunner::class)
class ChequeCollateralTest : BankServerTest() {

    @Test
    fun aNewChequeIsInquiredConfirmedAndRegistered() {
        server.addSession("cheque-new", "0499370881", "Sara", "Karimi")
        server.addCollateralProduct("1", "Installment loan", "INSTALLMENT_LOAN", 0)
        // Two ways are seeded, yet the ways list is waited on below to hold exactly one row.
        server.setCollateralWays("INSTALLMENT_LOAN", 30_000_000, "PROMISSORY_NOTE", "ELECTRONIC_CHEQUE")
        // The two hint strings are what the ID screen's hint list is later waited on to hold
        // (childCount == 2).
        server.setChequeHints(listOf("The cheque is issued by you", "Its amount covers the collateral"), 16, 16)
        server.addSayadCheque(
            "1111222233334444", "55667788", 40_000_000, "1404/12/29", "Sara Karimi", "0499370881",
            "09121234567", "IR820540102680020817909002", "Bankino", "10100999999"
        )
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "cheque-new"

        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        // The content view gets a container with the nav host's id so the NavHostFragment has
        // somewhere to attach. commitNow attaches it synchronously, before navigateToGraph needs
        // it.
        activity.findViewById<FrameLayout>(android.R.id.content)!!.addView(FrameLayout(activity).apply { id = R.id.navHostFragment })
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.navHostFragment, graphHost).commitNow()
        activity.navigateToGraph(R.id.navHostFragment, R.navigation.navCollateral, R.id.electronicChequeMainFragment)

        val home = awaitScreen<ChequeHomeFragment>()
        home.binding.newCheque.performClick()

        // One product: its ways, only the electronic cheque asked for from the cheque's home.
        val ways = awaitScreen<CollateralSelectedProductDetailsFragment>()
        val list = ways.binding.rcCollateralsTypes
        waitFor { (list.adapter?.itemCount ?: 0) == 1 }
        idleBriefly()
        // findViewHolderForAdapterPosition only finds laid-out children, so without this measure
        // and layout the !! below would throw.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val enter = awaitScreen<ChequeEnterIdFragment>()
        waitFor { enter.binding.rcHints.childCount == 2 }
        idleBriefly()
        enter.binding.etChequeId.setText("1111222233334444")
        // The confirm button is not assumed enabled as soon as the text is set, so the click waits
        // for it.
        waitFor { enter.binding.btnConfirmAndWaitingApprove.isEnabled }
        enter.binding.btnConfirmAndWaitingApprove.performClick()

        val confirm = awaitScreen<ChequeConfirmFragment>()
        assertEquals("1111222233334444", confirm.binding.tvChequeIdResult.text.toString())
        assertEquals("Sara Karimi", confirm.binding.issuerNameText.text.toString())
        confirm.binding.checkBox.performClick()
        waitFor { confirm.binding.btnContinue.isEnabled }
        confirm.binding.btnContinue.performClick()

        val cheques = awaitScreen<ChequeMyChequeListFragment>()
        waitFor { (cheques.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        // The server's record, not the screen, proves the registration: the token and ID match
        // those seeded above.
        assertEquals("COMPLETED", server.collateralChequeStatus("cheque-new", "1111222233334444"))
    }
}
