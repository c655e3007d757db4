package digital.neobank.features.cardPins

import android.widget.Button
import androidx.core.os.bundleOf
import com.google.gson.Gson
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.util.BankCardDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Setting a card's first PIN with the one-time password the card's PIN OTP step checked
 * (CardPinsSetNewPin1Fragment on card_pins_graph, sent by CardPinViewModel.setCardPin1): its weak-PIN hints
 * (PinRules) and the bank keeping the new PIN.
 */
@RunWith(RobolectricTestRunner::class)
class CardPin1SetNewTest : BankServerTest() {

    @Test
    fun theNewFirstPinIsSetWithTheOtp() {
        server.addSession("pin1-set", "0499370881", "Sara", "Karimi")
        server.addAccount("pin1-set", 11L, "7654331", 1500000.0, "6037-9900-0000-5555")
        val json = Gson().toJson(mapOf("id" to "11", "cardNumber" to "6037-9900-0000-5555", "bankId" to 1,
            "cardDesignInfo" to mapOf("fontColor" to "#000000", "title" to "Neobank", "id" to "1")))
        val host = openGraph(R.navigation.card_pins_graph, "pin1-set", bundleOf("bankCardDto" to json))
        awaitScreen<CardPinsFragment>()
        host.navController.navigate(R.id.cardPinsSetNewPin1Fragment,
            bundleOf("cardModel" to Gson().fromJson(json, BankCardDto::class.java), "otp" to "482913"))

        val screen = awaitScreen<CardPinsSetNewPin1Fragment>()
        val form = screen.binding
        form.etCardCvv2.setText("123")
        form.etCardExpMoth.setText("05")
        form.etCardExpYear.setText("07")
        form.etNewPin.setText("4321")
        assertEquals(screen.getString(R.string.label_perfect_pin_msg), form.ilNewPin.helperText)
        form.etNewPin.setText("7777")
        assertEquals(screen.getString(R.string.label_weak_pin_msg), form.ilNewPin.helperText)
        form.etNewPin.setText("5790")
        assertEquals(null, form.ilNewPin.helperText)
        form.etRepeatPin.setText("5790")
        assertTrue(form.btnConfirm.isEnabled)
        val guard = ShadowDialog.getLatestDialog() // LaunchGuard's
        form.btnConfirm.performClick()

        waitFor { server.cardPin1("pin1-set", "11") != null }
        assertEquals("5790", server.cardPin1("pin1-set", "11"))
        waitFor { ShadowDialog.getLatestDialog().let { it !== guard && it?.findViewById<Button>(R.id.btnOptionalDialogConfirm) != null } }
    }
}
