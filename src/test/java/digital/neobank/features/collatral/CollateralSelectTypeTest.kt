package digital.neobank.features.collatral

import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.extentions.navigateToGraph
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Choosing a collateral type: CollateralActivity's collateral flow starts on the empty screen, which loads
 * the products and, for more than one, opens the type list; the chosen type's collateral is calculated.
 */
@RunWith(RobolectricTestRunner::class)
class CollateralSelectTypeTest : BankServerTest() {

    /** The collateral screens sit on the app's own activity (BaseActivity); LaunchGuard's dialog shows over it here. */
    class Host : BaseActivity() {
        override fun createBinding(): ViewBinding = throw UnsupportedOperationException()
    }

    private lateinit var host: NavHostFragment

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private inline fun <reified F : Fragment> await(): F {
        repeat(300) {
            val f = host.childFragmentManager.fragments.lastOrNull()
            if (f !is F || !f.isResumed) { Thread.sleep(20); idle() }
        }
        return host.childFragmentManager.fragments.last() as F
    }

    @Test
    fun aChosenTypeHasItsCollateralCalculated() {
        server.addSession("coll-type", "0499370877", "Sara", "Karimi")
        server.addCollateralProduct("1", "Installment loan", "INSTALLMENT_LOAN", 5_000_000)
        server.addCollateralProduct("2", "Vamino", "VAMINO", 2_000_000)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "coll-type"

        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        activity.findViewById<FrameLayout>(android.R.id.content)!!.addView(FrameLayout(activity).apply { id = R.id.navHostFragment })
        host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(R.id.navHostFragment, host).commitNow()
        activity.navigateToGraph(R.id.navHostFragment, R.navigation.navCollateral, R.id.collateralEmptyFragment)

        val select = await<CollateralSelectTypeFragment>()
        val list = select.binding.listView
        waitFor { list.adapter!!.itemCount == 2 }
        repeat(5) { idle() } // the rows are bound (the first one is reported as the first choice)
        // The second row's radio button picks its product, as a tap does.
        (list.adapter as CollateralProductsActions).run { onProductSelected(products[1]) }
        select.binding.actionButton.performClick()

        waitFor { select.viewModel.bankAccounts.value != null }
        assertEquals("VAMINO", select.viewModel.productType)
        assertEquals(2_000_000L, select.viewModel.bankAccounts.value!!.creditAmount)
    }
}
