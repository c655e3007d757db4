/*
 * Drives the app on Robolectric against the test bank server from BankServerTest, checking the
 * my-loans screen and where each of its rows leads. Every test first calls openMyLoans. That
 * helper registers one customer's session, PIN, credit, two loan types and three loans on the
 * server. It then brings up the loans tab on the main navigation graph and taps through to the
 * repayment page's first tab. The tests tap rows and check the next screen, the view model state
 * that screen was given, the extras of any started activity, or a dialog's words. Server data that
 * only a later screen reads, such as an account, installment details or request steps, is added
 * after openMyLoans but before the tap that needs it.
 */
package digital.neobank.features.loans

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.home.MainGraphHost
import digital.neobank.features.loans.installmentLoan.InstallmentLoanActivity
import digital.neobank.features.loans.installmentLoan.repayment.InstallmentLoanSettlementDetailsFragment
import digital.neobank.features.loans.installmentLoan.repayment.InstallmentLoanSettlementSummaryFragment
import digital.neobank.features.loans.vamino.VaminoActivity
import digital.neobank.features.loans.vamino.VaminoHistoryAdapter
import digital.neobank.features.loans.vamino.VaminoSettlementDetailsFragment
import digital.neobank.features.loans.vamino.VaminoStepsFragment
import digital.neobank.platform.AndroidApplication
import digital.neobank.shownWords
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * My loans: the loans tab's repayment button opens the repayment page (LoansRepaymentMainPage), whose first tab
 * (FollowLoansFragment) lists the customer's Vamino loans and installment loans by loan type; a Vamino loan opens
 * its settlement, an installment loan its first unpaid installment's settlement and invoice; a loan type group with
 * no request opens the loan types, whose installment type starts InstallmentLoanActivity (the navigator's
 * openInstallmentLoan) and whose Vamino type with a request in progress continues that request in VaminoActivity
 * (openVaminoFlow).
 */
@RunWith(RobolectricTestRunner::class)
class MyLoansTest : BankServerTest() {

    /** The loans tab on the main graph (its loading observer left out), then its repayment button: my loans, loaded. */
    private fun openMyLoans(token: String, vaminoRequest: String? = null,
                            vaminoStatus: String = if (vaminoRequest == null) "AVAILABLE" else "IN_PROGRESS_REQUEST_EXISTS"): FollowLoansFragment {
        server.addSession(token, "0499370891", "Sara", "Karimi")
        server.setTransactionPin(token, "135792")
        server.setLoanCredit(token, 30000L, 120000L, 15000L, 15000L, 42L)
        // Type lt-1 takes its status from vaminoStatus. With no vaminoRequest it is AVAILABLE;
        // with one, as am-9 in the in-progress test, it is IN_PROGRESS_REQUEST_EXISTS. The
        // incomplete-application test passes its own status instead.
        server.addLoanType(token, "lt-1", "Vamino", "Quick loan", "NON_INSTALLMENT", vaminoStatus, vaminoRequest, interestRate = 24)
        server.addLoanType(token, "lt-2", "Installment", "Buy now, pay later", "INSTALLMENT", "AVAILABLE", interestRate = 18, maximumAmount = 300_000_000)
        // Three loans: the Vamino one (am-1) goes to the separate secondList, while am-2 and am-3
        // share the INSTALLMENT type and make a single group in rcList. That is why the wait below
        // expects exactly one rcList item.
        server.addMyLoan(token, "am-1", "NON_INSTALLMENT", "Vamino", 5_000_000, "1405/01/10", remainingDay = 2, depositSpentDay = 28)
        server.addMyLoan(token, "am-2", "INSTALLMENT", "Phone", 20_000_000, "1405/02/01", firstUnpaidInstallmentTitle = "Installment 3", firstUnpaidInstallmentNumber = 3, firstUnpaidInstallmentAmount = 1_800_000, loanAccountNumber = "0301-2002")
        server.addMyLoan(token, "am-3", "INSTALLMENT", "Phone", 12_000_000, "1405/02/15", firstUnpaidInstallmentTitle = "Installment 1", firstUnpaidInstallmentNumber = 1, firstUnpaidInstallmentAmount = 1_100_000, loanAccountNumber = "0301-2003")
        // Set before the activity is built, so the screens' first requests already carry this
        // test's session.
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        val activity = Robolectric.buildActivity(MainGraphHost::class.java).setup().get()
        graphHost = NavHostFragment()
        // The host is capped at STARTED so the tab and its view model exist and the loading
        // observer can be removed first. Only the later transaction lets the host reach RESUMED.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost)
            .setMaxLifecycle(graphHost, Lifecycle.State.STARTED).commitNow()
        val graph = graphHost.navController.navInflater.inflate(R.navigation.nav_graph)
        // The graph starts at navigationVaminoAlbum, which the next line expects to be the loans
        // tab. Any other first screen makes that cast throw ClassCastException.
        graph.setStartDestination(R.id.navigationVaminoAlbum)
        graphHost.navController.setGraph(graph, null)
        val tab = currentScreen() as LoansMainPageFragment
        // the tab's loading drives MainActivity's bottom navigation and overlay; LaunchGuard blocks MainActivity
        tab.viewModel.loading.removeObservers(tab.viewLifecycleOwner)
        activity.supportFragmentManager.beginTransaction().setMaxLifecycle(graphHost, Lifecycle.State.RESUMED).commitNow()
        // Waits for textFive to be filled, taken as the sign the tab's data arrived, before its
        // button is tapped.
        waitFor { tab.binding.textFive.text.isNotEmpty() }

        tap(tab.binding.buttonTwo)
        awaitScreen<LoansRepaymentMainPage>()
        lateinit var myLoans: FollowLoansFragment
        // myLoans is assigned inside the waited condition whenever the page's first child fragment
        // is a FollowLoansFragment. The safe cast and the ?. chain keep the condition false,
        // rather than throwing, while the tab, its binding, its list or its adapter is not there
        // yet.
        waitFor {
            (currentScreen().childFragmentManager.fragments.firstOrNull() as? FollowLoansFragment)?.also { myLoans = it }
                ?.binding?.rcList?.adapter?.itemCount == 1
        }
        return myLoans
    }

    @Test
    fun theRepaymentButtonListsMyLoansAndAVaminoLoanOpensItsSettlement() {
        val myLoans = openMyLoans("my-loans")
        // secondList holds the Vamino loan alone and rcList the one installment group, so each has
        // one item.
        assertEquals(1, myLoans.binding.secondList.adapter!!.itemCount)
        assertEquals(1, myLoans.binding.rcList.adapter!!.itemCount)

        waitFor { myLoans.binding.secondList.findViewHolderForAdapterPosition(0) != null }
        val vamino = myLoans.binding.secondList.findViewHolderForAdapterPosition(0) as VaminoHistoryAdapter.VaminoHistoryViewHolder
        // The amount 5_000_000 given to the server is shown grouped by thousands as 5,000,000.
        assertEquals("5,000,000", vamino.binding.labelThree.text.toString())
        tap(vamino.itemView)
        awaitScreen<VaminoSettlementDetailsFragment>()
        // The settlement screen gets its loan through the shared view model: its loan details
        // state holds the tapped loan's id, am-1.
        assertEquals("am-1", myLoans.viewModel.getLoanDetailsState.value!!.advanceMoneyId)
    }

    @Test
    fun eachLoanOfATypeShowsInItsGroupAndGoesOnToItsInstallmentsInvoice() {
        val myLoans = openMyLoans("my-loans-each")
        server.addAccount("my-loans-each", 82, "0201-82", 4_000_000.0, null)
        // The installment details are keyed by loan-am-3, the id the view model holds once the
        // second loan is tapped.
        server.setLoanInstallmentDetails("my-loans-each", "loan-am-3", 30, 12, listOf(mapOf(
            "installmentNumber" to 1, "installmentNumberTitle" to "Installment 1", "installmentAmount" to 1_100_000,
            "daysPassedSinceOpenDate" to 12, "settlementDate" to "1405/02/15")))
        waitFor { myLoans.binding.rcList.findViewHolderForAdapterPosition(0) != null }
        val group = (myLoans.binding.rcList.findViewHolderForAdapterPosition(0) as LoanGroupAdapter.LoanGroupViewHolder).binding
        // The group's inner list lays out its rows after the outer row, so both must exist before
        // the second is read.
        waitFor { group.list.childCount == 2 }
        assertEquals(2, group.list.childCount)
        // Both the group's container and its second row must have a real height, so the second
        // loan is laid out and not collapsed to zero.
        assertTrue(group.container.height > 0 && group.list.getChildAt(1).height > 0)
        val second = (group.list.getChildViewHolder(group.list.getChildAt(1)) as InstallmentHistoryAdapter.InstallmentHistoryItemViewHolder).binding
        // two loans of a type: each shows its loan number
        assertEquals("0301-2003", second.tvLoanNumberValue.text.toString())

        tap(second.constraintLayoutInstallment)
        val details = awaitScreen<InstallmentLoanSettlementDetailsFragment>()
        // Tapping the row puts loan-am-3 into the view model's installment info before the details
        // screen reads it.
        assertEquals("loan-am-3", myLoans.viewModel.getInstallmentInfoLiveData().value!!.loanId)
        // Continue goes on to the bank's invoice for that installment, as from the loans overview
        tap(details.binding.button)
        val summary = awaitScreen<InstallmentLoanSettlementSummaryFragment>()
        // The invoice fills in after a server call, so the test waits for the installment's
        // 1_100_000, shown as 1,100,000, before asserting it.
        waitFor { summary.binding.fourteenthTextView.text.toString() == "1,100,000" }
        assertEquals("1,100,000", summary.binding.fourteenthTextView.text.toString())
    }

    @Test
    fun aLoanTypeWithNoRequestOpensTheLoanTypesAndTheInstallmentTypeItsActivity() {
        val myLoans = openMyLoans("loan-types")
        waitFor { myLoans.binding.rcList.findViewHolderForAdapterPosition(0) != null }
        // With both loan types AVAILABLE, tapping the installment group's container leads to the
        // loan types rather than to a loan's details.
        tap((myLoans.binding.rcList.findViewHolderForAdapterPosition(0) as LoanGroupAdapter.LoanGroupViewHolder)
            .binding.container)

        val types = awaitScreen<LoanTypeSelectionFragment>()
        // the screen loads the loan types again when it starts (the tab's are shown until they come)
        waitFor { types.binding.recyclerView.adapter!!.itemCount == 2 && types.viewModel.loading.value == false }
        assertEquals(2, types.binding.recyclerView.adapter!!.itemCount)
        waitFor { types.binding.recyclerView.findViewHolderForAdapterPosition(1) != null }
        // Position 1 holds lt-2, whose rate 18 is checked next; position 0 holds lt-1, with 24.
        val installment = (types.binding.recyclerView.findViewHolderForAdapterPosition(1) as LoanCallbacks.LoanTypeViewHolder).binding.detailView.binding
        // each type's interest rate beside its label (the bank gives each type one)
        assertEquals("Interest rate (percent): 18", installment.tvBenefit.text.toString())
        waitFor { types.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        assertEquals("Interest rate (percent): 24", (types.binding.recyclerView.findViewHolderForAdapterPosition(0) as LoanCallbacks.LoanTypeViewHolder)
            .binding.detailView.binding.tvBenefit.text.toString())
        // maximumAmount 300_000_000 from the server shows as 300,000,000.
        assertEquals("300,000,000", installment.tvMaxAmountValue.text.toString())
        // the word the user sees opens the type: a touch on it goes to the first view under it that takes touches
        assertEquals(installment.badge.context.getString(R.string.loan_is_get_loan_at_it), installment.badge.text.toString())
        // generateSequence starts at the badge itself and climbs parent by parent. first throws
        // NoSuchElementException if no view on the way is clickable, which fails the test.
        tap(generateSequence<View>(installment.badge) { it.parent as? View }.first { it.isClickable })
        var started: android.content.Intent? = null
        // nextStartedActivity hands back and removes the oldest recorded intent, or null if there
        // is none. The loop therefore waits until the click has started something; Robolectric
        // records the intent but does not launch the activity.
        waitFor { started = shadowOf(ApplicationProvider.getApplicationContext<AndroidApplication>()).nextStartedActivity; started != null }
        assertEquals(InstallmentLoanActivity::class.java.name, started!!.component!!.className)
        // The installment type's id and its AVAILABLE state reach InstallmentLoanActivity as
        // extras.
        assertEquals("lt-2", started!!.getStringExtra("EXTRA_LOAN_TYPE"))
        assertEquals("AVAILABLE", started!!.getStringExtra("EXTRA_LOAN_STATE"))
    }

    @Test
    fun aVaminoTypeWithARequestInProgressContinuesItsStepsInVaminoActivity() {
        val myLoans = openMyLoans("loan-continue", vaminoRequest = "am-9")
        // The request's one step, with its title, is registered before the steps screen asks for
        // it.
        server.addLoanRequestStep("loan-continue", "am-9", "ICS", "SUCCEEDED", "Credit rating")
        waitFor { myLoans.binding.rcList.findViewHolderForAdapterPosition(0) != null }
        tap((myLoans.binding.rcList.findViewHolderForAdapterPosition(0) as LoanGroupAdapter.LoanGroupViewHolder)
            .binding.container)
        val types = awaitScreen<LoanTypeSelectionFragment>()
        waitFor { types.viewModel.loading.value == false && types.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        // Position 0 is the Vamino type, here in progress with request am-9, and the tap goes to
        // its status view.
        tap((types.binding.recyclerView.findViewHolderForAdapterPosition(0) as LoanCallbacks.LoanTypeViewHolder)
            .binding.detailView.binding.tvStatus)

        // The navigator's openVaminoFlow with the request's id, which VaminoActivity opens the steps for.
        var started: android.content.Intent? = null
        waitFor { started = shadowOf(ApplicationProvider.getApplicationContext<AndroidApplication>()).nextStartedActivity; started != null }
        assertEquals(VaminoActivity::class.java.name, started!!.component!!.className)
        assertEquals("am-9", started!!.getStringExtra("EXTRA_ADVANCE_MONEY_ID"))
        // The recorded activity is never launched, so the test plays its part. It loads the Vamino
        // graph, pops the top entry, and opens preferencesFragment with the id taken from the
        // intent, which brings up VaminoStepsFragment.
        openGraph(R.navigation.vaminoGraph)
        graphHost.navController.popBackStack()
        graphHost.navController.navigate(R.id.preferencesFragment, bundleOf("advanceMoneyId" to started!!.getStringExtra("EXTRA_ADVANCE_MONEY_ID")))
        val steps = awaitScreen<VaminoStepsFragment>()
        // Both the steps data and the end of progress are awaited, so the header is read only
        // after it is bound.
        waitFor { steps.viewModel.advanceMoneyStepsLiveData.value != null && steps.viewModel.progressFlag.value == false }
        assertEquals("Credit rating", steps.binding.stepView.binding.headerSection.labelText.text.toString())
    }

    @Test
    fun aTypeWithAnIncompleteApplicationSaysSoInItsDialog() {
        // With INCOMPLETE_REQUEST_EXISTS the Vamino type's tap shows a dialog instead of starting
        // an activity.
        val myLoans = openMyLoans("loan-incomplete", vaminoStatus = "INCOMPLETE_REQUEST_EXISTS")
        waitFor { myLoans.binding.rcList.findViewHolderForAdapterPosition(0) != null }
        tap((myLoans.binding.rcList.findViewHolderForAdapterPosition(0) as LoanGroupAdapter.LoanGroupViewHolder)
            .binding.container)
        val types = awaitScreen<LoanTypeSelectionFragment>()
        waitFor { types.viewModel.loading.value == false && types.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        tap((types.binding.recyclerView.findViewHolderForAdapterPosition(0) as LoanCallbacks.LoanTypeViewHolder)
            .binding.detailView.binding.tvStatus)

        // Picks the latest dialog that is still showing and has a dialogTitle view, passing over
        // dialogs of other layouts and dialogs already closed.
        val shown = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.dialogTitle) != null } }
        waitFor { shown() != null }
        // The title, message and button text are compared as one list, in the order shownWords
        // reads them from the dialog's views.
        assertEquals(listOf("Incomplete application",
            "Your application for this loan is not complete yet. Complete it to go on with your request.", "OK"),
            shownWords(shown()!!.window!!.decorView))
        tapInDialog("OK")
        // The == true comparison also passes when no such dialog is left at all, since shown()
        // then returns null.
        assertFalse(shown()?.isShowing == true)
    }
}
