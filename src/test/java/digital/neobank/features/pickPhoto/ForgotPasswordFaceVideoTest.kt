/*
 * This test runs the forgotten-password graph with no session: it enters a national code, types
 * the code the server issued and sets a new password. It then reads the picker intent from the
 * activity's shadow and records the video. The server's reset record is checked at each stage, in
 * UPLOAD_VIDEO before recording and REVIEW_VIDEO after it. Handing the picker's result back then
 * opens the state screen.
 */
package digital.neobank.features.pickPhoto

import android.app.Activity
import android.content.Intent
import digital.neobank.R
import digital.neobank.features.forgetPassword.ForgotPasswordFragment
import digital.neobank.features.forgetPassword.ForgotPasswordReSetPasswordFragment
import digital.neobank.features.forgetPassword.ForgotPasswordStateFragment
import digital.neobank.features.forgetPassword.ForgotPasswordVerifyPhoneFragment
import digital.neobank.features.oAuth2Feature.FakeAndroidKeyStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A forgotten password: after the texted code and the new password the bank asks for a face video; the picker
 * records it and sends it to the reset request (FromWhichFlow.FORGET_PASSWORD), which goes to the bank's review,
 * and the flow shows its state.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordFaceVideoTest : FaceVideoFlowTest() {

    @Test
    fun theResetsFaceVideoGoesToTheBanksReview() {
        // The fake key store is installed before the graph opens, so everything the flow does with
        // the Android key store goes through it.
        FakeAndroidKeyStore.install()
        grantCamera()
        server.addCustomer("0012345680", "Old#Pass1")
        openGraph(R.navigation.forgetPasswordNavigation)

        val start = awaitScreen<ForgotPasswordFragment>()
        // The first screen is used only after its load has finished, so the button's enabled check
        // sees the entered national code.
        waitFor { start.viewModel.progressFlag.value == false }
        idleBriefly()
        start.binding.etForgetPasswordNationalCode.setText("0012345680")
        assertEquals(true, start.binding.btnForgetPasswordReceiveOtp.isEnabled)
        start.binding.btnForgetPasswordReceiveOtp.performClick()

        val code = awaitScreen<ForgotPasswordVerifyPhoneFragment>()
        // The server keeps the code it issued in the reset record, keyed by national code, and the
        // test types that code into the pin field.
        code.otpComponent.setPinCode(server.passwordReset("0012345680")!!.get("otp").asString)
        // A full second of idle time lets the entered code be handled before the action button is
        // pressed.
        idleBriefly(1000)
        code.binding.actionButton.performClick()

        val password = awaitScreen<ForgotPasswordReSetPasswordFragment>()
        password.binding.firstInput.setText("New#Pass3")
        password.binding.secondInput.setText("New#Pass3")
        password.binding.submitButton.performClick()

        val caller = shadowOf(graphHost.requireActivity())
        var started: Intent? = null
        waitFor { started = caller.nextStartedActivityForResult?.intent; started != null }
        // Once the new password is accepted, the reset waits at UPLOAD_VIDEO and the picker has
        // been started.
        assertEquals("UPLOAD_VIDEO", server.passwordReset("0012345680")!!.get("state").asString)

        val result = recordFaceVideo(started!!)
        // The picker's upload alone moves the reset to REVIEW_VIDEO before its result is handed
        // back.
        assertEquals("REVIEW_VIDEO", server.passwordReset("0012345680")!!.get("state").asString)
        caller.receiveResult(started, Activity.RESULT_OK, result)
        awaitScreen<ForgotPasswordStateFragment>()
    }
}
