package digital.neobank.features.myCards

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.util.RenewCardStatus
import digital.neobank.features.myCards.wage.RenewCardPaymentFragment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The navigator's openCardRenewal: MyCardsActivity's graph (the activity itself stops at LaunchGuard's dialog
 * here) opens the renew steps (FollowRenewCardStepsFragment) as its only screen, for the customer's last renew
 * request, whose card the bank has deactivated: its button asks the bank for a new renew request and the face
 * video of the bank's sentence; the recorded video leads to the request's fees against the balance
 * (wage/RenewCardPaymentFragment), whose button opens the submission (RenewCardSubmitRequestFragment), which
 * submits the request and shows its steps again: the new card being issued.
 */
@RunWith(RobolectricTestRunner::class)
class RenewCardSubmitTest : BankServerTest() {

    @Test
    fun aDeactivatedCardIsRenewedThroughItsVideoAndFees() {
        server.addSession("renew-submit", "0499370879", "Sara", "Karimi")
        server.addAccount("renew-submit", 9L, "7654330", 400000.0, "6037-9900-0000-5555")
        server.renewCardSentence = "I renew my card today"
        server.renewCardWage = 150000.0
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        try {
            // The card's earlier renew request, made on the card screens before; the bank has since deactivated its card.
            app.authToken = "renew-submit"
            val cards = GlobalContext.get().get<CardsViewModel>()
            cards.triggerRefresh()
            waitFor { cards.cardsLiveData.value != null }
            cards.requestRenewCard(cards.cardsLiveData.value!!.single().id!!)
            waitFor { cards.clearLive.value != null }
            server.setRenewCardStatusTag("renew-submit", "DEACTIVATED")
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

            val host = openGraph(R.navigation.graph_my_cards_activity, "renew-submit")
            host.navController.run {
                setGraph(R.navigation.graph_my_cards_activity)
                popBackStack()
                navigate(R.id.newCardDeliveryFragment)
            }
            val steps = awaitScreen<FollowRenewCardStepsFragment>()
            waitFor { steps.viewModel.renewedLive.value != null && steps.viewModel.progressFlag.value != true }
            idleBriefly()
            assertEquals(steps.getString(R.string.activating_card_button), steps.binding.primaryButton.text.toString())
            steps.binding.primaryButton.performClick()

            // The new renew request is made for the deactivated card, then the face video of its sentence is asked for.
            val activity = shadowOf(host.requireActivity())
            var picker: Intent? = null
            waitFor { picker = activity.nextStartedActivityForResult?.intent ?: picker; picker != null }
            assertEquals("digital.neobank.features.pickPhoto.PickPhotoActivity", picker!!.component!!.className)
            val renew = server.renewCardRequests("renew-submit").last()
            assertEquals("9", renew.get("cardId").asString)
            assertEquals(renew.get("id").asString, picker!!.getBundleExtra("EXTRA_FROM_WHICH_FLOW")!!.getString("ECTERA_REQUEST_ID"))
            assertEquals("I renew my card today", picker!!.getStringExtra("EXTRA_PICK_FACE_VIDEO_DESCRIPTION"))
            activity.receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT", "/data/renew.mp4"))

            // The fees: the wage against the balance, enough to pay.
            val fees = awaitScreen<RenewCardPaymentFragment>()
            waitFor { fees.viewModel.statusLive.value?.balanceEnough == true }
            idleBriefly()
            assertEquals(fees.getString(R.string.enoughBalanceAction), fees.binding.button.text.toString())
            assertEquals(1, fees.adapter.itemCount)
            fees.binding.button.performClick()

            // The submission submits the request; its steps show the new card being issued.
            val submit = awaitScreen<RenewCardSubmitRequestFragment>()
            assertEquals("Renew request ${renew.get("id").asString}", submit.binding.titleText.text.toString())
            submit.binding.button.performClick()
            val issued = awaitScreen<FollowRenewCardStepsFragment>()
            waitFor { issued.viewModel.renewedLive.value?.statusType == RenewCardStatus.WAIT_FOR_VERIFY && issued.viewModel.progressFlag.value != true }
            idleBriefly()
            assertTrue(issued !== steps)
            assertEquals(issued.getString(R.string.card_issuing_title), issued.binding.summarySection.tvTitle.text.toString())
            assertEquals("WAIT_FOR_VERIFY", renew.get("statusType").asString)
            assertEquals(250000.0, server.accountBalance("renew-submit", 9L)!!, 0.0)
        } finally {
            server.renewCardWage = 0.0
            server.renewCardSentence = ""
        }
    }

    /** The same fees with the balance short of the wage: the button asks the gateway for the shortfall's top-up, whose return link brings the waiting fee screen back. */
    @Test
    fun aShortBalanceIsToppedUpAtTheGatewayAndItsReturnResumesTheFees() {
        server.addSession("renew-topup", "0499370880", "Sara", "Karimi")
        server.addAccount("renew-topup", 10L, "7654331", 100000.0, "6037-9900-0000-6666")
        server.renewCardWage = 150000.0
        val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
        try {
            app.authToken = "renew-topup"
            val cards = GlobalContext.get().get<CardsViewModel>()
            cards.triggerRefresh()
            waitFor { cards.cardsLiveData.value != null }
            server.addRenewCardRequest("renew-topup", "10")
            server.setRenewCardStatusTag("renew-topup", "DEACTIVATED")
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
            // the card screens on the app's host, held so that the gateway's trip can stop it and bring it back
            val screens = Robolectric.buildActivity(Host::class.java).setup()
            val host = NavHostFragment.create(R.navigation.graph_my_cards_activity).also { graphHost = it }
            screens.get().supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
            host.navController.run {
                setGraph(R.navigation.graph_my_cards_activity)
                popBackStack()
                navigate(R.id.newCardDeliveryFragment)
            }
            val steps = awaitScreen<FollowRenewCardStepsFragment>()
            waitFor { steps.binding.primaryButton.text.toString() == steps.getString(R.string.activating_card_button) }
            steps.binding.primaryButton.performClick()
            val activity = shadowOf(host.requireActivity())
            var picker: Intent? = null
            waitFor { picker = activity.nextStartedActivityForResult?.intent ?: picker; picker != null }
            activity.receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT", "/data/renew.mp4"))

            val fees = awaitScreen<RenewCardPaymentFragment>()
            waitFor { fees.viewModel.statusLive.value?.balanceEnough == false }
            idleBriefly()
            assertEquals(fees.getString(R.string.notEnoughBalanceAction), fees.binding.button.text.toString())
            fees.binding.button.performClick()
            var page: Intent? = null
            waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.data?.path?.startsWith("/ipg/") == true }?.let { page = it }; page != null }
            val charge = server.charge(page!!.data!!.lastPathSegment!!)!!
            assertEquals(50000L, charge.get("amount").asLong)
            // the gateway's page is in front (its own task), then the browser opens the return link in a new task:
            // MyCardsActivity is singleTop, so the waiting instance takes it and its fee screen comes back and asks
            // the bank for the fees again
            val shown = fees.viewModel.statusLive.value
            screens.pause().stop()
            app.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(charge.get("callbackUrl").asString + "?success=true"))
                .addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            val back = shadowOf(app).nextStartedActivity
            val receiver = app.packageManager.resolveActivity(back, 0)!!.activityInfo
            assertEquals(MyCardsActivity::class.java.name, receiver.name)
            assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, receiver.launchMode)
            screens.restart().newIntent(back).resume()
            waitFor { fees.viewModel.statusLive.value !== shown }
            assertTrue(fees.isResumed && currentScreen() === fees)
        } finally {
            server.renewCardWage = 0.0
        }
    }
}
