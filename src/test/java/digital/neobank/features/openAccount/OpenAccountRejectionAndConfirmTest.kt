package digital.neobank.features.openAccount

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A rejected request: the steps screen's button shows the bank's reasons, whose repair makes a new request
 * that carries them. The confirm screen (the campaign's submission result) submits the request for review
 * and returns to the open-account steps.
 */
@RunWith(RobolectricTestRunner::class)
class OpenAccountRejectionAndConfirmTest : BankServerTest() {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    private fun host(token: String, graph: Int): Pair<OpenAccountStepsTest.Host, NavHostFragment> {
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        val activity = Robolectric.buildActivity(OpenAccountStepsTest.Host::class.java).setup().get()
        val host = NavHostFragment.create(graph)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        idle()
        return activity to host
    }

    private fun current(host: NavHostFragment): Fragment? = host.childFragmentManager.primaryNavigationFragment

    @Test
    fun aRejectedRequestsReasonsShowAndItsRepairMakesANewRequestCarryingThem() {
        server.addSession("rej-token", "0499370819", "Sara", "Karimi")
        server.addAccountType("3", "Current account", true)
        server.addOpenAccountRequest("rej-token", "req-21", "3", "REJECTED")
        server.updateOpenAccountRequest("rej-token", "req-21", mapOf("openAccountStep" to "SUBMISSION",
            "reviewComments" to listOf(mapOf("comments" to listOf(" The selfie is unclear "), "tag" to "SELFIE_VIDEO"))))
        val (_, host) = host("rej-token", R.navigation.open_account_graph)
        val steps = current(host) as OpenAccountStepsFragment
        waitFor { steps.binding.confirmButton.text == steps.getString(R.string.rejectedAction) }

        steps.binding.confirmButton.performClick()
        repeat(100) { if (current(host) !is OpenAccountRejectionReasonsFragment) { Thread.sleep(20); idle() } }
        val reasons = current(host) as OpenAccountRejectionReasonsFragment
        assertEquals(1, reasons.binding.itemList.adapter!!.itemCount)

        reasons.binding.secondButton.performClick()
        val repository = GlobalContext.get().get<OpenAccountRepository>()
        waitFor { repository.getRequestId() != "req-21" }
        val repaired = server.openAccountRequest("rej-token", repository.getRequestId())!!
        assertEquals("NEW", repaired.get("statusType").asString)
        assertTrue(repaired.get("previousOpenAccountReviewComments").toString().contains("The selfie is unclear"))
    }

    @Test
    fun theConfirmScreenSubmitsTheRequestForReviewAndReturnsToTheSteps() {
        server.addSession("conf-token", "0499370820", "Reza", "Moradi")
        server.addOpenAccountRequest("conf-token", "req-22", "3", "NEW")
        GlobalContext.get().get<OpenAccountRepository>().setRequestId("req-22")
        val (activity, host) = host("conf-token", R.navigation.open_account_campaign_graph)
        host.navController.navigate(R.id.actionSubmissionResult,
            bundleOf("title" to "Request submitted", "description" to "The bank reviews it"))
        idle()
        val confirm = current(host) as OpenAccountConfirmFragment
        assertEquals("Request submitted", confirm.binding.labelA.text.toString())

        confirm.binding.actionButton.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OpenAccountActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("openStepView", false))
        assertEquals("WAIT_FOR_VERIFY", server.openAccountRequest("conf-token", "req-22")!!.get("statusType").asString)
    }
}
