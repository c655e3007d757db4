/*
 * Builds a CANCELLATION_REJECTED account locally instead of on the server and opens the follow-up
 * graph. It then swaps the start screen for the rejected-cancellation screen, passing the account
 * as its "account" argument. The test checks the comment list's size, the two button labels, and
 * that the primary button starts OpenAccountActivity at the bio sub-step.
 */
package digital.neobank.features.followAccounts

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.openAccount.GetLastOpenAccountResponse
import digital.neobank.features.openAccount.OpenAccountSubStep
import digital.neobank.features.openAccount.ReviewComment
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A request whose cancellation the bank rejected (FollowOpenAccountActivity routes CANCELLATION_REJECTED by
 * action_open_account_to_rejectedCancellationDepositAccountStatusFragment): the screen lists the bank's comments on
 * the cancellation, and its edit button reopens the request's steps at the bio step.
 */
@RunWith(RobolectricTestRunner::class)
class FollowOpenAccountRejectedCancellationTest : BankServerTest() {

    @Test
    fun aRejectedCancellationListsItsCommentsAndReopensTheSteps() {
        server.addSession("follow-cancel-rejected", "0499370891", "Sara", "Karimi")
        // The cancellation comment carries two lines and a RETURNED comment carries one more. The
        // asserted count of 2 is therefore not the three lines in total.
        val account = GetLastOpenAccountResponse.createDefault().copy(
            statusType = "CANCELLATION_REJECTED",
            reviewComments = arrayListOf(
                ReviewComment(listOf("The refund IBAN is not yours", "The request is already approved"), "CANCELLATION_REJECTED"),
                ReviewComment(listOf("An older comment"), "RETURNED")
            )
        )
        val host = openGraph(R.navigation.follow_open_account_graph, "follow-cancel-rejected")
        // The graph's start screen has to be showing before it is popped off the back stack.
        awaitScreen<FollowOpenAccountsFragment>()
        // as FollowOpenAccountActivity routes a CANCELLATION_REJECTED request
        host.navController.popBackStack()
        // The account reaches the screen only through these navigation arguments. Nothing about it
        // was added to the server.
        host.navController.navigate(R.id.action_open_account_to_rejectedCancellationDepositAccountStatusFragment, bundleOf("account" to account))
        val screen = awaitScreen<FollowOpenAccountRejectedCancellationFragment>()
        // Idling the main looper lets the adapter fill before its item count is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, screen.binding.itemsRecyclerView.adapter!!.itemCount)
        // each button says what it does: the bio step's information, the documents (no shared "Continue"/"Cancel")
        assertEquals(screen.getString(R.string.edit_information), screen.binding.primaryButton.text.toString())
        assertEquals(screen.getString(R.string.str_edit_documents), screen.binding.secondaryButton.text.toString())

        screen.binding.primaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The edit button starts another activity instead of navigating in the graph, so the
        // Intent is taken from the application's shadow after the looper is idled.
        val started = shadowOf(ApplicationProvider.getApplicationContext<AndroidApplication>()).nextStartedActivity
        assertEquals("digital.neobank.features.openAccount.OpenAccountActivity", started.component?.className)
        // With -1 as the default, a missing extra can never equal the bio step's number and the
        // check fails.
        assertEquals(OpenAccountSubStep.BIO_STEP.openAccountSubStep, started.getIntExtra("OPEN_ACCOUNT_SUN_STEP", -1))
    }
}
