/*
 * Drives three open-account follow-up status screens under Robolectric and checks what each shows
 * and what its button starts. Two tests use open(), which builds the follow-up graph in a bare
 * host activity, moves the graph's start to the screen under test and passes the shared account as
 * its argument, so no list screen runs first. The third starts from the graph's normal start and
 * reaches the cancellation screen by navigating to its id. Each test reads the screen through its
 * view binding, then checks the started Intent or the screen that follows.
 */
package digital.neobank.features.followAccounts

import android.content.Intent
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
 * The status screens FollowOpenAccountActivity routes an open-account request to: a RETURNED request is retried
 * on its renew card (the card screens open on it); a card in DELIVERY shows its dates and opens its tracking link;
 * a cancellation waiting for the bank shows the waiting screen.
 */
@RunWith(RobolectricTestRunner::class)
class FollowOpenAccountStatusTest : BankServerTest() {


    /**
     * Only the fields the screens read are changed from the default. The card title and createDate
     * fill the returned screen's texts, renewCardId is expected back as an extra, and the tracking
     * URL becomes the delivery screen's VIEW data.
     */
    private val account = GetLastOpenAccountResponse.createDefault().copy(
        cardDesignInfo = CardDesignInfoResponse(null, "Blue card", null), createDate = "1405/02/10",
        renewCardId = "rc-31", deliveryTrackingUrl = "https://post.example/track/77"
    )

    /** Opens the status screen [destination] of the follow-up graph with the request, as the activity does. */
    private fun open(destination: Int): Pair<BaseActivity, androidx.fragment.app.Fragment> {
        // The session and the application's token are both set before the activity is built,
        // because the screen is created during setup() and setGraph below.
        server.addSession("follow-status", "0499370899", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "follow-status"
        // setup() takes the activity through create, start and resume, so the fragment manager
        // accepts the synchronous commit below.
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host at once, so its navController exists on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.follow_open_account_graph)
        // The start is replaced before setGraph, because setGraph navigates to the start
        // immediately.
        graph.setStartDestination(destination)
        // The Bundle becomes the start destination's arguments, which is how the screen receives
        // the account under "account".
        host.navController.setGraph(graph, bundleOf("account" to account))
        idleBriefly()
        // The last child is the destination just opened. Callers cast it, so a wrong start id
        // fails as a ClassCastException.
        return activity to host.childFragmentManager.fragments.last()
    }

    @Test
    fun retryingAReturnedRequestOpensItsRenewCard() {
        val (activity, screen) = open(R.id.returnedDepositAccountStatusFragment)
        val returned = screen as FollowOpenAccountReturnedFragment
        assertEquals(listOf("Blue card", "1405/02/10"),
            listOf(returned.binding.subtitleText.text.toString(), returned.binding.valueTwoText.text.toString()))

        returned.binding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity consumes the recorded intent, so a second read would return the one
        // after it.
        val started = shadowOf(activity.application).nextStartedActivity
        assertEquals("digital.neobank.features.myCards.MyCardsActivity", started.component?.className)
        // rc-31 is the account's renewCardId, handed on under this extra key.
        assertEquals("rc-31", started.getStringExtra("EXTRA_FOLLOW_OPEN_ACCOUNT_RETURN_RENEW_CARD_ID"))
    }

    @Test
    fun aCancellationWaitingForTheBankShowsTheWaitingScreenWhoseButtonReturnsToTheRequests() {
        // Unlike the other tests, this one does not use open(); the graph opens from its own start
        // under this session.
        server.addSession("follow-cancel-wait", "0499370899", "Sara", "Karimi")
        val host = openGraph(R.navigation.follow_open_account_graph, "follow-cancel-wait")
        // Waiting for the list screen ensures the graph has settled before the back stack is
        // changed.
        awaitScreen<FollowOpenAccountsFragment>()
        // as FollowOpenAccountActivity routes a CANCELLATION_WAIT_FOR_VERIFY request: that id, no argument
        host.navController.popBackStack()
        host.navController.navigate(R.id.rejectedCancellationDepositAccountStatusFragment)
        // The second awaitScreen fails unless the waiting screen's button leads back to the
        // requests list.
        awaitScreen<FollowOpenAccountWaitingCancelationFragment>().binding.button.performClick()
        awaitScreen<FollowOpenAccountsFragment>()
    }

    @Test
    fun aCardInDeliveryShowsItsStepAndOpensItsTracking() {
        val (activity, screen) = open(R.id.followOpenAccountDeliveryFragment)
        val delivery = screen as FollowOpenAccountDeliveryFragment
        // No post date yet: the generic step label.
        assertEquals(delivery.getString(R.string.forth_step), delivery.binding.fourthText.text.toString())
        // eighthText carries the request's createDate.
        assertEquals("1405/02/10", delivery.binding.eighthText.text.toString())
        // The renew-card button stays disabled for a card in delivery.
        assertEquals(false, delivery.binding.btnNewRenewCardAllow.isEnabled)

        delivery.binding.tvDeliveryTrackingUrl.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Read from the activity's shadow, whereas the renew-card test reads the application's.
        val started = shadowOf(activity).nextStartedActivity
        // The VIEW intent's data is deliveryTrackingUrl unchanged.
        assertEquals(listOf(Intent.ACTION_VIEW, "https://post.example/track/77"), listOf(started.action, started.dataString))
    }
}
