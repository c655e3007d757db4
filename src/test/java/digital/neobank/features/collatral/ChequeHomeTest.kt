/*
 * Drives the electronic cheque home against the test's bank server. The test seeds a session and
 * two collateral products, then sets the application's auth token to that session before building
 * the activity, so the screens' requests use it. It hosts the collateral graph in a bare Host
 * activity and starts it on the cheque home. Pressing the new-cheque button must lead to the type
 * selection list, which fills with both products and whose view model carries the CHEQUE bond
 * type.
 */
package digital.neobank.features.collatral

import android.widget.FrameLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.extentions.navigateToGraph
import digital.neobank.features.collatral.cheque.ChequeHomeFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The electronic cheque's home (CollateralActivity's "electronic-cheque-main" action opens it on the collateral graph):
 * a new cheque as collateral loads the products the bank takes collateral for and, for more than one, opens the type list.
 */
@RunWith(RobolectricTestRunner::class)
class ChequeHomeTest : BankServerTest() {

    @Test
    fun aNewChequeOffersTheProductsToChooseFrom() {
        server.addSession("cheque-home", "0499370878", "Sara", "Karimi")
        server.addCollateralProduct("1", "Installment loan", "INSTALLMENT_LOAN", 5_000_000)
        server.addCollateralProduct("2", "Vamino", "VAMINO", 2_000_000)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "cheque-home"

        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        // The activity's content gets a FrameLayout with the navHostFragment id, so the
        // NavHostFragment added next has a container to attach to.
        activity.findViewById<FrameLayout>(android.R.id.content)!!.addView(FrameLayout(activity).apply { id = R.id.navHostFragment })
        graphHost = NavHostFragment()
        // commitNow attaches the host synchronously, so it is already in place when
        // navigateToGraph targets the same container id.
        activity.supportFragmentManager.beginTransaction().add(R.id.navHostFragment, graphHost).commitNow()
        activity.navigateToGraph(R.id.navHostFragment, R.navigation.navCollateral, R.id.electronicChequeMainFragment)

        val home = awaitScreen<ChequeHomeFragment>()
        home.binding.newCheque.performClick()

        val select = awaitScreen<CollateralSelectTypeFragment>()
        // Both seeded products must be in the list; with more than one product the flow shows this
        // list instead of going straight to one product.
        waitFor { select.binding.listView.adapter!!.itemCount == 2 }
        // Opened directly and entered through the new-cheque button, the bond type is CHEQUE;
        // CollateralHomeTest reaches the same home from the collateral home and expects COLLATERAL
        // there.
        assertEquals("CHEQUE", select.viewModel.bondType)
    }
}
