/*
 * Covers the forgotten-first-PIN path of card_pins_graph in two tests. The first walks the tabs,
 * the guide, the OTP step and the new-PIN form against the test bank server, then checks the PIN
 * the server stored. It reads the OTP back from the server with cardPinOtp, so the typed code is
 * whatever the guide's request produced. The second navigates straight to the new-PIN screen with
 * made-up arguments and leaves it from the toolbar, so it needs no bank or mobile number.
 */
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
 * Setting a card's forgotten first PIN from the card PIN tabs: the first-PIN tab (CardPinsFragment2) → its guide
 * (Pin1GuidFragment, which asks the bank for a one-time password) → the OTP step (CardPin1VerifyOtpFragment) → the
 * new PIN (CardPinsSetNewPin1Fragment, its weak-PIN hints from PinRules), sent by CardPinViewModel with the OTP.
 */
@RunWith(RobolectricTestRunner::class)
class CardPin1SetNewTest : BankServerTest() {

    @Test
    fun aForgottenFirstPinIsSetWithTheOtp() {
        server.addSession("pin1-set", "0499370881", "Sara", "Karimi")
        server.addAccount("pin1-set", 11L, "7654331", 1500000.0, "6037-9900-0000-5555")
        server.addBank(1L, "Neobank", listOf("603799"))
        server.setMobileNumber("pin1-set", "09121234567")
        val card = Gson().toJson(mapOf("id" to "11", "cardNumber" to "6037-9900-0000-5555", "bankId" to 1,
            "cardDesignInfo" to mapOf("fontColor" to "#000000", "title" to "Neobank", "id" to "1")))
        openGraph(R.navigation.card_pins_graph, "pin1-set", bundleOf("bankCardDto" to card))

        val tabs = awaitScreen<CardPinsFragment>()
        waitFor { tabs.childFragmentManager.findFragmentByTag("f1")?.isResumed == true }
        (tabs.childFragmentManager.findFragmentByTag("f1") as CardPinsFragment2).binding.clBankCardPin1ForgotPin.performClick()
        awaitScreen<Pin1GuidFragment>().binding.actionButton.performClick()

        val otpStep = awaitScreen<CardPin1VerifyOtpFragment>()
        // The OTP is read only after the OTP screen appears; the !! fails the test if the guide's
        // click left no OTP for card 11.
        val otp = server.cardPinOtp("pin1-set", "11")!!
        otpStep.binding.resourceIdIncludedContent.otpInput.setText(otp)
        // A full code in the OTP input is what enables the confirm button.
        assertTrue(otpStep.binding.resourceIdConfirmButton.isEnabled)
        otpStep.binding.resourceIdConfirmButton.performClick()

        val screen = awaitScreen<CardPinsSetNewPin1Fragment>()
        val form = screen.binding
        form.etCardCvv2.setText("123")
        form.etCardExpMoth.setText("05")
        form.etCardExpYear.setText("07")
        // On this form 4321 shows the label_perfect_pin_msg string as helper text and 7777 shows
        // label_weak_pin_msg; 5790 clears it.
        form.etNewPin.setText("4321")
        assertEquals(screen.getString(R.string.label_perfect_pin_msg), form.ilNewPin.helperText)
        form.etNewPin.setText("7777")
        assertEquals(screen.getString(R.string.label_weak_pin_msg), form.ilNewPin.helperText)
        form.etNewPin.setText("5790")
        assertEquals(null, form.ilNewPin.helperText)
        // No mismatch case is tried here; a repeat equal to the new PIN is enough, with the card
        // fields filled, to enable confirm.
        form.etRepeatPin.setText("5790")
        assertTrue(form.btnConfirm.isEnabled)
        val guard = ShadowDialog.getLatestDialog() // LaunchGuard's
        form.btnConfirm.performClick()

        // The server stores the PIN asynchronously, so it is polled for card 11 before the value
        // is compared.
        waitFor { server.cardPin1("pin1-set", "11") != null }
        assertEquals("5790", server.cardPin1("pin1-set", "11"))
        // The result dialog is the newest one that is not the guard and carries the confirm
        // button; confirming it leads back to the tabs.
        waitFor { ShadowDialog.getLatestDialog().let { it !== guard && it?.findViewById<Button>(R.id.btnOptionalDialogConfirm) != null } }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnOptionalDialogConfirm)!!.performClick()
        awaitScreen<CardPinsFragment>()
    }

    @Test
    fun theLeaveQuestionsOkLeavesTheNewPin() {
        server.addSession("pin1-leave", "0499370882", "Sara", "Karimi")
        server.addAccount("pin1-leave", 12L, "7654332", 1500000.0, "6037-9900-0000-6666")
        // This card JSON has only an id and a number, with no bank or design info; the direct
        // navigation below needs nothing more.
        val card = Gson().toJson(mapOf("id" to "12", "cardNumber" to "6037-9900-0000-6666"))
        openGraph(R.navigation.card_pins_graph, "pin1-leave", bundleOf("bankCardDto" to card))
        awaitScreen<CardPinsFragment>()
        // Navigating by destination id with a BankCardDto parsed from the same JSON and a literal
        // otp skips the tabs' guide and OTP steps.
        graphHost.navController.navigate(R.id.cardPinsSetNewPin1Fragment,
            bundleOf("cardModel" to Gson().fromJson(card, BankCardDto::class.java), "otp" to "123456"))

        val screen = awaitScreen<CardPinsSetNewPin1Fragment>()
        // The toolbar's left icon asks whether to leave; choosing the OK title in that dialog
        // leaves the new-PIN screen and lands on the tabs again.
        tap(screen.baseBinding.toolbar.leftImg)
        tapInDialog(screen.getString(R.string.title_ok))
        awaitScreen<CardPinsFragment>()
    }
}
