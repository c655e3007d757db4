/*
 * Drives the new-device sign-in against the test bank server. It seeds a customer with a known old
 * device and a required phone reset, signs in, picks the reset method, enters a new number and the
 * code the server issued, then gives the started picker intent to recordFaceVideo. The request's
 * statusType is read from the server before and after recording, so the picker must have been
 * started before the first check. The result reaches the caller only after the video has moved the
 * request on.
 */
package digital.neobank.features.pickPhoto

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import digital.neobank.R
import digital.neobank.features.oAuth2Feature.FakeAndroidKeyStore
import digital.neobank.features.register.SignInFragment
import digital.neobank.features.register.SignInNewDeviceMethodFragment
import digital.neobank.features.register.SignInTrustedVideoStateFragment
import digital.neobank.features.register.SignUpEnterNewPhoneNumberFragment
import digital.neobank.features.register.SignUpTrustedDeviceVerifyPhoneNumberFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A new device (trusted device): signed in on a device the customer has not trusted, with a new phone number
 * the bank asks for, the texted code leads to the face video; the picker records it and sends it to the
 * trusted-device request (FromWhichFlow.TRUSTED_DEVICE), which waits for the bank's check, and the sign-in
 * shows the video's state.
 */
@RunWith(RobolectricTestRunner::class)
class TrustedDeviceFaceVideoTest : FaceVideoFlowTest() {

    /**
     * This is a getter, so each use reads the running test's application. Its authToken is read
     * only after sign-in has set it.
     */
    private val app get() = ApplicationProvider.getApplicationContext<AndroidApplication>()

    @Test
    fun theNewDevicesFaceVideoReachesItsRequest() {
        // This is installed before the graph opens, because the sign-in screen's view model must
        // build keyPair before the form is submitted.
        FakeAndroidKeyStore.install()
        grantCamera()
        val nationalCode = "0499370863"
        server.addCustomer(nationalCode, "Secret#2024")
        server.setCustomerPhone(nationalCode, "09121234567")
        server.addCustomerDevice(nationalCode, "old-phone", "Old phone")
        // This required reset is what the new-number and code screens below fulfil. Without it,
        // the method screen's top option would not lead to the reset dialog.
        server.requirePhoneReset(nationalCode)
        server.addSession("host-$nationalCode", nationalCode, "", "")
        openGraph(R.navigation.signUpNavigation, "host-$nationalCode")
        val signIn = awaitScreen<SignInFragment>()
        // Sign-in is submitted only once both the server's public key and the local key pair are
        // ready.
        waitFor { signIn.viewModel.publicKeyLiveData.value != null && signIn.viewModel.keyPair != null }
        signIn.binding.etSingInNationalCode.setText(nationalCode)
        signIn.binding.etSignInPassword.setText("Secret#2024")
        signIn.binding.btnSignin.performClick()
        awaitScreen<SignInNewDeviceMethodFragment>().binding.layoutTop.performClick()
        tapInDialog(app.getString(R.string.resetPhoneNumberConfirm))

        val number = awaitScreen<SignUpEnterNewPhoneNumberFragment>()
        number.binding.mobileNumberInput.setText("09351234568")
        assertEquals(true, number.binding.phoneField.button.isEnabled)
        number.binding.phoneField.button.performClick()

        val code = awaitScreen<SignUpTrustedDeviceVerifyPhoneNumberFragment>()
        // The code is taken from the server for the token sign-in set, once it exists. The second
        // of idle time after entry lets the pin component settle before the action button is
        // tapped.
        waitFor { server.trustedDeviceOtp(app.authToken!!) != null }
        code.otpComponent.setPinCode(server.trustedDeviceOtp(app.authToken!!)!!)
        idleBriefly(1000)
        code.binding.actionButton.performClick()

        val caller = shadowOf(graphHost.requireActivity())
        var started: Intent? = null
        // This polls until the code screen's action has started the picker for a result.
        waitFor { started = caller.nextStartedActivityForResult?.intent; started != null }
        val token = app.authToken!!
        assertEquals("UPLOAD_VIDEO", server.trustedDeviceRequest(token)!!.get("statusType").asString)

        // By the time recordFaceVideo returns the picker's result intent, the video has been sent.
        // That is why the status has already moved from UPLOAD_VIDEO to WAIT_FOR_VERIFY.
        val result = recordFaceVideo(started!!)
        assertEquals("WAIT_FOR_VERIFY", server.trustedDeviceRequest(token)!!.get("statusType").asString)
        caller.receiveResult(started, Activity.RESULT_OK, result)
        awaitScreen<SignInTrustedVideoStateFragment>()
    }
}
