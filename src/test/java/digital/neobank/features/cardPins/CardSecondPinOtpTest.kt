package digital.neobank.features.cardPins

import androidx.core.os.bundleOf
import com.google.gson.Gson
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.shownWords
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The card PIN tabs (CardPinsFragment on card_pins_graph): the second-PIN tab (CardPinOptionsFragment)
 * opens the card's one-time password (OtpBankCardFragment), and the first-PIN tab (CardPinsFragment2) its
 * dynamic PIN (DynamicPin1BankCardFragment), each of which CardPinViewModel asks of the bank.
 */
@RunWith(RobolectricTestRunner::class)
class CardSecondPinOtpTest : BankServerTest() {

    private fun openTabs(token: String) {
        server.addSession(token, "0499370874", "Sara", "Karimi")
        server.addAccount(token, 8L, "7654321", 1500000.0, "6037-9900-0000-2222")
        val card = Gson().toJson(mapOf("id" to "8", "cardNumber" to "6037-9900-0000-2222"))
        openGraph(R.navigation.card_pins_graph, token, bundleOf("bankCardDto" to card))
    }

    @Test
    fun theFirstPinTabOpensTheCardsDynamicPin() {
        openTabs("pins-dyn-token")
        val tabs = awaitScreen<CardPinsFragment>()
        waitFor { tabs.childFragmentManager.findFragmentByTag("f1")?.isResumed == true }
        (tabs.childFragmentManager.findFragmentByTag("f1") as CardPinsFragment2).binding.clDynamicPin1.performClick()

        val pin = awaitScreen<DynamicPin1BankCardFragment>()
        waitFor { pin.binding.subtitleText.text.length == 6 }
        assertTrue(pin.binding.subtitleText.text.all { it.isDigit() })
        assertEquals(android.view.View.VISIBLE, pin.binding.contentLayout.visibility)
        // the PIN under its label, and below them the button that asks for a new one
        val words = shownWords(pin.binding.root)
        assertEquals(listOf("Your dynamic PIN", pin.binding.subtitleText.text.toString()), words.take(2))
        assertEquals("Get a new dynamic PIN", words.last())
    }

    @Test
    fun theSecondPinTabOpensTheCardsOneTimePassword() {
        openTabs("pins-token")
        val tabs = awaitScreen<CardPinsFragment>()
        waitFor { tabs.binding.viewPager.currentItem == 1 }
        tabs.binding.viewPager.setCurrentItem(0, false)
        waitFor { tabs.childFragmentManager.findFragmentByTag("f0")?.isResumed == true }
        val options = tabs.childFragmentManager.findFragmentByTag("f0") as CardPinOptionsFragment
        options.binding.thirdLayout.performClick()

        val otp = awaitScreen<OtpBankCardFragment>()
        waitFor { otp.binding.titleText.text.length == 6 }
        assertTrue(otp.binding.titleText.text.all { it.isDigit() })
        assertEquals(android.view.View.VISIBLE, otp.binding.contentLayout.visibility)
        // the code's copy text says so; no "Status" word without a status
        assertEquals(listOf("Copy the code", ""), listOf(otp.binding.messageText, otp.binding.statusText).map { it.text.toString() })
    }
}
