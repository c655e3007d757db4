package digital.neobank.features.register

import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.oAuth2Feature.FakeAndroidKeyStore
import digital.neobank.navigation.AppFlowNavigator
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Sign-up from the sign-in screen's register link: the phone number (the send button waits for the terms box),
 * the texted code, the national code with its birth date from the calendar, the registry's answer confirmed,
 * then the password; the new customer lands on the main screen and signs in with that password. A sign-up link
 * (the navigator's openSignUpWithLink) opens the sign-up screen once.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpScreensTest : BankServerTest() {

    private fun pickers(v: View): List<NumberPicker> =
        if (v is NumberPicker) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { pickers(g.getChildAt(it)) } } ?: emptyList()

    @Test
    fun aNewCustomerSignsUpByPhoneCodeIdentityAndPassword() {
        FakeAndroidKeyStore.install()
        server.addIdentity("0499370880", "1370-05-12", "Nima", "Tehrani", "4521", "Hassan")
        // Hosted with a session: Host, unlike SignUpActivity, opens the sign-in dialog when none is set.
        server.addSession("sign-up-host", "0012345670", "", "")
        openGraph(R.navigation.signUpNavigation, "sign-up-host")
        val signIn = awaitScreen<SignInFragment>()
        signIn.binding.btnSignInRegister.performClick()

        val phone = awaitScreen<SignUpPhoneFragment>()
        waitFor { phone.viewModel.publicKeyLiveData.value != null && phone.viewModel.keyPair != null }
        phone.binding.mobileNumberInput.setText("09121234567")
        assertFalse(phone.binding.actionButton.isEnabled)
        phone.binding.checkBox.performClick()
        assertTrue(phone.binding.actionButton.isEnabled)
        phone.binding.actionButton.performClick()

        val code = awaitScreen<SignUpVerifyPhoneFragment>()
        waitFor { server.signUpOtp("09121234567") != null }
        code.otpComponent.setPinCode(server.signUpOtp("09121234567")!!)
        idleBriefly(1000)
        code.binding.actionButton.performClick()

        val identity = awaitScreen<SignUpIdentificationFragment>()
        identity.binding.firstInput.setText("0499370880")
        identity.binding.secondInput.performClick()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        val (year, month, day) = pickers(picker.window!!.decorView)
        year.value = 1370; month.value = 5; day.value = 12
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleBriefly()
        identity.binding.submitButton.performClick()

        val review = awaitScreen<SignUpConfirmInfoFragment>()
        // The registry's birth certificate number and father's name.
        assertEquals("4521", review.binding.text7.text.toString())
        assertEquals("Hassan", review.binding.text11.text.toString())
        // each value with its label beside it
        fun label(value: View) = ((value.parent as ViewGroup).getChildAt(0) as android.widget.TextView).text.toString()
        assertEquals(listOf("First name", "Last name", "Father's name", "National code", "Birth certificate number", "Birth date", "Phone number"),
            review.binding.run { listOf(text9, text13, text11, text15, text7, text5, text17) }.map { label(it) })
        review.binding.secondButton.performClick()

        val password = awaitScreen<SignUpSetPasswordFragment>()
        // A password that fails its rules keeps OK off, though typed twice alike.
        password.binding.etSignUpPassword.setText("abc12")
        password.binding.etSignUpPasswordRepeat.setText("abc12")
        assertFalse(password.binding.btnSubmitSignUpPassword.isEnabled)
        password.binding.etSignUpPassword.setText("New#Pass2024")
        password.binding.etSignUpPasswordRepeat.setText("New#Pass2024")
        password.binding.btnSubmitSignUpPassword.performClick()
        // The fingerprint offer, declined.
        tapInDialog(password.getString(R.string.cancel))

        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(app.authToken!!.isNotEmpty())
    }

    @Test
    fun aSignUpLinkOpensTheSignUpScreenOnce() {
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        KoinJavaComponent.get<AppFlowNavigator>(AppFlowNavigator::class.java).openSignUpWithLink(true, "n-1", null)
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
            .filter { it.component?.className == SignUpActivity::class.java.name }
        assertEquals(1, started.size)
        assertEquals("n-1", started[0].getStringExtra("NOTIFICATION_ID_EXTRA"))
        assertTrue(started[0].getBooleanExtra("EXTRA_LOGOUT", false))
    }
}
