/*
 * Drives a first-PIN change end to end on a Robolectric-hosted card_pins_graph against the test
 * bank server. It seeds a session, account and bank, then passes the card as Gson JSON under
 * bankCardDto. It clicks through the tabs, the guide and the form, checking the form's helper text
 * and errors as values are typed. The PIN the server stores shows the submit reached the bank, and
 * dialogs are told apart by reference because one with the same confirm button is already showing.
 */
package digital.neobank.features.cardPins

import android.widget.Button
import androidx.core.os.bundleOf
import com.google.gson.Gson
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Changing a card's first PIN from the card PIN tabs: the first-PIN tab (CardPinsFragment2) → its guide
 * (Pin1GuidFragment) → the change form (CardPinsChangePin1Fragment), sent by CardPinViewModel; the
 * result dialog leads back to the tabs.
 */
@RunWith(RobolectricTestRunner::class)
class CardPin1ChangeTest : BankServerTest() {

    @Test
    fun theFirstPinIsChangedWithTheCardsDetails() {
        server.addSession("pin1-token", "0499370875", "Sara", "Karimi")
        server.addAccount("pin1-token", 9L, "7654329", 1500000.0, "6037-9900-0000-3333")
        server.addBank(1L, "Neobank", listOf("603799"))
        val card = Gson().toJson(mapOf("id" to "9", "cardNumber" to "6037-9900-0000-3333", "bankId" to 1,
            "cardDesignInfo" to mapOf("fontColor" to "#000000", "title" to "Neobank", "id" to "1")))
        val activity = openGraph(R.navigation.card_pins_graph, "pin1-token", bundleOf("bankCardDto" to card)).requireActivity()

        val tabs = awaitScreen<CardPinsFragment>()
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which by default
        // is its position, so "f1" is the second tab; waiting until it is resumed means its
        // binding is attached before the click.
        waitFor { tabs.childFragmentManager.findFragmentByTag("f1")?.isResumed == true }
        (tabs.childFragmentManager.findFragmentByTag("f1") as CardPinsFragment2).binding.clBankCardChangePin1.performClick()
        awaitScreen<Pin1GuidFragment>().binding.actionButton.performClick()

        val change = awaitScreen<CardPinsChangePin1Fragment>()
        // Once the result LiveData has an observer, the fragment is listening before the submit,
        // so the bank's answer cannot arrive unobserved.
        waitFor { change.viewModel.changeCardPinResultLiveData.hasObservers() }
        val form = change.binding.content
        form.etCardCvv2.setText("123")
        form.etCardExpMoth.setText("05")
        form.etCardExpYear.setText("07")
        form.etOldPin.setText("1234")
        // 4321 gets the descending-sequence hint and 7777 the equal-digits hint; 5790 gets
        // neither, so the helper text goes back to null.
        form.etNewPin.setText("4321")
        assertEquals(activity.getString(R.string.pinDescendingSequenceHint), form.ilNewPin.helperText)
        form.etNewPin.setText("7777")
        assertEquals(activity.getString(R.string.pinEqualDigitsHint), form.ilNewPin.helperText)
        form.etNewPin.setText("5790")
        assertEquals(null, form.ilNewPin.helperText)
        // A repeat of 5791 against a new PIN of 5790 sets the mismatch error; matching it enables
        // confirm.
        form.etRepeatPin.setText("5791")
        assertEquals(activity.getString(R.string.pinMismatchError), form.ilRepeatPin.error)
        form.etRepeatPin.setText("5790")
        assertTrue(form.btnConfirm.isEnabled)
        val guard = ShadowDialog.getLatestDialog() // LaunchGuard's, which has the same confirm button
        form.btnConfirm.performClick()

        // The submit is asynchronous, so the test polls the server until it holds a first PIN for
        // card 9.
        waitFor { server.cardPin1("pin1-token", "9") != null }
        assertEquals("5790", server.cardPin1("pin1-token", "9"))
        // The result dialog is the newest one that is not the guard and has the optional-dialog
        // confirm button; the reference check skips the earlier dialog.
        waitFor { ShadowDialog.getLatestDialog().let { it !== guard && it?.findViewById<Button>(R.id.btnOptionalDialogConfirm) != null } }
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnOptionalDialogConfirm)!!.performClick()
        awaitScreen<CardPinsFragment>()
    }
}
