/*
 * Hosts the follow-up graph in the test's Host activity, with the start screen moved to the
 * renewal step. The account passed in is RENEW_CARD_REJECTED and has a wallet balance, a card
 * design and a card id. The test reads the card title and the returned-amount row, taps the action
 * button, and waits for the renew request screen.
 */
package digital.neobank.features.followAccounts

import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.openAccount.CardDesignInfoResponse
import digital.neobank.features.openAccount.GetLastOpenAccountResponse
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The follow-up's renewal step (FollowOpenAccountRenewStepFragment, in the follow-up graph; nothing in the tree opens
 * it): a rejected renewal shows its card and the balance returned, and its retry opens the renew request.
 */
@RunWith(RobolectricTestRunner::class)
class FollowOpenAccountRenewStepTest : BankServerTest() {

    @Test
    fun aRejectedRenewalIsRetriedFromItsStep() {
        server.addSession("follow-renew-step", "0499370892", "Sara", "Karimi")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "follow-renew-step"
        // A nonzero balance goes with the rejected status, and the test expects the
        // returned-amount row to be visible for it.
        val account = GetLastOpenAccountResponse.createDefault().copy(
            statusType = "RENEW_CARD_REJECTED", userWalletBalance = 120000.0,
            cardDesignInfo = CardDesignInfoResponse(null, "Blue card", null), cardId = "41"
        )
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        // The host is stored in the inherited graphHost field instead of a local variable.
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).commitNow()
        val graph = graphHost.navController.navInflater.inflate(R.navigation.follow_open_account_graph)
        // Overriding the start destination is the only way this test reaches the step. The account
        // goes in as the start arguments.
        graph.setStartDestination(R.id.followOpenAccountRenewStepFragment)
        graphHost.navController.setGraph(graph, bundleOf("account" to account))

        val step = awaitScreen<FollowOpenAccountRenewStepFragment>()
        assertEquals("Blue card", step.binding.headerSection.tvCardTitle.text.toString())
        // isShown is true only when the view and every ancestor are visible and attached, so this
        // checks the row is actually on screen.
        assertEquals(true, step.binding.headerSection.tvRejectedAmount.isShown)
        assertEquals(true, step.binding.actionButton.isEnabled)
        step.binding.actionButton.performClick()
        awaitScreen<FollowOpenAccountRenewRequestFragment>()
    }
}
