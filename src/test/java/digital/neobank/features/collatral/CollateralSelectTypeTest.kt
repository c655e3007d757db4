package digital.neobank.features.collatral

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
 * Choosing a collateral type: CollateralActivity's collateral flow starts on the empty screen, which loads
 * the products and, for more than one, opens the type list; the chosen type's collateral is calculated.
 */
@RunWith(RobolectricTestRunner::class)
class CollateralSelectTypeTest : BankServerTest() {

    @Test
    fun aChosenTypeHasItsCollateralCalculated() {
        server.addSession("coll-type", "0499370877", "Sara", "Karimi")
        server.addCollateralProduct("1", "Installment loan", "INSTALLMENT_LOAN", 5_000_000)
        server.addCollateralProduct("2", "Vamino", "VAMINO", 2_000_000)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "coll-type"

        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.findViewById<FrameLayout>(android.R.id.content)!!.addView(FrameLayout(activity).apply { id = R.id.navHostFragment })
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.navHostFragment, graphHost).commitNow()
        activity.navigateToGraph(R.id.navHostFragment, R.navigation.navCollateral, R.id.collateralEmptyFragment)

        val select = awaitScreen<CollateralSelectTypeFragment>()
        val list = select.binding.listView
        waitFor { list.adapter!!.itemCount == 2 }
        repeat(5) { idleBriefly() } // the rows are bound (the first one is reported as the first choice)
        // The second row's radio button picks its product, as a tap does.
        (list.adapter as CollateralProductsActions).run { onProductSelected(products[1]) }
        select.binding.actionButton.performClick()

        waitFor { select.viewModel.bankAccounts.value != null }
        assertEquals("VAMINO", select.viewModel.productType)
        assertEquals(2_000_000L, select.viewModel.bankAccounts.value!!.creditAmount)
    }
}
