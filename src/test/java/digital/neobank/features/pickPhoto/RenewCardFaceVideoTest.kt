package digital.neobank.features.pickPhoto

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import digital.neobank.R
import digital.neobank.features.myCards.CardsViewModel
import digital.neobank.features.myCards.FollowRenewCardStepsFragment
import digital.neobank.features.myCards.wage.RenewCardPaymentFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Card renewal: the renew steps of a deactivated card ask the bank for a new renew request and its face video;
 * the picker records it and sends it to that request (FromWhichFlow.RENEW_CARD) before the renewal goes on to
 * its fees.
 */
@RunWith(RobolectricTestRunner::class)
class RenewCardFaceVideoTest : FaceVideoFlowTest() {

    @Test
    fun theRenewalsFaceVideoReachesItsRequestBeforeTheFees() {
        server.addSession("renew-video", "0499370880", "Sara", "Karimi")
        server.addAccount("renew-video", 9L, "7654331", 400000.0, "6037-9900-0000-6666")
        server.renewCardSentence = "I renew my card with this video"
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        try {
            // The card's earlier renew request, made on the card screens before; the bank has since deactivated its card.
            app.authToken = "renew-video"
            val cards = GlobalContext.get().get<CardsViewModel>()
            cards.triggerRefresh()
            waitFor { cards.cardsLiveData.value != null }
            cards.requestRenewCard(cards.cardsLiveData.value!!.single().id!!)
            waitFor { cards.clearLive.value != null }
            server.setRenewCardStatusTag("renew-video", "DEACTIVATED")
            grantCamera()

            val host = openGraph(R.navigation.graph_my_cards_activity, "renew-video")
            host.navController.run {
                setGraph(R.navigation.graph_my_cards_activity)
                popBackStack()
                navigate(R.id.newCardDeliveryFragment)
            }
            val steps = awaitScreen<FollowRenewCardStepsFragment>()
            waitFor { steps.viewModel.renewedLive.value != null && steps.viewModel.progressFlag.value != true }
            idleBriefly()
            assertEquals(true, steps.binding.primaryButton.isEnabled)
            steps.binding.primaryButton.performClick()

            val caller = shadowOf(host.requireActivity())
            var started: Intent? = null
            waitFor { started = caller.nextStartedActivityForResult?.intent ?: started; started != null }
            val renew = server.renewCardRequests("renew-video").last()
            assertEquals(null, renew.get("videoReceived"))

            val result = recordFaceVideo(started!!)
            assertEquals(true, renew.get("videoReceived")?.asBoolean)
            caller.receiveResult(started, Activity.RESULT_OK, result)
            awaitScreen<RenewCardPaymentFragment>()
        } finally {
            server.renewCardSentence = ""
        }
    }
}
