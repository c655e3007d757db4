/*
 * Tests the settings list at the start of the profile settings graph. open sets the app's auth
 * token, hosts the graph in a fresh AppCompatActivity and returns the current screen. Each test
 * first seeds the server with a session and any roles, PIN or user config, then opens the list for
 * that token. The tests wait on the view model's LiveData before tapping, because the rows and
 * where they lead depend on answers from the server.
 */
package digital.neobank.features.profile

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The profile's settings list (the settings graph's start): the transaction rows show for account
 * holders only, the PIN row opens setting a first PIN, or the PIN settings once one exists, and the
 * login SMS row's dialog turns the sign-in SMS the other way at the bank.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsTest : BankServerTest() {

    /**
     * The token is set before the host is created, so the screen's first requests carry it.
     * Calling open again replaces graphHost with a new activity and graph.
     */
    private fun open(token: String): ProfileSettingFragment {
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        graphHost = NavHostFragment.create(R.navigation.profile_setting_graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        idleBriefly(1000)
        return currentScreen() as ProfileSettingFragment
    }

    @Test
    fun thePinRowOpensSettingAPinUntilOneExists() {
        server.addSession("set-token", "0499370833", "Sara", "Karimi")
        server.addRole("set-token", "ROLE_ACCOUNT")
        // With ROLE_ACCOUNT and no PIN on the server, the PIN row is visible and leads to setting
        // a first PIN.
        var settings = open("set-token")
        waitFor { settings.viewModel.transactionPinResult.value != null }
        assertEquals(View.VISIBLE, settings.binding.btnProfileSettingTransactionPin.visibility)
        settings.binding.btnProfileSettingTransactionPin.performClick()
        assertEquals(R.id.profileSetTransactionPinStep1Fragment, graphHost.navController.currentDestination?.id)

        server.addSession("pin-token", "0499370844", "Ali", "Rezaei")
        server.addRole("pin-token", "ROLE_ACCOUNT")
        server.setTransactionPin("pin-token", "135790")
        // A second session with a stored PIN opens in a new activity. The wait requires exist ==
        // true, so the tap acts on the answer reporting the stored PIN.
        settings = open("pin-token")
        waitFor { settings.viewModel.transactionPinResult.value?.exist == true }
        settings.binding.btnProfileSettingTransactionPin.performClick()
        // Checked before the PIN settings screen is drawn: it needs the settings activity around it.
        assertEquals(R.id.resourceIdH40, graphHost.navController.currentDestination?.id)
    }

    @Test
    fun theLoginSmsDialogTurnsTheSignInSmsOff() {
        server.addSession("sms-token", "0499370866", "Mina", "Sadeghi")
        // LOGIN_SMS starts true for this user, so confirming the dialog must store false.
        server.setUserConfig("0499370866", "LOGIN_SMS", true)
        val settings = open("sms-token")
        waitFor { settings.viewModel.loginSmsBufferConfig.value != null }
        settings.binding.btnProfileSettingLoginSms.performClick()
        // The dialog appears only after the tap, so the test polls for it before reaching its
        // confirm button.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOptionalDialogConfirm)!!.performClick()
        // The server's stored value changes asynchronously after the confirm.
        waitFor { server.userConfig("0499370866", "LOGIN_SMS") == false }
        assertEquals(false, server.userConfig("0499370866", "LOGIN_SMS"))
    }

    @Test
    fun theSignOutDialogsCancelKeepsTheUserSignedIn() {
        server.addSession("stay-token", "0499370877", "Nima", "Tehrani")
        val settings = open("stay-token")
        tap(settings.binding.btnSignOut)
        tapInDialog(settings.getString(R.string.cancel_txt))
        // Cancelling must close the sign-out dialog and leave the activity running. A finishing
        // activity would mean the sign-out went ahead.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(settings.requireActivity().isFinishing)
    }

    @Test
    fun withoutAnAccountTheTransactionRowsStayHidden() {
        // Unlike the PIN test, no addRole call is made, so this session has no ROLE_ACCOUNT.
        server.addSession("no-account-token", "0499370855", "Reza", "Ahmadi")
        val settings = open("no-account-token")
        // The rows are checked only after the user details arrive, so both rows must be GONE for
        // that loaded state.
        waitFor { settings.viewModel.profileUserDetailState.value != null }
        assertEquals(View.GONE, settings.binding.btnProfileSettingTransactionPin.visibility)
        assertEquals(View.GONE, settings.binding.btnProfileTransactionSms.visibility)
    }
}
