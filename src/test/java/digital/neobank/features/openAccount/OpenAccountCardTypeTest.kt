/*
 * Seeds two card designs and a request at DELIVERY_ADDRESS that already names gold as its card
 * design. It follows the steps screen's confirm into the design list, where the request's own
 * design comes preselected, then submits it. The test expects the steps screen back and the
 * server's request at CARD_DESIGN.
 */
package digital.neobank.features.openAccount

import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card step: the steps screen opens the card designs, the request's design is chosen and sent, then the steps show again. */
@RunWith(RobolectricTestRunner::class)
class OpenAccountCardTypeTest : BankServerTest() {

    @Test
    fun theRequestsCardDesignIsChosenAndSentAsItsCardStep() {
        server.addSession("card-token", "0499370821", "Sara", "Karimi")
        server.addAccountType("3", "Current account", true)
        server.addCardDesign("blue", "Blue")
        server.addCardDesign("gold", "Gold")
        server.addOpenAccountRequest("card-token", "req-23", "3", "NEW")
        server.updateOpenAccountRequest("card-token", "req-23",
            mapOf("openAccountStep" to "DELIVERY_ADDRESS", "cardDesignId" to "gold"))
        openGraph(R.navigation.open_account_graph, "card-token")
        val steps = awaitScreen<OpenAccountStepsFragment>()
        // Confirm must be enabled and the request loaded before the click.
        waitFor { steps.binding.confirmButton.isEnabled && steps.viewModel.refreshEvent.value != null }

        steps.binding.confirmButton.performClick()
        val cards = awaitScreen<OpenAccountCardTypeSelectionFragment>()
        waitFor { cards.binding.rcCardType.adapter!!.itemCount == 2 }
        // Nothing is tapped in the list: gold comes preselected from the request's cardDesignId.
        assertEquals("gold", cards.viewModel.cardType!!.id)

        cards.binding.btnSubmitCardTypeSelection.performClick()
        // Checks up to 200 times, about 20 ms apart, for the steps screen; if it never comes back,
        // the next assertion fails.
        repeat(200) { if (currentScreen() !is OpenAccountStepsFragment) { Thread.sleep(20); idleBriefly() } }
        assertEquals(OpenAccountStepsFragment::class.java, currentScreen().javaClass)
        assertEquals("CARD_DESIGN", server.openAccountRequest("card-token", "req-23")!!.get("openAccountStep").asString)
    }
}
