/*
 * Runs the follow-up view model against the test bank server. The test seeds a session and a
 * RETURNED open-account request, then points the app's auth token and the open-account steps'
 * current request at them. It cancels with an IBAN and checks both the reply's status and the IBAN
 * the server stored on the request.
 */
package digital.neobank.features.followAccounts

import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.features.openAccount.OpenAccountView
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Cancelling an open-account request (FollowAccountsViewModel.cancelOpenAccount): the request the app
 * keeps as its current one is cancelled with the IBAN the deposit goes back to.
 */
@RunWith(RobolectricTestRunner::class)
class CancelOpenAccountTest : BankServerTest() {

    @Test
    fun cancelsTheCurrentRequestWithTheIban() {
        server.addSession("follow-token", "0499370899", "Sara", "Karimi")
        server.addOpenAccountRequest("follow-token", "oa-7", "12", "RETURNED")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "follow-token"
        // The id set here is the one seeded on the server, because the assertion below reads the
        // request back from the server by that same id.
        GlobalContext.get().get<OpenAccountView>().setRequestId("oa-7")
        val viewModel = GlobalContext.get().get<FollowAccountsViewModel>()

        viewModel.cancelOpenAccount("IR820540102680020817909002")
        // The reply arrives asynchronously, so the test polls until the LiveData holds a value and
        // the status check never reads null.
        waitFor { viewModel.getCancelOpenAccountDetails().value != null }

        assertEquals("CANCELLATION_WAIT_FOR_VERIFY", viewModel.getCancelOpenAccountDetails().value?.status)
        val request = server.openAccountRequest("follow-token", "oa-7")!!
        assertEquals("IR820540102680020817909002", request.get("cancellationIban").asString)
    }
}
