package digital.neobank.features.followAccounts

import digital.neobank.shownButtons
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.openAccount.CardDesignInfoResponse
import digital.neobank.features.openAccount.GetLastOpenAccountResponse
import digital.neobank.platform.AndroidApplication
import digital.neobank.platform.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The renew card of an opened account, from the follow-up (FollowOpenAccountActivity's status screens, hosted
 * as the activity hosts them): a card in delivery that may be renewed opens the renew request, whose button
 * starts the card's renewal on the card screens (the navigator's openRenewCardAfterAccountOpen: MyCardsActivity
 * asks the bank for the renew request and the face video, then its fees and submission); a rejected renewal
 * lists the bank's reasons and asks again the same way.
 */
@RunWith(RobolectricTestRunner::class)
class FollowOpenAccountRenewCardTest : BankServerTest() {

    private val account = GetLastOpenAccountResponse.createDefault().copy(
        cardDesignInfo = CardDesignInfoResponse(null, "Blue card", null), createDate = "1405/02/10",
        cardId = "31", isNewRenewCardAllowed = true, renewCardReviewComments = listOf("The photo is not clear", "Sign again")
    )

    private fun open(destination: Int): Pair<BaseActivity, NavHostFragment> {
        server.addSession("follow-renew", "0499370898", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "follow-renew"
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        val graph = graphHost.navController.navInflater.inflate(R.navigation.follow_open_account_graph)
        graph.setStartDestination(destination)
        graphHost.navController.setGraph(graph, bundleOf("account" to account))
        idleBriefly()
        return activity to graphHost
    }

    private fun assertRenewalStarted(activity: BaseActivity) {
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity.application).nextStartedActivity
        assertEquals("digital.neobank.features.myCards.MyCardsActivity", started.component?.className)
        assertEquals("31", started.getStringExtra("EXTRA_FOLLOW_OPEN_ACCOUNT_RENEW_CARD_ID"))
    }

    @Test
    fun aCardInDeliveryIsRenewedFromItsRenewRequest() {
        val (activity, _) = open(R.id.followOpenAccountDeliveryFragment)
        val delivery = awaitScreen<FollowOpenAccountDeliveryFragment>()
        assertEquals(true, delivery.binding.btnNewRenewCardAllow.isEnabled)
        delivery.binding.btnNewRenewCardAllow.performClick()

        val request = awaitScreen<FollowOpenAccountRenewRequestFragment>()
        request.binding.actionButton.performClick()
        assertRenewalStarted(activity)
    }

    @Test
    fun aRejectedRenewalListsItsReasonsAndAsksAgain() {
        val (activity, _) = open(R.id.followOpenAccountRejectedRenewCardReasonsFragment)
        val reasons = awaitScreen<FollowOpenAccountRejectedRenewCardReasonsFragment>()
        assertEquals(2, reasons.binding.itemsRecyclerView.adapter!!.itemCount)
        assertEquals(listOf("Renew card"), shownButtons(reasons.binding.root)) // no blank second button
        reasons.binding.primaryButton.performClick()
        assertRenewalStarted(activity)
    }
}
