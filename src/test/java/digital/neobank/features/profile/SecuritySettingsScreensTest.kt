/*
 * Drives the main graph's security settings as a signed-in customer whose login password is
 * Secret#2024. tapSettingsRow opens the settings screen without resuming it, fills its rows by
 * calling populateSettingsItems through reflection, and clicks the list item that holds a given
 * title. Each test then continues from the screen that row opens. One test changes the login
 * password, first with a wrong current password and then with the right one. The other turns on
 * fingerprint sign-in through the password check, a faked fingerprint prompt and the password the
 * app keeps.
 */
package digital.neobank.features.profile

import android.hardware.biometrics.BiometricManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.biometric.ActiveBiometricPasswordFragment
import digital.neobank.features.biometric.BiometricPasswordRepository
import digital.neobank.features.home.MainGraphHost
import digital.neobank.features.oAuth2Feature.FakeAndroidKeyStore
import digital.neobank.features.resetPassword.ResetPasswordFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog

/**
 * The profile tab's security settings (R.id.authenticationServicesFragment of the main graph): the
 * change-login-password row opens ResetPasswordFragment, and the fingerprint switch turns on
 * fingerprint sign-in after the password check and the fingerprint.
 */
@RunWith(RobolectricTestRunner::class)
class SecuritySettingsScreensTest : BankServerTest() {

    private val app get() = ApplicationProvider.getApplicationContext<AndroidApplication>()

    /**
     * Returns the TextViews themselves, depth first, so a match can be walked up to its row; views
     * that are neither TextView nor ViewGroup add nothing.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Signs in [token], opens the security settings and taps the row titled [title]. */
    private fun tapSettingsRow(token: String, title: Int) {
        // This password is what both tests type as the correct current password.
        server.addCustomer("0499370855", "Secret#2024")
        server.addSession(token, "0499370855", "Sara", "Karimi")
        app.authToken = token
        graphHost = MainGraphHost.open()
        graphHost.navController.navigate(R.id.btn_misc)
        graphHost.navController.navigate(R.id.authenticationServicesFragment)
        val screen = awaitScreen<ProfileSecuritySettingFragment>(resumed = false)
        // What onResume runs (it first asks MainActivity, which LaunchGuard keeps from running here).
        ProfileSecuritySettingFragment::class.java.getDeclaredMethod("populateSettingsItems")
            .apply { isAccessible = true }.invoke(screen)
        val text = screen.getString(title)
        waitFor { texts(screen.binding.root).any { it.text.toString() == text } }
        var row: View = texts(screen.binding.root).first { it.text.toString() == text }
        // Climbs from the title to the view whose parent is the RecyclerView, the list item that
        // takes the click. If no RecyclerView is above the title, the cast fails once the parent
        // is no longer a View.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
    }

    @Test
    fun theLoginPasswordChangesOnlyWithTheCurrentOne() {
        tapSettingsRow("pass-token", R.string.change_login_password)
        val screen = awaitScreen<ResetPasswordFragment>(resumed = false)
        screen.binding.firstInput.setText("Wrong#2024")
        screen.binding.secondInput.setText("New#Pass2025")
        screen.binding.thirdInput.setText("New#Pass2025")
        assertTrue(screen.binding.actionButton.isEnabled)
        screen.binding.actionButton.performClick()
        // The wrong current password must put oldPasswordWrongError on the first field's layout
        // and leave the button disabled.
        waitFor { screen.binding.amountLayout.error != null }
        assertEquals(screen.getString(R.string.oldPasswordWrongError), screen.binding.amountLayout.error.toString())
        assertFalse(screen.binding.actionButton.isEnabled)

        idleBriefly(1000) // past the button's debounce
        // Only the first field changes; the new password and its repeat stay as typed before.
        screen.binding.firstInput.setText("Secret#2024")
        screen.binding.actionButton.performClick()
        // The change's confirmation (which then offers fingerprint sign-in with the new password).
        val done = screen.getString(R.string.screenTitle)
        waitFor { ShadowDialog.getShownDialogs().any { d -> d.isShowing && texts(d.window!!.decorView).any { it.text.toString() == done } } }
        assertTrue(ShadowDialog.getShownDialogs().any { d -> d.isShowing && texts(d.window!!.decorView).any { it.text.toString() == done } })
    }

    @Test
    fun theFingerprintSwitchTurnsOnFingerprintSignInAfterThePasswordCheck() {
        // The key store is installed and the biometric manager is made to report that it can
        // authenticate before the row is tapped, since the flow ends in making the key.
        FakeAndroidKeyStore.install()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        tapSettingsRow("finger-token", R.string.biometric_authenticate)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The row opens a dialog, and its info_subtitle_text view leads to the password screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.info_subtitle_text)!!.performClick()

        val screen = awaitScreen<ActiveBiometricPasswordFragment>(resumed = false)
        screen.binding.codeInput.setText("Wrong#2024")
        screen.binding.submitButton.performClick()
        waitFor { screen.binding.codeInputLayout.helperText != null }
        assertEquals(screen.getString(R.string.wrongPassword), screen.binding.codeInputLayout.helperText.toString())

        idleBriefly(1000) // past the button's debounce
        screen.binding.codeInput.setText("Secret#2024")
        screen.binding.submitButton.performClick()
        // The fingerprint prompt is answered only after the view model reports the password as
        // matched.
        waitFor { screen.viewModel.getPasswordCheckResult().value?.matched == true }
        idleBriefly()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // The key is made after a half-second wait on the main clock.
        waitFor { idleBriefly(25); screen.viewModel.getUnlockResult().value == true }
        // Fingerprint sign-in counts as on when BiometricPasswordRepository holds a non-empty
        // password.
        assertTrue(GlobalContext.get().get<BiometricPasswordRepository>().getPassword().isNotEmpty())
    }
}
