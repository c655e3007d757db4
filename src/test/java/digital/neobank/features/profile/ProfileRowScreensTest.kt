package digital.neobank.features.profile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.home.MainGraphHost
import digital.neobank.features.resetPassword.ResetPasswordFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Rows of the profile tab and of its security settings open the screens their ids name in the main graph:
 * the tab's edit row the identification details, the security settings' SMS row the transaction SMS page and
 * their sign-in password row the password change (MainGraphHost holds the graph at STARTED, as the tab needs).
 */
@RunWith(RobolectricTestRunner::class)
class ProfileRowScreensTest : BankServerTest() {

    private fun rowTitled(view: View, title: String): View? = when {
        view is TextView && view.text.toString() == title -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { rowTitled(view.getChildAt(it), title) }
        else -> null
    }

    /** Taps the list row titled [title] (the row's item view, as a user's tap reaches it). */
    private fun tap(root: View, title: String) {
        waitFor { rowTitled(root, title) != null }
        var row = rowTitled(root, title)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
    }

    /** What the screen's onResume runs (it first asks MainActivity, which LaunchGuard keeps from running here). */
    private fun resumeWork(screen: Any, method: String) {
        screen.javaClass.getDeclaredMethod(method).apply { isAccessible = true }.invoke(screen)
    }

    @Test
    fun theEditRowOpensTheIdentificationDetails() {
        server.addSession("rows-edit", "0499371204", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "rows-edit"
        graphHost = MainGraphHost.open()
        graphHost.navController.navigate(R.id.btn_misc)
        val tab = awaitScreen<ProfileFragment>(resumed = false)
        resumeWork(tab, "observeProfileState")
        tap(tab.binding.root, tab.getString(R.string.profile_edit))
        awaitScreen<ProfileIdentificationInfoFragment>(resumed = false)
    }

    @Test
    fun theSecurityRowsOpenTheTransactionSmsAndPasswordScreens() {
        server.addSession("rows-security", "0499371205", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "rows-security"
        graphHost = MainGraphHost.open()
        graphHost.navController.navigate(R.id.btn_misc)
        graphHost.navController.navigate(R.id.authenticationServicesFragment)
        var settings = awaitScreen<ProfileSecuritySettingFragment>(resumed = false)
        resumeWork(settings, "populateSettingsItems")
        tap(settings.binding.root, settings.getString(R.string.change_sms_number_receiver))
        awaitScreen<ProfileTransactionSmsFragment>(resumed = false)

        graphHost.navController.popBackStack()
        settings = awaitScreen<ProfileSecuritySettingFragment>(resumed = false)
        resumeWork(settings, "populateSettingsItems")
        tap(settings.binding.root, settings.getString(R.string.change_login_password))
        // the password change (ResetPasswordFragment) asks MainActivity itself for its view, which LaunchGuard
        // keeps from running here: the graph has moved to it
        val page = graphHost.navController.currentDestination as FragmentNavigator.Destination
        assertEquals(R.id.profile_reset_pass_screen, page.id)
        assertEquals(ResetPasswordFragment::class.java.name, page.className)
    }
}
