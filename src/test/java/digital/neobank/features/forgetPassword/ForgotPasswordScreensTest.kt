/*
 * Walks the forgot-password navigation graph screen by screen, typing into the real views and
 * pressing their buttons, while the server holds the customer and the pending reset. The first
 * test goes from the national code through the texted code and the new password to the face-video
 * activity, then checks what the server stored. The second reads the code screen's countdown and
 * advances time to a known remaining value. The third enters a code no customer has and reads the
 * bank's message from the shown dialog. Before typing, each test installs the fake key store and
 * waits for the start screen's progress flag to turn false.
 */
package digital.neobank.features.forgetPassword

import android.Manifest
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.oAuth2Feature.FakeAndroidKeyStore
import digital.neobank.features.pickPhoto.PickPhotoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A forgotten password through its screens: the national code (a digit short keeps the button off),
 * the bank's last request for it, the code texted to the customer, then the new password, after which the
 * face video for the bank's review opens with the bank's sentence.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordScreensTest : BankServerTest() {

    @Test
    fun theTextedCodeAndNewPasswordLeadToTheFaceVideo() {
        // The fake key store must be in place before the graph opens and the start screen is
        // created.
        FakeAndroidKeyStore.install()
        // Only this test reaches the face video, and only it grants camera and audio.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        server.addCustomer("0012345679", "Old#Pass1")
        openGraph(R.navigation.forgetPasswordNavigation)

        val start = awaitScreen<ForgotPasswordFragment>()
        // The progress flag turning false marks the end of the start screen's first load, so
        // typing does not race it.
        waitFor { start.viewModel.progressFlag.value == false }
        start.binding.etForgetPasswordNationalCode.setText("001234567")
        // Nine digits leave the button disabled; the ten-digit code below enables it.
        assertFalse(start.binding.btnForgetPasswordReceiveOtp.isEnabled)
        start.binding.etForgetPasswordNationalCode.setText("0012345679")
        assertTrue(start.binding.btnForgetPasswordReceiveOtp.isEnabled)
        start.binding.btnForgetPasswordReceiveOtp.performClick()

        val code = awaitScreen<ForgotPasswordVerifyPhoneFragment>()
        // The code is read from the server's stored reset for this national code, so it matches
        // whatever the server generated.
        code.otpComponent.setPinCode(server.passwordReset("0012345679")!!.get("otp").asString)
        // Gives the pin entry a simulated second before the button is pressed.
        idleBriefly(1000)
        code.binding.actionButton.performClick()

        val password = awaitScreen<ForgotPasswordReSetPasswordFragment>()
        password.binding.firstInput.setText("New#Pass2")
        password.binding.secondInput.setText("New#Pass2")
        password.binding.submitButton.performClick()

        val host = shadowOf(graphHost.requireActivity())
        // peekNextStartedActivity leaves the intent in place; nextStartedActivity on the next line
        // consumes it.
        waitFor { host.peekNextStartedActivity() != null }
        val video = host.nextStartedActivity
        assertEquals(PickPhotoActivity::class.java.name, video.component!!.className)
        // The description extra carries the bank's sentence for the video.
        assertEquals("I forgot my password", video.getStringExtra("EXTRA_PICK_FACE_VIDEO_DESCRIPTION"))
        // The new password is already stored on the server when the video screen opens.
        assertEquals("New#Pass2", server.passwordReset("0012345679")!!.get("newPassword").asString)
    }

    @Test
    fun theCodesCountdownShowsItsSecondsInTwoDigits() {
        FakeAndroidKeyStore.install()
        server.addCustomer("0012345679", "Old#Pass1")
        openGraph(R.navigation.forgetPasswordNavigation)
        val start = awaitScreen<ForgotPasswordFragment>()
        waitFor { start.viewModel.progressFlag.value == false }
        start.binding.etForgetPasswordNationalCode.setText("0012345679")
        tap(start.binding.btnForgetPasswordReceiveOtp)

        val timer = awaitScreen<ForgotPasswordVerifyPhoneFragment>().binding.totalText
        waitFor { timer.text.contains(":") }
        // Takes the text after the last space and splits it into minutes and seconds. For example,
        // 2:00 gives 120 seconds, so (120 − 64) × 1000 = 56000 ms is idled, leaving 64 seconds.
        val (minutes, seconds) = timer.text.toString().substringAfterLast(' ').split(':').map { it.toLong() }
        idleBriefly((minutes * 60 + seconds - 64) * 1000) // 64 seconds left
        // 64 seconds must read 1:04, with the seconds padded to two digits.
        assertEquals("1:04", timer.text.toString().substringAfterLast(' '))
    }

    @Test
    fun aNationalCodeNoCustomerHasShowsTheBanksMessage() {
        FakeAndroidKeyStore.install()
        // No customer is added, so the typed code is unknown to the server.
        openGraph(R.navigation.forgetPasswordNavigation)
        val start = awaitScreen<ForgotPasswordFragment>()
        waitFor { start.viewModel.progressFlag.value == false }
        start.binding.etForgetPasswordNationalCode.setText("0012345687")
        start.binding.btnForgetPasswordReceiveOtp.performClick()

        // getShownDialogs keeps dismissed dialogs, hence the filter to the last one still showing.
        fun message() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.findViewById<TextView>(R.id.tvOptionalDialogDescription)
        waitFor { message()?.text?.toString() == "no customer has this national code" }
        assertEquals("no customer has this national code", message()!!.text.toString())
        // isShown also requires every ancestor to be visible.
        assertTrue(message()!!.isShown)
    }
}
