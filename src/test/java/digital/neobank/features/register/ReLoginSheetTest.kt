package digital.neobank.features.register

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.features.oAuth2Feature.FakeAndroidKeyStore
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The re-login sheet (SignInFragment2): the screen going off wipes the session's token, and when the
 * screen comes back the sheet asks for the national code and password (a short code keeps its button
 * off); signing in there gives the app a new session and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
class ReLoginSheetTest : BankServerTest() {

    @Test
    fun aWipedTokenIsRenewedFromTheSheetOverTheScreen() {
        FakeAndroidKeyStore.install()
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        server.addCustomer("0012345679", "Secret#2024")
        server.addSession("before-screen-off", "0012345679", "Ali", "Rezaei")
        app.authToken = "before-screen-off"
        val screen = Robolectric.buildActivity(Host::class.java).setup()
        assertTrue(screen.get().supportFragmentManager.fragments.none { it is SignInFragment2 })

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        idleBriefly()
        assertEquals("", app.authToken)
        screen.pause().resume()
        idleBriefly()
        val sheet = screen.get().supportFragmentManager.fragments.filterIsInstance<SignInFragment2>().single()
        waitFor { sheet.model.publicKeyLiveData.value != null }

        sheet.binding.secondInputEditText.setText("001234567")
        sheet.binding.inputEditText.setText("Secret#2024")
        assertFalse(sheet.binding.submitButton.isEnabled)
        sheet.binding.secondInputEditText.setText("0012345679")
        assertTrue(sheet.binding.submitButton.isEnabled)
        sheet.binding.submitButton.performClick()

        waitFor { !app.authToken.isNullOrEmpty() && !sheet.isAdded }
        assertEquals(sheet.model.signUpResponseLiveData.value!!.token, app.authToken)
        assertFalse(sheet.isAdded)
    }
}
