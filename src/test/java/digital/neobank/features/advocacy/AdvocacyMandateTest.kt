/*
 * Drives advocacy_nav_graph, opened with openGraph, against seeded POA plans and mandates.
 * openPlans waits for the plans adapter to fill; tapPlan finds a plan's row by planId and waits
 * until it is laid out; confirmContract ticks the terms and confirms. The signing tests chain
 * these helpers with the inquiry's close button and the PIN screen. Two tests create a mandate
 * beforehand through DirectDebitRepository, so the toolbar's mandate icon shows. The last test
 * records any exception on the test thread while the history is opened before the bank's message
 * appears.
 */
package digital.neobank.features.advocacy

import digital.neobank.shownWords
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.advocacy.history.AdvocacyHistoryFragment
import digital.neobank.features.advocacy.history.HistoryAdapter
import digital.neobank.features.directDebit.DirectDebitRepository
import digital.neobank.platform.AndroidApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * Signing an advocacy mandate through the screens (plan → inquiry confirmed → contract → transaction
 * PIN → back to the plans) and the mandate history, on AdvocacyActivity's graph.
 */
@RunWith(RobolectricTestRunner::class)
class AdvocacyMandateTest : BankServerTest() {

    private fun openPlans(token: String): AdvocacyMainFragment {
        openGraph(R.navigation.advocacy_nav_graph, token)
        // The fragment is returned only after the adapter has items, so tapPlan's search has a
        // filled list.
        return awaitScreen<AdvocacyMainFragment>().also { main -> waitFor { main.advocacyPlansAdapter.itemCount > 0 } }
    }

    /** Taps the plan's row once the plans are loaded and laid out, as a user does. */
    private fun tapPlan(main: AdvocacyMainFragment, planId: String) {
        val rows = main.binding.recyclerView
        // Items whose plan is null never match, and a planId that is not present gives -1.
        val position = main.advocacyPlansAdapter.items.indexOfFirst { it.plan?.planId == planId }
        // idleBriefly inside the condition runs pending main-thread work on each poll, so the list
        // can lay out between checks.
        waitFor { idleBriefly(); main.viewModel.progressFlag.value == false && rows.findViewHolderForAdapterPosition(position) != null }
        rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Ticks the contract's terms and confirms, once its details are loaded. */
    private fun confirmContract() {
        val contract = awaitScreen<AdvocacyContractFragment>()
        // labelThree being filled shows that the contract's details have arrived.
        waitFor { contract.binding.labelThree.text.isNotEmpty() && contract.viewModel.progressFlag.value == false }
        idleBriefly()
        // One click ticks the terms, which must be unticked beforehand; a second click would
        // untick them again, as the short-balance test does.
        contract.binding.checkBox.performClick()
        assertTrue(contract.binding.confirmButton.isEnabled)
        contract.binding.confirmButton.performClick()
    }

    @Test
    fun aPlanGetsAMandateConfirmedWithTheTransactionPin() {
        server.addSession("poa-sign", "0499370877", "Sara", "Karimi")
        // 900,000 covers the plan's 500,000, so the contract shows balanceEnoughMessage. The
        // short-balance test's 100,000 does not, and shows balanceNotEnoughMessage.
        server.addAccount("poa-sign", 1, "0101", 900000.0, null)
        server.setTransactionPin("poa-sign", "135792")
        server.addPoaPlan("poa-sign", "p-7", "Shop", 500000.0, null)

        val main = openPlans("poa-sign")
        // the amount blocked for the plans beside its label; no word the code does not write
        assertEquals(listOf("Blocked amount", "0"), shownWords(main.binding.root).take(2))
        // Checks that none of these three labels appear anywhere on the plans screen.
        assertEquals(emptyList<String>(), shownWords(main.binding.root).filter { it in listOf("New debt size", "Old debt size", "No new debts") })
        tapPlan(main, "p-7")
        // Closing the confirmed inquiry continues to the plan's contract.
        awaitScreen<AdvocacyConfirmedInquiryFragment>().binding.closeButton.performClick()

        val contract = awaitScreen<AdvocacyContractFragment>()
        waitFor { contract.binding.labelThree.text.isNotEmpty() && contract.binding.valueTwo.text.toString() == contract.getString(R.string.balanceEnoughMessage) }
        assertEquals(contract.getString(R.string.balanceEnoughMessage), contract.binding.valueTwo.text.toString())
        confirmContract()

        val pin = awaitScreen<AdvocacyTransactionPinFragment>()
        pin.binding.pinField.setText("135792")
        pin.binding.submitButton.performClick()

        // Back on the plans, the bank's message shows once the screen has settled.
        val plans = awaitScreen<AdvocacyMainFragment>()
        // idleBriefly(100) runs inside each poll, so the message posted after returning to the
        // plans gets a chance to show.
        waitFor { idleBriefly(100); plans.baseBinding.snackbar.text.toString() == "Your mandate was registered." }
        assertEquals("Your mandate was registered.", plans.baseBinding.snackbar.text.toString())
        // The newest entry in the server's mandate history now has the status CONFIRMED.
        assertEquals("CONFIRMED", server.poaMandateHistory("poa-sign").first().get("status").asString)
    }

    @Test
    fun aShortBalanceKeepsTheTopUpOpenWhenTheTermsAreUnticked() {
        server.addSession("poa-short", "0499370879", "Sara", "Karimi")
        // 100,000 is short of the plan's 500,000.
        server.addAccount("poa-short", 1, "0104", 100000.0, null)
        server.addPoaPlan("poa-short", "p-12", "Grocer", 500000.0, null)

        tapPlan(openPlans("poa-short"), "p-12")
        awaitScreen<AdvocacyConfirmedInquiryFragment>().binding.closeButton.performClick()
        val contract = awaitScreen<AdvocacyContractFragment>()
        waitFor { contract.binding.valueTwo.text.toString() == contract.getString(R.string.balanceNotEnoughMessage) && contract.viewModel.progressFlag.value == false }
        idleBriefly()
        // Two taps tick the terms and then untick them again. With a short balance, the button
        // still reads topUpBalance and stays enabled.
        tap(contract.binding.checkBox)
        tap(contract.binding.checkBox)
        assertEquals(contract.getString(R.string.topUpBalance), contract.binding.confirmButton.text.toString())
        assertTrue(contract.binding.confirmButton.isEnabled)
    }

    @Test
    fun theHistoryListsTheMandatesEvents() {
        server.addSession("poa-history", "0499370878", "Sara", "Karimi")
        server.addPoaPlan("poa-history", "p-8", "Market", 200000.0, null)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "poa-history"
        // The mandate is created through the repository under this token before the screen opens,
        // so the plans show the mandate icon and the history has one entry. The second argument is
        // the plan id.
        runBlocking { GlobalContext.get().get<DirectDebitRepository>().createMandate(CreateMandateRequest("m-p-8", "p-8")) }

        val main = openPlans("poa-history")
        waitFor { main.baseBinding.toolbar.middleImg.visibility == android.view.View.VISIBLE }
        main.baseBinding.toolbar.middleImg.performClick() // the mandate icon, shown with a mandate
        val history = awaitScreen<AdvocacyHistoryFragment>()
        waitFor { history.adapter.itemCount == 1 }
        assertEquals(1, history.adapter.itemCount)
        // A holder is created with view type 0 and bound by hand, so the row can be read without
        // relying on the list's layout.
        val row = history.adapter.onCreateViewHolder(history.binding.rcAdvocacyHistory, 0) as HistoryAdapter.HistoryViewHolder
        history.adapter.onBindViewHolder(row, 0)
        assertEquals("Market", row.views.merchantNameText.text.toString())
        // A mandate created this way shows the ceiling mandate type in the history.
        assertEquals(history.getString(R.string.mandateTypeCeiling), row.views.mandateTypeText.text.toString())
    }

    @Test
    fun theHistoryOpensRightAfterAMandateIsSigned() {
        server.addSession("poa-quick", "0499370876", "Sara", "Karimi")
        server.addAccount("poa-quick", 1, "0103", 900000.0, null)
        server.setTransactionPin("poa-quick", "135794")
        server.addPoaPlan("poa-quick", "p-10", "Bakery", 500000.0, null)
        server.addPoaPlan("poa-quick", "p-11", "Pharmacy", 100000.0, null)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = "poa-quick"
        // p-11 is given a mandate beforehand so the icon shows, while p-10 is the plan signed
        // during the test.
        runBlocking { GlobalContext.get().get<DirectDebitRepository>().createMandate(CreateMandateRequest("m-p-11", "p-11")) }

        val main = openPlans("poa-quick")
        waitFor { main.baseBinding.toolbar.middleImg.visibility == android.view.View.VISIBLE }
        tapPlan(main, "p-10")
        awaitScreen<AdvocacyConfirmedInquiryFragment>().binding.closeButton.performClick()
        confirmContract()
        val pin = awaitScreen<AdvocacyTransactionPinFragment>()
        pin.binding.pinField.setText("135794")
        pin.binding.submitButton.performClick()

        // Back on the plans, the user taps the mandate icon at once, before the bank's message shows;
        // an exception on the main thread (the message shown on the plans' gone view) is kept.
        var crash: Throwable? = null
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // The test thread's handler is replaced with one that records the exception in crash
        // instead of passing it on; the previous handler is restored in the finally block.
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crash = e }
        try {
            // The test waits until the plans fragment is resumed, so the tap lands on the screen
            // reached after the PIN.
            waitFor { (currentScreen() as? AdvocacyMainFragment)?.isResumed == true }
            (currentScreen() as AdvocacyMainFragment).baseBinding.toolbar.middleImg.performClick()
            // Runs the history navigation's fragment transaction now, before the bank's message
            // arrives.
            graphHost.childFragmentManager.executePendingTransactions()
            // A pause in real time, then idling, gives the delayed message time to be delivered
            // while the history is already on screen.
            Thread.sleep(400)
            idleBriefly(1000)
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        // A null crash means no exception reached the handler during that window.
        assertNull(crash)
        assertTrue(awaitScreen<AdvocacyHistoryFragment>().isResumed)
    }
}
