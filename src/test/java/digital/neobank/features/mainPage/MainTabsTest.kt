package digital.neobank.features.mainPage

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.databinding.MainBinding
import digital.neobank.features.home.HomeFragment
import digital.neobank.features.profile.ProfileFragment
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseViewModelActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The main screen's tabs: MainActivity's layout (the bottom navigation over the nav host with the
 * main graph), joined as MainActivity.onCreate joins them (setupWithNavController).
 */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest : BankServerTest() {

    /**
     * MainActivity can't run behind LaunchGuard (its onCreate reads views the guard never adds), so
     * its layout sits on the app's base activity with MainActivity's view model. The tab screens run
     * up to onStart: their onResume asks MainActivity itself for the bottom navigation.
     */
    class Host : BaseViewModelActivity<MainPageViewModel, MainBinding>() {
        override fun createBinding(): MainBinding = MainBinding.inflate(layoutInflater)
    }

    class Main(val activity: Host, val views: MainBinding, val nav: NavController, val host: NavHostFragment) {
        fun tab(): Fragment = host.childFragmentManager.primaryNavigationFragment!!
    }

    companion object {
        fun openMain(intent: Intent? = null): Main {
            val activity = Robolectric.buildActivity(Host::class.java, intent).create().start().get()
            val views = MainBinding.inflate(activity.layoutInflater)
            activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(views.root)
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
            views.bottomNavigation.setupWithNavController(host.navController)
            shadowOf(Looper.getMainLooper()).idle()
            return Main(activity, views, host.navController, host)
        }
    }

    @Test
    fun theBottomNavigationOpensEachTabsScreen() {
        server.addSession("main-tabs", "0499370891", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "main-tabs"
        val main = openMain()
        assertEquals(R.id.mainPageDestination, main.views.bottomNavigation.selectedItemId)
        assertTrue(main.tab() is HomeFragment)

        main.views.bottomNavigation.selectedItemId = R.id.btn_misc
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.tab() is ProfileFragment)

        // Every tab item is a destination of the main graph.
        val screens = main.views.bottomNavigation.menu.children
            .map { (main.nav.graph.findNode(it.itemId) as FragmentNavigator.Destination).className.substringAfterLast('.') }
        assertEquals(
            listOf("HomeFragment", "BrokerMainFragment", "LoansMainPageFragment", "CreditLevelFragment", "ProfileFragment"),
            screens.toList()
        )
    }
}
