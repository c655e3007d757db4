/*
 * Checks the home screen widget's card dialog and the two ways WidgetActivity can end. The first
 * test hosts BankCardOtpFragment on a bare Host activity. It puts the card straight into the
 * CardPinViewModel scoped to that activity, then expects a six-digit password and a copy action
 * that finishes the activity. The second test builds WidgetActivity for a session whose account
 * has a card, calls onComplete, and expects the same dialog to show a password. The third test
 * starts without a card: it signs in on the sheet WidgetActivity opens with, and expects a close
 * dialog whose confirm finishes the activity. Each test uses its own token, phone and account.
 */
package digital.neobank.features.widget

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import digital.neobank.BankServerTest
import digital.neobank.core.util.BankCardDto
import digital.neobank.features.cardPins.CardPinViewModel
import digital.neobank.features.oAuth2Feature.FakeAndroidKeyStore
import digital.neobank.features.register.SignInFragment2
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.viewModelForClass
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The home screen widget's card dialog (BankCardOtpFragment), shown as WidgetActivity shows it once its
 * CardPinViewModel holds the customer's digital card: it asks the bank for the card's one-time password
 * and shows it; its copy action closes the widget's screen. Without a digital card, WidgetActivity shows
 * the close dialog instead, once the customer has signed in on the sheet it opens with.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetCardOtpTest : BankServerTest() {

    @Test
    fun theWidgetsCardDialogShowsTheCardsOneTimePassword() {
        server.addSession("widget-token", "0499370873", "Sara", "Karimi")
        // Account 7 with this card number is what the server answers for when the dialog asks for
        // the card's password.
        server.addAccount("widget-token", 7L, "1234567", 2500000.0, "6037-9900-0000-1111")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "widget-token"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        // Gets the view model with the activity as owner, so the dialog shown on that activity
        // works with the same instance.
        val viewModel = activity.viewModelForClass(CardPinViewModel::class, owner = activity).value
        // The card's id "7" and number match the account added above. Setting value directly works
        // here because the test runs on the main thread.
        viewModel.cardsLiveData.value = Gson().fromJson("""{"id":"7","cardNumber":"6037-9900-0000-1111"}""", BankCardDto::class.java)

        val dialog = BankCardOtpFragment().also { it.show(activity.supportFragmentManager, it.tag) }
        // The password counts as shown once it has six characters. The next line checks that all
        // of them are digits.
        waitFor { dialog.view != null && dialog.binding.tvBankCardOtp.text.length == 6 }
        assertTrue(dialog.binding.tvBankCardOtp.text.all { it.isDigit() })
        assertEquals(View.VISIBLE, dialog.binding.tvPin1Copy.visibility)

        dialog.binding.tvPin1Copy.performClick()
        // Lets the work started by the copy click run before the finishing check.
        idleBriefly()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withTheCustomersDigitalCardTheWidgetsScreenShowsItsOneTimePassword() {
        server.addSession("widget-card-token", "0499370875", "Mina", "Sadeghi")
        server.addAccount("widget-card-token", 8L, "7654321", 1500000.0, "6037-9900-0000-2222")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "widget-card-token"
        val activity = Robolectric.buildActivity(WidgetActivity::class.java).setup().get()
        // onComplete is called directly, and the dialog is then expected to appear on its own.
        activity.onComplete()

        // The dialog is looked for only after it has a view, so its binding can be read.
        waitFor { activity.supportFragmentManager.fragments.any { it is BankCardOtpFragment && it.view != null } }
        val dialog = activity.supportFragmentManager.fragments.first { it is BankCardOtpFragment } as BankCardOtpFragment
        waitFor { dialog.binding.tvBankCardOtp.text.length == 6 }
        assertTrue(dialog.binding.tvBankCardOtp.text.all { it.isDigit() })
    }

    @Test
    fun withoutADigitalCardTheWidgetsScreenShowsTheCloseDialog() {
        // The fake key store is installed before the activity is built and before anything in the
        // sign-in runs.
        FakeAndroidKeyStore.install()
        server.addSession("widget-none-token", "0499370874", "Reza", "Ahmadi")
        // The customer's phone and password here are the ones typed into the sheet below.
        server.addCustomer("0499370874", "Widget#2024")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "widget-none-token"
        val activity = Robolectric.buildActivity(WidgetActivity::class.java).setup().get()
        // Opened while the app holds a token, it still asks for sign-in (SignInFragment2) first.
        waitFor { activity.supportFragmentManager.fragments.any { it is SignInFragment2 && it.isResumed } }
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<SignInFragment2>().single()
        // The form is filled only once the sheet's model holds a public key.
        waitFor { sheet.model.publicKeyLiveData.value != null }
        // secondInputEditText takes the phone number and inputEditText takes the password.
        sheet.binding.secondInputEditText.setText("0499370874")
        sheet.binding.inputEditText.setText("Widget#2024")
        sheet.binding.submitButton.performClick()

        // After sign-in finds no digital card, the close dialog shows instead of the card dialog.
        waitFor { activity.supportFragmentManager.fragments.any { it is CloseDialogFragment && it.view != null } }
        val dialog = activity.supportFragmentManager.fragments.first { it is CloseDialogFragment } as CloseDialogFragment
        dialog.binding.btnConfirm.performClick()
        idleBriefly()
        assertTrue(activity.isFinishing)
    }
}
