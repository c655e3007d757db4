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
 * The collateral home (the collateral graph's start, which CollateralActivity opens by default and for "collateral-main"):
 * the customer's active collaterals in total and per type from the bank's report; the electronic cheque's row opens the
 * cheque's home.
 */
@RunWith(RobolectricTestRunner::class)
class CollateralHomeTest : BankServerTest() {

    @Test
    fun theHomeShowsTheReportAndItsChequeRowOpensTheChequeHome() {
        server.addSession("coll-home", "0499370882", "Sara", "Karimi")
        server.addCollateralProduct("1", "Installment loan", "INSTALLMENT_LOAN", 0)
        server.setCollateralWays("INSTALLMENT_LOAN", 30_000_000, "PROMISSORY_NOTE", "ELECTRONIC_CHEQUE")
        server.addSayadCheque(
            "2222333344445555", "66778899", 80_000_000, "1405/01/31", "Sara Karimi", "0499370882",
            "09121234567", "IR820540102680020817909002", "Bankino", "10100999999"
        )
        server.addCollateralCheque("coll-home", "2222333344445555", "Installment loan", "COMPLETED")
        server.addCollateral("coll-home", "PROMISSORY_NOTE", 120_000_000, "ACTIVE", "Electronic promissory note", "Vamino", "epn-9")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "coll-home"

        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.findViewById<FrameLayout>(android.R.id.content)!!.addView(FrameLayout(activity).apply { id = R.id.navHostFragment })
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.navHostFragment, graphHost).commitNow()
        activity.navigateToGraph(R.id.navHostFragment, R.navigation.navCollateral, R.id.collateralProviderPageFragment)

        val home = awaitScreen<CollateralHomeFragment>()
        waitFor { home.binding.tvTotalCollateralsAmount.text.toString() == "200,000,000" && home.viewModel.progressFlag.value != true }
        assertEquals("200,000,000", home.binding.tvTotalCollateralsAmount.text.toString())
        val types = home.binding.rcCollateralsTypes
        assertEquals(2, types.adapter!!.itemCount)
        idleBriefly()
        types.measure(0, 0); types.layout(0, 0, 1080, 1920)
        types.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val chequeHome = awaitScreen<ChequeHomeFragment>()
        assertEquals("COLLATERAL", chequeHome.viewModel.bondType)
    }
}
