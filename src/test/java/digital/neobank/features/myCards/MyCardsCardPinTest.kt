package digital.neobank.features.myCards

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.cardPins.CardPinsFragment
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The navigator's openCardPin: MyCardsActivity's graph (the activity itself stops at LaunchGuard's dialog here)
 * opens the card's PIN tabs as its only screen, as the activity does for the card extra; leaving them closes
 * the activity.
 */
@RunWith(RobolectricTestRunner::class)
class MyCardsCardPinTest : BankServerTest() {

    class Host : BaseActivity() {
        override fun createBinding(): ViewBinding = throw UnsupportedOperationException()
    }

    @Test
    fun theCardExtraOpensTheCardsPinTabsAndLeavingThemClosesTheActivity() {
        server.addSession("card-pin-token", "0499370876", "Sara", "Karimi")
        server.addAccount("card-pin-token", 9L, "7654330", 0.0, "6037-9900-0000-4444")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "card-pin-token"
        val card = Gson().toJson(mapOf("id" to "9", "cardNumber" to "6037-9900-0000-4444", "bankId" to 1))
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val host = NavHostFragment.create(R.navigation.graph_my_cards_activity)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.run {
            setGraph(R.navigation.graph_my_cards_activity)
            popBackStack()
            navigate(R.id.card_pins_graph, bundleOf("bankCardDto" to card, "finishActivity" to true))
        }

        waitFor { (host.childFragmentManager.fragments.lastOrNull() as? CardPinsFragment)?.isResumed == true }
        val pins = host.childFragmentManager.fragments.last() as CardPinsFragment
        assertEquals("6037-9900-0000-4444", pins.viewModel.selectedCardLiveData.value?.cardNumber)
        pins.handleRightClick()
        assertTrue(activity.isFinishing)
    }
}
