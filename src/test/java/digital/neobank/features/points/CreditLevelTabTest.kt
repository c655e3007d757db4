/*
 * Checks the specials tab against the fake bank server: the points badge, the first advance-money
 * product's credit figures, the pending-request dialog, and the hidden card when the customer has
 * no product. openSpecialsTab builds the test host activity and adds MainActivity's layout by
 * hand. It then wires the bottom navigation to the host's nav controller and selects the specials
 * item, removing the tab's loading observer as soon as its view is made. The host is resumed only
 * after the tab has been taken from the primary navigation fragment. Each test seeds the server
 * before calling it, so the data is in place when the tab loads.
 */
package digital.neobank.features.points

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.ui.setupWithNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.databinding.MainBinding
import digital.neobank.features.mainPage.MainTabsTest
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The specials tab (CreditLevelFragment on the main graph): the customer's points and the first advance-money product's credit. */
@RunWith(RobolectricTestRunner::class)
class CreditLevelTabTest : BankServerTest() {

    /** MainActivity's layout on MainTabsTest's host; the specials tab tapped, then the host resumed. */
    private fun openSpecialsTab(token: String): CreditLevelFragment {
        // The token is set first, so the requests made while the tab opens belong to this session.
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        // The activity is only created and started here; it is resumed once the tab has been
        // found.
        val controller = Robolectric.buildActivity(MainTabsTest.Host::class.java).create().start()
        // The host gets MainActivity's layout by inflating MainBinding into its content view. That
        // layout also supplies the nav host fragment looked up next.
        val views = MainBinding.inflate(controller.get().layoutInflater)
        controller.get().findViewById<ViewGroup>(android.R.id.content)!!.addView(views.root)
        // The cast fails if the container is not a NavHostFragment, and its nav controller is what
        // the bottom navigation drives.
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        // After this call, selecting a menu item navigates to the destination with the same id.
        views.bottomNavigation.setupWithNavController(host.navController)
        // Drains the main looper so the start destination exists before the lifecycle callback is
        // registered.
        shadowOf(Looper.getMainLooper()).idle()
        // the tab's loading drives MainActivity's bottom navigation and progress; LaunchGuard blocks MainActivity,
        // so its observer goes as soon as the view is made, before any load can answer
        host.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is CreditLevelFragment) f.viewModel.loading.removeObservers(f.viewLifecycleOwner)
            }
        }, false)
        // Through setupWithNavController, this selection navigates to the specials destination.
        views.bottomNavigation.selectedItemId = R.id.btn_specials
        shadowOf(Looper.getMainLooper()).idle()
        // After idling, the primary navigation fragment is the destination just reached. The cast
        // fails if it is anything else.
        val tab = host.childFragmentManager.primaryNavigationFragment as CreditLevelFragment
        // The host is resumed last, after the observer removal above has taken effect.
        controller.resume()
        return tab
    }

    @Test
    fun theTabShowsTheProductsCreditAndAPendingRequestStopsANewOne() {
        server.addSession("credit-tab", "0499370893", "Sara", "Karimi")
        server.setPoints("credit-tab", 735)
        // Amounts are expected grouped by thousands, e.g. 1_000_000 shows as 1,000,000. The single
        // guide entry is the credit list's one row.
        server.addAdvanceMoneyProduct("credit-tab", 7, "Vamino", creditAmount = 1_000_000, deptAmount = 250_000,
            maximumAmount = 750_000, pendingRequestAmount = 100_000, guides = mapOf("Points" to "Each point adds credit"))
        val tab = openSpecialsTab("credit-tab")

        // The test waits for the card first, since the figures below come with the product.
        waitFor { tab.binding.card.visibility == View.VISIBLE }
        assertEquals("735", tab.binding.orangeCoin.tvCoin.text.toString())
        assertEquals("1,000,000", tab.binding.tvCurrentCreditAmount.text.toString())
        assertEquals("250,000", tab.binding.tvReceivedAmount.text.toString())
        assertEquals("750,000", tab.binding.tvRemainingAmount.text.toString())
        assertEquals(1, tab.binding.recyclerViewCredit.adapter!!.itemCount)

        // a request of 100,000 is still pending: receiving more shows why it can't be asked for
        assertTrue(tab.binding.btnReceiveService.isEnabled)
        tab.binding.btnReceiveService.performClick()
        // Lets the click's dialog be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // getLatestDialog returns the last dialog shown, which here is the one the click opened.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(tab.getString(R.string.pending_request_title),
            dialog.findViewById<TextView>(R.id.tvOptionalDialogTitle)!!.text.toString())
    }

    @Test
    fun withNoProductTheCreditCardStaysHidden() {
        server.addSession("credit-none", "0499370894", "Reza", "Ahmadi")
        // At 12 points no thousands separator applies, so the badge reads 12.
        server.setPoints("credit-none", 12)
        val tab = openSpecialsTab("credit-none")

        // The test waits for the product list to be set, even if empty, because a hidden card
        // alone would also pass before loading ends.
        waitFor { tab.viewModel.availableProducts.value != null }
        idleBriefly()
        assertEquals("12", tab.binding.orangeCoin.tvCoin.text.toString())
        assertFalse(tab.binding.card.visibility == View.VISIBLE)
    }
}
