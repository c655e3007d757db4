/*
 * Seeds a server account whose card id is 22 and hosts the follow-up graph starting at its OTP
 * step, with the card as the start argument. The test then navigates straight to the new-PIN
 * screen with generated directions that carry the card JSON and a code. It fills the CVV2, expiry
 * and matching PINs, confirms, and waits until the server holds the PIN. Finally it waits for a
 * fresh dialog and checks that its confirm button starts MainActivity.
 */
package digital.neobank.features.followAccounts

import android.widget.Button
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.util.BankCardDto
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.platform.AndroidApplication
import androidx.test.core.app.ApplicationProvider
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
 * The follow-up's new first PIN (FollowOpenAccountSetNewPin1Fragment), opened from the follow-up's OTP step by its
 * directions with the card and the code: the card's CVV2, expiry and PIN go to the bank, which keeps the PIN, and
 * the go-to-main dialog opens the main page.
 */
@RunWith(RobolectricTestRunner::class)
class FollowOpenAccountSetNewPin1Test : BankServerTest() {

    @Test
    fun theFollowUpSetsTheCardsFirstPinAndGoesToTheMainPage() {
        server.addSession("follow-pin1", "0499370899", "Reza", "Ahmadi")
        server.addAccount("follow-pin1", 22L, "7654341", 0.0, "6037-9900-0000-7777")
        server.setCardDesign("follow-pin1", "22", "Neobank", "#000000")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "follow-pin1"
        // The JSON is used twice. Gson parses it into a BankCardDto for the OTP step's argument,
        // and it goes raw as the cardDetails string to the PIN screen. Its id 22 matches the
        // seeded account that the PIN is read back from.
        val card = """{"id":"22","cardNumber":"6037990000007777","cardDesignInfo":{"id":"d22","title":"Neobank","fontColor":"#000000"}}"""

        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        val graph = graphHost.navController.navInflater.inflate(R.navigation.follow_open_account_graph)
        graph.setStartDestination(R.id.followUpCardPin1VerifyOtpFragment)
        graphHost.navController.setGraph(graph, bundleOf("cardModel" to Gson().fromJson(card, BankCardDto::class.java)))
        idleBriefly()
        // The follow-up's OTP step, once its code is taken, hands the card and the code on.
        graphHost.navController.navigate(
            FollowOpenAccountFollowUpVerifyOtpPin1FragmentDirections.actionToSetNewPin1().setCardDetails(card).setOtp("482913")
        )

        val pin = awaitScreen<FollowOpenAccountSetNewPin1Fragment>().binding
        idleBriefly()
        pin.etCardCvv2.setText("123")
        pin.etCardExpMoth.setText("05")
        pin.etCardExpYear.setText("07")
        pin.etNewPin.setText("5790")
        // With the repeat field still empty the button stays disabled. It enables only after both
        // PIN fields hold "5790".
        assertFalse(pin.btnConfirm.isEnabled)
        pin.etRepeatPin.setText("5790")
        idleBriefly()
        assertTrue(pin.btnConfirm.isEnabled)
        // Keeping the dialog shown before the click lets the wait below tell a new dialog apart
        // from an older one that already has the confirm button.
        val shown = ShadowDialog.getLatestDialog()
        pin.btnConfirm.performClick()
        waitFor { server.cardPin1("follow-pin1", "22") != null }
        assertEquals("5790", server.cardPin1("follow-pin1", "22"))

        waitFor { ShadowDialog.getLatestDialog().let { it !== shown && it?.findViewById<Button>(R.id.btnOptionalDialogConfirm) != null } }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnOptionalDialogConfirm)!!.performClick()
        idleBriefly()
        // The main page is started as a new activity, so it is read from the host activity's
        // shadow after idling.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
