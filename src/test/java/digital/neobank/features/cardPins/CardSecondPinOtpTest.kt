package digital.neobank.features.cardPins

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The card PIN tabs (CardPinsFragment on card_pins_graph): the second-PIN tab (CardPinOptionsFragment)
 * opens the card's one-time password (OtpBankCardFragment), and the first-PIN tab (CardPinsFragment2) its
 * dynamic PIN (DynamicPin1BankCardFragment), each of which CardPinViewModel asks of the bank.
 */
@RunWith(RobolectricTestRunner::class)
class CardSecondPinOtpTest : BankServerTest() {

    /** The PIN screens sit on the app's own activity (BaseActivity); LaunchGuard's dialog shows over it here. */
    class Host : BaseActivity() {
        override fun createBinding(): ViewBinding = throw UnsupportedOperationException()
    }

    private inline fun <reified F : Fragment> NavHostFragment.await(): F {
        waitFor { childFragmentManager.fragments.lastOrNull() is F }
        return childFragmentManager.fragments.last() as F
    }

    private fun openTabs(token: String): NavHostFragment {
        server.addSession(token, "0499370874", "Sara", "Karimi")
        server.addAccount(token, 8L, "7654321", 1500000.0, "6037-9900-0000-2222")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        val card = Gson().toJson(mapOf("id" to "8", "cardNumber" to "6037-9900-0000-2222"))
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val host = NavHostFragment.create(R.navigation.card_pins_graph, bundleOf("bankCardDto" to card))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        return host
    }

    @Test
    fun theFirstPinTabOpensTheCardsDynamicPin() {
        val host = openTabs("pins-dyn-token")
        val tabs = host.await<CardPinsFragment>()
        waitFor { tabs.childFragmentManager.findFragmentByTag("f1")?.isResumed == true }
        (tabs.childFragmentManager.findFragmentByTag("f1") as CardPinsFragment2).binding.clDynamicPin1.performClick()

        val pin = host.await<DynamicPin1BankCardFragment>()
        waitFor { pin.binding.subtitleText.text.length == 6 }
        assertTrue(pin.binding.subtitleText.text.all { it.isDigit() })
        assertEquals(android.view.View.VISIBLE, pin.binding.contentLayout.visibility)
    }

    @Test
    fun theSecondPinTabOpensTheCardsOneTimePassword() {
        val host = openTabs("pins-token")
        val tabs = host.await<CardPinsFragment>()
        waitFor { tabs.binding.viewPager.currentItem == 1 }
        tabs.binding.viewPager.setCurrentItem(0, false)
        waitFor { tabs.childFragmentManager.findFragmentByTag("f0")?.isResumed == true }
        val options = tabs.childFragmentManager.findFragmentByTag("f0") as CardPinOptionsFragment
        options.binding.thirdLayout.performClick()

        val otp = host.await<OtpBankCardFragment>()
        waitFor { otp.binding.titleText.text.length == 6 }
        assertTrue(otp.binding.titleText.text.all { it.isDigit() })
        assertEquals(android.view.View.VISIBLE, otp.binding.contentLayout.visibility)
    }
}
