/*
 * Every test here goes through reachTheMethods, which installs the fake key store, grants camera
 * and audio, and adds a customer with a password and phone number. It then opens the sign-up graph
 * under a host session, types the credentials on SignInFragment and returns the new-device method
 * screen. Before that call, each test seeds the server with the customer's devices or a phone
 * reset, and the server's answer to the sign-in decides where the identification choice leads. The
 * tests then read the server to check the OTP it issued, or the phone number it stored, under the
 * app's current token.
 */
package digital.neobank.features.register

import android.Manifest
import android.view.View
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.oAuth2Feature.FakeAndroidKeyStore
import digital.neobank.features.pickPhoto.PickPhotoActivity
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Sign-in from a device the customer has not trusted: the new-device screen's identification choice leads,
 * for a customer with the most trusted devices, to the trusted-device list (one removed, the rest kept), and
 * for one the bank asks for a new phone number, to the number change, whose texted code goes to the new
 * number before the face video.
 */
@RunWith(RobolectricTestRunner::class)
class NewDeviceSignInTest : BankServerTest() {

    /**
     * A getter rather than a stored value, so each read of app.authToken sees the token the
     * sign-in has just set, not the host session's.
     */
    private val app get() = ApplicationProvider.getApplicationContext<AndroidApplication>()

    /** Signs in [nationalCode] on SignInFragment and takes the new-device screen's identification choice. */
    private fun signInOnANewDevice(nationalCode: String) = reachTheMethods(nationalCode).binding.layoutTop.performClick()

    /** Signs in [nationalCode] on SignInFragment, from a device the customer has not trusted. */
    private fun reachTheMethods(nationalCode: String): SignInNewDeviceMethodFragment {
        // SignInFragment makes its device key pair in AndroidKeyStore when none is stored, so the
        // fake must be in place before the graph opens.
        FakeAndroidKeyStore.install()
        // Camera and audio are granted before any screen opens, so no later screen finds them
        // missing.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        server.addCustomer(nationalCode, "Secret#2024")
        server.setCustomerPhone(nationalCode, "09121234567")
        // This session only hosts the graph; the sign-in below gets its own token, which replaces
        // it as app.authToken.
        server.addSession("host-$nationalCode", nationalCode, "", "")
        openGraph(R.navigation.signUpNavigation, "host-$nationalCode")
        val signIn = awaitScreen<SignInFragment>()
        // The login goes out encrypted under the server's key, so the button is tapped only once
        // both the public key and the device key pair are ready.
        waitFor { signIn.viewModel.publicKeyLiveData.value != null && signIn.viewModel.keyPair != null }
        signIn.binding.etSingInNationalCode.setText(nationalCode)
        signIn.binding.etSignInPassword.setText("Secret#2024")
        signIn.binding.btnSignin.performClick()
        return awaitScreen<SignInNewDeviceMethodFragment>()
    }

    @Test
    fun theNewDeviceScreenShowsItsTwoWaysWithTheirWords() {
        // One old device gives the customer a trusted device without reaching the limit the next
        // test hits.
        server.addCustomerDevice("0499370863", "old-phone", "Old phone")
        val methods = reachTheMethods("0499370863")
        idleBriefly()
        listOf(methods.binding.layoutTop to R.string.new_device_by_identification,
            methods.binding.layoutBottom to R.string.new_device_by_trusted_device).forEach { (choice, word) ->
            assertTrue(choice.isShown && choice.width > 0 && choice.height > 0)
            // single() fails the test unless each choice has exactly one TextView among its direct
            // children.
            val label = (0 until choice.childCount).map { choice.getChildAt(it) }.filterIsInstance<android.widget.TextView>().single()
            assertEquals(methods.getString(word), label.text.toString())
        }
    }

    @Test
    fun atTheMostTrustedDevicesOneIsRemovedBeforeThisOneIsAsked() {
        // Three devices are the most the customer may have here, so the list screen comes before
        // any code is asked.
        for (i in 1..3) server.addCustomerDevice("0499370861", "device-$i", "Phone $i")
        signInOnANewDevice("0499370861")

        val list = awaitScreen<TrustedDeviceListFragment>()
        // The first row's view holder exists only once the list is laid out, so the wait needs
        // both the count of 3 and that holder.
        waitFor { idleBriefly(); list.binding.rcTrusted.adapter?.itemCount == 3 && list.binding.rcTrusted.findViewHolderForAdapterPosition(0) != null }
        // While the customer is at the limit, the button that goes on stays off.
        assertFalse(list.binding.btnAuthenticate.isEnabled)
        list.binding.rcTrusted.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvExit)!!.performClick()
        tapInDialog(list.getString(R.string.remove_device_confirm))
        // Removal goes to the server and back, so the wait idles until the list shows 2 and the
        // button has turned on.
        waitFor { idleBriefly(); list.binding.rcTrusted.adapter!!.itemCount == 2 && list.binding.btnAuthenticate.isEnabled }
        assertEquals(2, list.binding.rcTrusted.adapter!!.itemCount)

        list.binding.btnAuthenticate.performClick()
        val code = awaitScreen<SignUpTrustedDeviceVerifyPhoneNumberFragment>()
        // The OTP is looked up under the token the sign-in set, not under the host session's
        // token.
        waitFor { server.trustedDeviceOtp(app.authToken!!) != null }
        assertTrue(code.isResumed)
    }

    @Test
    fun aNewPhoneNumberGetsTheCodeBeforeTheFaceVideo() {
        server.addCustomerDevice("0499370862", "old-phone", "Old phone")
        // With the reset required, the identification choice first shows a confirmation dialog,
        // which the next step accepts.
        server.requirePhoneReset("0499370862")
        signInOnANewDevice("0499370862")
        tapInDialog(app.getString(R.string.resetPhoneNumberConfirm))

        val number = awaitScreen<SignUpEnterNewPhoneNumberFragment>()
        // A ten-digit number starting 08 leaves the button off, while the eleven-digit 09 number
        // turns it on.
        number.binding.mobileNumberInput.setText("0835123456")
        assertFalse(number.binding.phoneField.button.isEnabled)
        number.binding.mobileNumberInput.setText("09351234567")
        assertTrue(number.binding.phoneField.button.isEnabled)
        number.binding.phoneField.button.performClick()

        val code = awaitScreen<SignUpTrustedDeviceVerifyPhoneNumberFragment>()
        waitFor { server.trustedDeviceOtp(app.authToken!!) != null }
        // The code is typed only after the server has issued it, and the second idle lets the
        // screen take the code before the button is pressed.
        code.otpComponent.setPinCode(server.trustedDeviceOtp(app.authToken!!)!!)
        idleBriefly(1000)
        code.binding.actionButton.performClick()

        // The face video opens as PickPhotoActivity from the graph's host activity. By then the
        // server already holds the new number under the signed-in token.
        val host = shadowOf(graphHost.requireActivity())
        waitFor { host.peekNextStartedActivity() != null }
        assertEquals(PickPhotoActivity::class.java.name, host.nextStartedActivity.component!!.className)
        assertEquals("09351234567", server.phoneNumber(app.authToken!!))
    }
}
