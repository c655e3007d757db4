package digital.neobank.features.myCards

import androidx.core.os.bundleOf
import com.google.gson.Gson
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.cardPins.CardPinsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The navigator's openCardPin: MyCardsActivity's graph (the activity itself stops at LaunchGuard's dialog here)
 * opens the card's PIN tabs as its only screen, as the activity does for the card extra; leaving them closes
 * the activity.
 */
@RunWith(RobolectricTestRunner::class)
class MyCardsCardPinTest : BankServerTest() {

    @Test
    fun theCardExtraOpensTheCardsPinTabsAndLeavingThemClosesTheActivity() {
        server.addSession("card-pin-token", "0499370876", "Sara", "Karimi")
        server.addAccount("card-pin-token", 9L, "7654330", 0.0, "6037-9900-0000-4444")
        val card = Gson().toJson(mapOf("id" to "9", "cardNumber" to "6037-9900-0000-4444", "bankId" to 1))
        val host = openGraph(R.navigation.graph_my_cards_activity, "card-pin-token")
        val activity = host.requireActivity()
        host.navController.run {
            setGraph(R.navigation.graph_my_cards_activity)
            popBackStack()
            navigate(R.id.card_pins_graph, bundleOf("bankCardDto" to card, "finishActivity" to true))
        }

        val pins = awaitScreen<CardPinsFragment>()
        assertEquals("6037-9900-0000-4444", pins.viewModel.selectedCardLiveData.value?.cardNumber)
        pins.handleRightClick()
        assertTrue(activity.isFinishing)
    }
}
