/*
 * Takes a REJECTED request holding a 50000 wallet balance to its cancellation against the test
 * bank server. The steps screen's confirm shows rejectedAction and opens the rejection reasons,
 * whose first button leads to the IBAN entry. That screen leads to the IBAN holder's details,
 * whose button cancels the request. The server's copy of the request is then checked for its new
 * status and the IBAN it recorded.
 */
package digital.neobank.features.openAccount

import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.followAccounts.FollowOpenAccountRequestCancelationFragment
import digital.neobank.features.followAccounts.OpenAccountRequestCancelationShebaDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A rejected request with a balance is cancelled from its reasons: the IBAN the balance goes back to,
 * that account's details, and its button cancels the request at the bank.
 */
@RunWith(RobolectricTestRunner::class)
class OpenAccountCancelRequestTest : BankServerTest() {

    @Test
    fun aRejectedRequestIsCancelledToTheIbanItsBalanceGoesBackTo() {
        server.addSession("cxl-token", "0499370821", "Sara", "Karimi")
        server.addAccountType("3", "Current account", true)
        server.addOpenAccountRequest("cxl-token", "req-23", "3", "REJECTED")
        server.updateOpenAccountRequest("cxl-token", "req-23", mapOf("openAccountStep" to "SUBMISSION", "userWalletBalance" to 50000.0))
        // The details screen shows this holder's name for the IBAN typed below.
        server.addIbanHolder("IR820540102680020817909002", "Sara Karimi", "Neobank")
        openGraph(R.navigation.open_account_graph, "cxl-token")
        val steps = awaitScreen<OpenAccountStepsFragment>()
        // The button's text changes to rejectedAction only once the request has loaded as
        // rejected, so the click waits for it.
        waitFor { steps.binding.confirmButton.text == steps.getString(R.string.rejectedAction) }
        steps.binding.confirmButton.performClick()
        val reasons = awaitScreen<OpenAccountRejectionReasonsFragment>()
        assertEquals(reasons.getString(R.string.cancelRequestTitle), reasons.binding.firstButton.text.toString())
        reasons.binding.firstButton.performClick()

        val iban = awaitScreen<FollowOpenAccountRequestCancelationFragment>()
        // Only the 24 digits are typed, while the IBAN the server records ends up with the IR
        // prefix.
        iban.binding.shebaInput.setText("820540102680020817909002")
        assertTrue(iban.binding.actionButton.isEnabled)
        iban.binding.actionButton.performClick()

        val account = awaitScreen<OpenAccountRequestCancelationShebaDetailsFragment>()
        // The holder's name arrives from the server asynchronously, so the test waits for it.
        waitFor { account.binding.textOne.text.toString() == "Sara Karimi" }
        assertEquals("Sara Karimi", account.binding.textOne.text.toString())
        tap(account.binding.button)
        // The cancel call is asynchronous, so the test polls until the server's status becomes
        // CANCELLATION_WAIT_FOR_VERIFY before it reads cancellationIban.
        waitFor { server.openAccountRequest("cxl-token", "req-23")!!.get("statusType").asString == "CANCELLATION_WAIT_FOR_VERIFY" }
        assertEquals("IR820540102680020817909002", server.openAccountRequest("cxl-token", "req-23")!!.get("cancellationIban").asString)
    }
}
