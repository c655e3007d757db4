/*
 * Covers two ends of the flow. A REJECTED request with one review comment makes the steps button
 * read rejectedAction; it opens the reasons list, whose second button yields a new request that
 * the repository switches to. Separately, the campaign graph opens with req-22 already in the
 * repository and is navigated straight to the submission result, whose button starts
 * OpenAccountActivity and leaves the request WAIT_FOR_VERIFY on the server.
 */
package digital.neobank.features.openAccount

import androidx.core.os.bundleOf
import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A rejected request: the steps screen's button shows the bank's reasons, whose repair makes a new request
 * that carries them. The confirm screen (the campaign's submission result) submits the request for review
 * and returns to the open-account steps.
 */
@RunWith(RobolectricTestRunner::class)
class OpenAccountRejectionAndConfirmTest : BankServerTest() {

    @Test
    fun aRejectedRequestsReasonsShowAndItsRepairMakesANewRequestCarryingThem() {
        server.addSession("rej-token", "0499370819", "Sara", "Karimi")
        server.addAccountType("3", "Current account", true)
        server.addOpenAccountRequest("rej-token", "req-21", "3", "REJECTED")
        // The comment text carries surrounding spaces; the later check uses contains, so it passes
        // whether or not they are trimmed.
        server.updateOpenAccountRequest("rej-token", "req-21", mapOf("openAccountStep" to "SUBMISSION",
            "reviewComments" to listOf(mapOf("comments" to listOf(" The selfie is unclear "), "tag" to "SELFIE_VIDEO"))))
        openGraph(R.navigation.open_account_graph, "rej-token")
        val steps = awaitScreen<OpenAccountStepsFragment>()
        waitFor { steps.binding.confirmButton.text == steps.getString(R.string.rejectedAction) }

        steps.binding.confirmButton.performClick()
        val reasons = awaitScreen<OpenAccountRejectionReasonsFragment>()
        // One reviewComments entry with one comment gives one row.
        assertEquals(1, reasons.binding.itemList.adapter!!.itemCount)

        reasons.binding.secondButton.performClick()
        val repository = GlobalContext.get().get<OpenAccountRepository>()
        // The repair is seen as the repository's request id moving away from req-21; that new id
        // is then looked up on the server.
        waitFor { repository.getRequestId() != "req-21" }
        val repaired = server.openAccountRequest("rej-token", repository.getRequestId())!!
        assertEquals("NEW", repaired.get("statusType").asString)
        assertTrue(repaired.get("previousOpenAccountReviewComments").toString().contains("The selfie is unclear"))
    }

    @Test
    fun theConfirmScreenSubmitsTheRequestForReviewAndReturnsToTheSteps() {
        server.addSession("conf-token", "0499370820", "Reza", "Moradi")
        server.addOpenAccountRequest("conf-token", "req-22", "3", "NEW")
        // The request id is put in the repository before the graph opens; nothing else in this
        // test selects req-22.
        GlobalContext.get().get<OpenAccountRepository>().setRequestId("req-22")
        val host = openGraph(R.navigation.open_account_campaign_graph, "conf-token")
        val activity = host.requireActivity()
        idleBriefly()
        // Navigates by action id with title and description arguments; the title is expected in
        // labelA.
        host.navController.navigate(R.id.actionSubmissionResult,
            bundleOf("title" to "Request submitted", "description" to "The bank reviews it"))
        val confirm = awaitScreen<OpenAccountConfirmFragment>()
        assertEquals("Request submitted", confirm.binding.labelA.text.toString())

        confirm.binding.actionButton.performClick()
        // The button starts an activity rather than navigating, so the test polls Robolectric's
        // record of started activities.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OpenAccountActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("openStepView", false))
        // The server's status shows the submit reached the bank, beyond the activity switch.
        assertEquals("WAIT_FOR_VERIFY", server.openAccountRequest("conf-token", "req-22")!!.get("statusType").asString)
    }
}
