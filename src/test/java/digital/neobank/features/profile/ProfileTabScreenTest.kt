package digital.neobank.features.profile

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.databinding.MainBinding
import digital.neobank.features.mainPage.MainTabsTest
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import org.robolectric.Robolectric
import digital.neobank.features.register.SignUpActivity
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The profile tab as the user sees it: the name row shows the phone number and the points row the
 * points the bank holds; signing out ends the session at the bank and opens the logout screen.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileTabScreenTest : BankServerTest() {

    private fun rows(root: View): List<View> {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        root.layout(0, 0, 1080, root.measuredHeight)
        fun walk(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.children?.flatMap { walk(it) }?.toList() ?: emptyList())
        return walk(root)
    }

    private fun texts(root: View) = rows(root).mapNotNull { (it as? TextView)?.text?.toString() }

    /**
     * The main screen as MainTabsTest joins it, on the profile tab, then resumed (the tab binds its
     * rows in onResume; the home tab below it stays stopped, as it needs MainActivity itself).
     */
    private fun openProfileTab(): Pair<MainTabsTest.Host, ProfileFragment> {
        val controller = Robolectric.buildActivity(MainTabsTest.Host::class.java).create().start()
        val activity = controller.get()
        val views = MainBinding.inflate(activity.layoutInflater)
        activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(views.root)
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        views.bottomNavigation.setupWithNavController(host.navController)
        views.bottomNavigation.selectedItemId = R.id.btn_misc
        shadowOf(Looper.getMainLooper()).idle()
        controller.resume()
        graphHost = host
        return activity to host.childFragmentManager.primaryNavigationFragment as ProfileFragment
    }

    /** Taps the row titled [title] on [screen] (the rows' lists are laid out first). */
    private fun tapRow(screen: View, title: String) {
        val text = rows(screen).first { (it as? TextView)?.text?.toString() == title }
        generateSequence(text) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    @Test
    fun thePointsAndPhoneShowAndSignOutEndsTheSession() {
        server.addSession("tab-token", "0499370877", "Sara", "Karimi")
        server.setMobileNumber("tab-token", "09121234567")
        server.setPoints("tab-token", 735)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "tab-token"
        val (activity, profile) = openProfileTab()

        val points = "735 ${profile.getString(R.string.points)}"
        waitFor { points in texts(profile.binding.root) && texts(profile.binding.root).any { "09121234567" in it } }
        assertTrue(texts(profile.binding.root).toString(), points in texts(profile.binding.root))
        assertTrue(texts(profile.binding.root).any { "09121234567" in it })

        tapRow(profile.binding.root, profile.getString(R.string.sign_out))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOptionalDialogConfirm)!!.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SignUpActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("EXTRA_LOGOUT", false))
        assertTrue(server.phoneNumber("tab-token") == null)
    }

    @Test
    fun theSecuritySettingsOpenTheDevicesWithTheirDetails() {
        server.addSession("sec-token", "0499370878", "Ali", "Rezaei")
        server.setSignedInDevice("sec-token", "d-1")
        server.addTrustedDevice("sec-token", "d-1", "Pixel 8", "GOOGLE", "14")
        server.addTrustedDevice("sec-token", "d-2", "iPhone 15", "APPLE", "17.2")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "sec-token"
        val (activity, profile) = openProfileTab()
        waitFor { texts(profile.binding.root).contains(profile.getString(R.string.authentication_services)) }
        // The security settings fill their rows in onResume, which needs MainActivity itself (LaunchGuard
        // keeps it from running here): the tab's host is held at STARTED before the row opens them, and
        // what their onResume runs fills the rows; then the user taps the trusted-devices row.
        activity.supportFragmentManager.beginTransaction().setMaxLifecycle(graphHost, Lifecycle.State.STARTED).commitNow()
        tapRow(profile.binding.root, profile.getString(R.string.authentication_services))
        val settings = awaitScreen<ProfileSecuritySettingFragment>(resumed = false)
        ProfileSecuritySettingFragment::class.java.getDeclaredMethod("populateSettingsItems")
            .apply { isAccessible = true }.invoke(settings)
        val devicesRow = settings.getString(R.string.send_contacts_phone_records_to_server)
        waitFor { devicesRow in texts(settings.binding.root) }
        tapRow(settings.binding.root, devicesRow)
        activity.supportFragmentManager.beginTransaction().setMaxLifecycle(graphHost, Lifecycle.State.RESUMED).commitNow()

        val devices = awaitScreen<ProfilePrivacyDevicesFragment>()
        waitFor { devices.binding.rcOtherDevices.visibility == View.VISIBLE && devices.binding.tvCurrentActiveDeviceName.text.toString() == "Pixel 8 - Android 14" }
        assertEquals("Pixel 8 - Android 14", devices.binding.tvCurrentActiveDeviceName.text.toString())
        val others = devices.binding.rcOtherDevices
        others.measure(0, 0); others.layout(0, 0, 1000, 1000)
        val row = others.findViewHolderForAdapterPosition(0) as DeviceListAdapter.DeviceViewHolder
        assertEquals("iPhone 15 - IOS 17.2", row.binding.amountText.text.toString())
        row.binding.leadingIcon.performClick()
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.captionText)!!.text.toString()
        assertEquals("${devices.getString(R.string.remove_device_message)} \"iPhone 15 APPLE 17.2\" اطمینان دارید؟", message)
    }
}
