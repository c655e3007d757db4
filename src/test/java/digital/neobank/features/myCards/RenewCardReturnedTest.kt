package digital.neobank.features.myCards

import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.core.di.authenticatedClient
import digital.neobank.core.util.RenewCardStatus
import digital.neobank.features.oAuth2Feature.FakeAndroidKeyStore
import digital.neobank.features.profile.StringListAdapter
import digital.neobank.platform.AndroidApplication
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner

/**
 * A renew request the bank returned (the navigator's openRenewCardReturn: MyCardsActivity opens the
 * reject screen with the request's id, behind LaunchGuard here, so its graph is hosted as the activity
 * hosts it): the screen lists the bank's review comments of the last renew request, and its retry asks again.
 */
@RunWith(RobolectricTestRunner::class)
class RenewCardReturnedTest : BankServerTest() {

    @Test
    fun returnedRenewRequestShowsTheBanksReviewComments() {
        FakeAndroidKeyStore.install() // the signed-out loads reach the token's keystore
        server.addSession("returned-token", "0499370877", "Sara", "Karimi")
        server.addAccount("returned-token", 8L, "7654329", 0.0, "6037-9900-0000-4444")
        server.renewCardReviewComments = listOf("The video is not clear", "Read the whole sentence")
        // The renew request of the customer's card, made on the card screens before, which the bank returned.
        val renewId = server.addRenewCardRequest("returned-token", "8")
        try {
            // MyCardsActivity pops the graph's start (the cards list) before it loads anything; here it
            // runs signed out, so it leaves the view model's saved-cards list (which the reject screen's
            // retry navigates on) unset.
            val app = ApplicationProvider.getApplicationContext<AndroidApplication>()
            app.authToken = "signed-out"
            val host = openGraph(R.navigation.graph_my_cards_activity)
            idleBriefly(300)
            // Its loads are answered (refused) before the customer's token is back: a slow machine sent them after.
            val client = GlobalContext.get().get<OkHttpClient>(named(authenticatedClient))
            waitFor { client.dispatcher.runningCallsCount() == 0 && client.dispatcher.queuedCallsCount() == 0 }
            idleBriefly(300)
            app.authToken = "returned-token"
            host.navController.popBackStack()
            host.navController.navigate(R.id.renewCardNationalCodeFragment, bundleOf("renewRequestId" to renewId))
            val screen = awaitScreen<FollowRenewCardReasonRejectFragment>()

            // The screen loads the last renew request, returned with its comments.
            val adapter = screen.binding.recyclerView.adapter as StringListAdapter
            waitFor { adapter.itemCount == 2 }
            assertEquals(listOf("The video is not clear", "Read the whole sentence"), adapter.differ.currentList)
            assertEquals(RenewCardStatus.RETURNED, screen.viewModel.renewedLive.value!!.statusType)

            // "Request again" leads to the renew guide that keeps the card number.
            waitFor { screen.viewModel.progressFlag.value != true }
            idleBriefly()
            assertTrue(screen.binding.button.isEnabled)
            screen.binding.button.performClick()
            awaitScreen<RenewCardByCurrentNumberGuidFragment>()
        } finally {
            server.renewCardReviewComments = emptyList()
        }
    }
}
