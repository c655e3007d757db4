/*
 * Settles an unsettled advance through the screens on the advance-money graph, started at
 * amountAdvanceMoneyFragment. The first row of recyclerTwo opens the advance's details, whose
 * action button leads to the installment summary, then to the PIN screen. The right PIN leads to
 * the waiting screen with an "ST-" tracking code. Each step waits on the screen's progressFlag or
 * on filled fields before tapping, since every screen loads from the server. At the end, the
 * server lists am-42 among waitingForSettledLoans.
 */
package digital.neobank.features.advanceMoney

import digital.neobank.shownWords
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Settling an advance from AdvanceMoneyActivity's follow-up (amountAdvanceMoneyFragment, which its follow extras and
 * "loan-history" action open, as the default nav host; the activity itself stops at LaunchGuard's dialog here): an
 * unsettled advance's details, the settlement's summary, the transaction PIN, then the settlement's tracking code.
 */
@RunWith(RobolectricTestRunner::class)
class AdvanceMoneySettleTest : BankServerTest() {

    @Test
    fun anUnsettledAdvanceIsSettledWithTheTransactionPin() {
        val token = "advance-settle"
        server.addSession(token, "0499370862", "Sara", "Karimi")
        // Account 0201-82 holds 9,000,000; its number is what the summary shows as its subtitle.
        server.addAccount(token, 82, "0201-82", 9_000_000.0, null)
        // This PIN must match the one typed on the PIN screen.
        server.setTransactionPin(token, "135790")
        server.addRequestHistoryLoan(token, "noSettledLoans", "am-42", 2_000_000, "1405/03/01")
        // The summary's 2,100,000 equals the advance's 2,000,000 plus this 100,000; the other
        // values are passed as they stand.
        server.setLoanRepaymentTerms(token, "am-42", "loan-42", 100_000, 0, 10, 20, "1405/02/01")

        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost).setPrimaryNavigationFragment(graphHost).commitNow()
        val graph = graphHost.navController.navInflater.inflate(R.navigation.m_advance_money_nav_graph)
        graph.setStartDestination(R.id.amountAdvanceMoneyFragment)
        graphHost.navController.graph = graph
        val follow = awaitScreen<FollowAdvanceMoneyFragment>()
        waitFor { follow.binding.recyclerTwo.findViewHolderForAdapterPosition(0) != null }
        follow.binding.recyclerTwo.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val details = awaitScreen<AdvanceMoneyDetailFragment>()
        assertEquals(true, details.binding.actionButton.isEnabled)
        details.binding.actionButton.performClick()

        val summary = awaitScreen<AdvanceMoneyInstallmentSummeryFragment>()
        // The subtitle shows the account once the summary's data has arrived; the test also waits
        // for progress to end before reading the amount.
        waitFor { summary.binding.subtitleText.text.toString() == "0201-82" && summary.viewModel.progressFlag.value != true }
        assertEquals("2,100,000", summary.binding.tvAdvanceMoneyInstallmentSummeryAmount.text.toString())
        assertEquals(true, summary.binding.btnConfirmAdvanceMoneyInstallment.isEnabled)
        summary.binding.btnConfirmAdvanceMoneyInstallment.performClick()

        val pin = awaitScreen<AdvanceMoneyTransactionPinFragment>()
        waitFor { pin.viewModel.progressFlag.value != true }
        pin.binding.cardToCardViewEnterTransactionPin.setText("135790")
        waitFor { pin.binding.btnSubmitEnterTransactionPin.isEnabled }
        pin.binding.btnSubmitEnterTransactionPin.performClick()

        val wait = awaitScreen<AdvanceMoneyWatiForSettleInvoiceFragment>()
        // The tracking code comes from the server and only its "ST-" prefix is fixed, so the test
        // checks the prefix rather than the whole code.
        waitFor { wait.binding.fourthText.text.startsWith("ST-") }
        assertEquals(true, wait.binding.fourthText.text.startsWith("ST-"))
        // shownWords lists the visible texts in order, so this exact list means nothing else shows
        // besides the label, the code and the back button.
        assertEquals(listOf("Tracking code", wait.binding.fourthText.text.toString(), "Back"), shownWords(wait.binding.root))
        // After settlement, the server has moved am-42 into the waiting-for-settlement list.
        assertEquals(listOf("am-42"), server.requestHistoryLoanIds(token, "waitingForSettledLoans"))
    }
}
