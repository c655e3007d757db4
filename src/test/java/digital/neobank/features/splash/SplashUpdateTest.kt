package digital.neobank.features.splash

import android.Manifest
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.UpdateApp.UpdateAppActivity
import digital.neobank.features.intro.IntroActivity
import digital.neobank.platform.AndroidApplication
import digital.neobank.stubs.BankServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A release the bank offers, from the splash's update dialog to the update page (UpdateAppActivity's graph,
 * SplashUpdateAppFragment): a mandatory one has no skip and its page's close ends the app; an optional one
 * can be skipped (the start goes on) and its page offers it.
 */
@RunWith(RobolectricTestRunner::class)
class SplashUpdateTest : BankServerTest() {

    private val app get() = ApplicationProvider.getApplicationContext<AndroidApplication>()

    /** Starts the splash and returns its update dialog. */
    private fun updateDialog(release: BankServerStandIn.Release): Dialog {
        server.release = release
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val offer = { ShadowDialog.getShownDialogs().lastOrNull { d ->
            d.isShowing && d.findViewById<TextView>(R.id.txtOptionalDialogTitle)?.text?.endsWith(release.versionName) == true } }
        // The splash checks the version after its two-second start, on the main clock.
        repeat(200) { if (offer() == null) { idleBriefly(100); Thread.sleep(20) } }
        return offer()!!
    }

    /** The update page on the app's screen host (with a session, so no sign-in sheet covers it). */
    private fun updatePage(): SplashUpdateAppFragment {
        server.addSession("update-page", "0499370877", "Sara", "Karimi")
        openGraph(R.navigation.update_app_graph, "update-page")
        return awaitScreen<SplashUpdateAppFragment>()
    }

    @Test
    fun aMandatoryUpdateCannotBeSkippedAndItsPageClosesTheApp() {
        val dialog = updateDialog(BankServerStandIn.Release(146, "2.1.146", mandatory = true, url = "https://store.example/app"))
        assertTrue(dialog.findViewById<View>(R.id.btnOptionalDialogCancel)!!.visibility != View.VISIBLE)
        dialog.findViewById<View>(R.id.btnOptionalDialogConfirm)!!.performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(UpdateAppActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        val page = updatePage()
        waitFor { page.binding.label4.text.endsWith("2.1.146") }
        page.baseBinding.toolbar.rightImg.performClick()
        assertTrue(page.requireActivity().isFinishing)
    }

    @Test
    fun anOptionalUpdateCanBeSkippedAndItsPageOffersIt() {
        val dialog = updateDialog(BankServerStandIn.Release(147, "2.1.147", mandatory = false, url = "https://store.example/app"))
        dialog.findViewById<View>(R.id.btnOptionalDialogCancel)!!.performClick()
        waitFor { idleBriefly(100); shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(IntroActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        val page = updatePage()
        waitFor { page.binding.label4.text.endsWith("2.1.147") && page.binding.actionButton.isEnabled }
        assertTrue(page.binding.actionButton.isEnabled)
    }

    @Test
    fun anUpToDateAppsPageSaysSoAndOffersNoUpdate() {
        server.release = null
        val page = updatePage()
        waitFor { page.binding.label1.text.toString() == page.getString(R.string.up_to_date_message) }
        assertEquals(page.getString(R.string.up_to_date_message), page.binding.label1.text.toString())
        assertFalse(page.binding.actionButton.isEnabled)
    }
}
