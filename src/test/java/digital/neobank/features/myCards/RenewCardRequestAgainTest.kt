package digital.neobank.features.myCards

import android.widget.RadioButton
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.address.AddressFragment
import digital.neobank.features.myCards.wage.RenewCardPaymentFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * A card in delivery whose renewal the bank lets the customer ask for again: the renew steps
 * (FollowRenewCardStepsFragment, MyCardsActivity's newCardDeliveryFragment) show "new renewal request", which opens
 * the request again screen (RenewCardRequestAgainFragment); its button leads to the guide that keeps the card number
 * for the request's card, whose button sends the new renew request to the bank. A returned card's "Send the card
 * again" opens the delivery address (AddressFragment for RENEW_CARD): the address picked is sent for the request,
 * whose fees and resend follow.
 */
@RunWith(RobolectricTestRunner::class)
class RenewCardRequestAgainTest : BankServerTest() {

    @Test
    fun aCardInDeliveryIsRequestedAgain() {
        server.addSession("renew-again", "0499370877", "Sara", "Karimi")
        server.addAccount("renew-again", 12L, "7654312", 400000.0, "6037-9900-0000-1212")
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        // The card's earlier renew request; its new card is now in delivery and may be asked for again.
        app.authToken = "renew-again"
        val cards = GlobalContext.get().get<CardsViewModel>()
        cards.triggerRefresh()
        waitFor { cards.cardsLiveData.value != null }
        cards.requestRenewCard(cards.cardsLiveData.value!!.single().id!!)
        waitFor { cards.clearLive.value != null }
        server.setRenewCardStatusTag("renew-again", "ACTIVATION_PENDING", newRequestAllowed = true)

        val host = openGraph(R.navigation.graph_my_cards_activity, "renew-again")
        host.navController.run {
            popBackStack()
            navigate(R.id.newCardDeliveryFragment)
        }
        val steps = awaitScreen<FollowRenewCardStepsFragment>()
        waitFor { steps.viewModel.renewedLive.value != null && steps.viewModel.progressFlag.value != true }
        idleBriefly()
        assertEquals(steps.getString(R.string.new_renew_card_request), steps.binding.secondaryButton.text.toString())
        steps.binding.secondaryButton.performClick()

        val again = awaitScreen<RenewCardRequestAgainFragment>()
        again.binding.actionButton.performClick()
        val guide = awaitScreen<RenewCardByCurrentNumberGuidFragment>()
        assertEquals("12", guide.requireArguments().getString("cardId"))
        guide.binding.button.performClick()
        waitFor { server.renewCardRequests("renew-again").size == 2 }
        assertEquals("12", server.renewCardRequests("renew-again").last().get("cardId").asString)
    }
    @Test
    fun aReturnedCardIsSentAgainToItsDeliveryAddress() {
        server.addSession("renew-returned", "0499370878", "Sara", "Karimi")
        server.addAccount("renew-returned", 13L, "7654313", 400000.0, "6037-9900-0000-1313")
        server.addUserAddress("renew-returned", "addr-13", "DELIVERY_ADDRESS", "Tehran", "Tehran", "Azadi St")
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        app.authToken = "renew-returned"
        val cards = GlobalContext.get().get<CardsViewModel>()
        cards.triggerRefresh()
        waitFor { cards.cardsLiveData.value != null }
        cards.requestRenewCard(cards.cardsLiveData.value!!.single().id!!)
        waitFor { cards.clearLive.value != null }
        server.setRenewCardStatusTag("renew-returned", "RETURNED")

        val host = openGraph(R.navigation.graph_my_cards_activity, "renew-returned")
        host.navController.run {
            popBackStack()
            navigate(R.id.newCardDeliveryFragment)
        }
        val steps = awaitScreen<FollowRenewCardStepsFragment>()
        waitFor { steps.binding.primaryButton.text.toString() == steps.getString(R.string.returned_card_button) }
        steps.binding.primaryButton.performClick() // "Send the card again"

        val address = awaitScreen<AddressFragment>()
        assertEquals("RENEW_CARD", address.requireArguments().getString("addressNavigation"))
        // The address picked is sent for the returned request, whose fees and resend follow.
        waitFor { address.binding.rcAddress.findViewHolderForAdapterPosition(0) != null }
        val row = address.binding.rcAddress.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("", row.findViewById<RadioButton>(R.id.radioItemButton)!!.text.toString()) // the row's words are its address's
        row.performClick()
        address.binding.btnSubmitAddress.performClick()
        val fees = awaitScreen<RenewCardPaymentFragment>()
        val renew = server.renewCardRequests("renew-returned").last()
        assertEquals("addr-13", renew.get("deliveryAddressId").asString)
        waitFor { fees.viewModel.statusLive.value?.balanceEnough == true }
        idleBriefly()
        fees.binding.button.performClick()
        awaitScreen<RenewCardSubmitRequestFragment>().binding.button.performClick()
        val sent = awaitScreen<FollowRenewCardStepsFragment>()
        waitFor { sent.viewModel.renewedLive.value?.isResendRequested == true && sent.viewModel.progressFlag.value != true }
        assertEquals("VERIFICATION_PENDING", renew.get("cardStatusTag").asString)
    }
}
