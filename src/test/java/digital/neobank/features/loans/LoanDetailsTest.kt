/*
 * Seeds a session with a PIN, loan credit, two loan types (the second with a request in progress),
 * one installment loan with its history, and a guarantor. It then hosts the main graph on
 * MainGraphHost, starting at the loans tab. From the tab's repayment button it reaches the first
 * loan group, the installment details and the loan details. It checks the detail rows' values,
 * that the collateral row starts CollateralActivity with the MY_COLLATERAL flow, and that the
 * guarantor row opens a screen whose words are the guarantor's labels and values, with no buttons.
 */
package digital.neobank.features.loans

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.shownButtons
import digital.neobank.shownWords
import digital.neobank.features.collatral.CollateralActivity
import digital.neobank.features.home.MainGraphHost
import digital.neobank.features.loans.installmentLoan.repayment.InstallmentLoanRepaymentInstallmentDetailsFragment
import digital.neobank.navigation.FlowType2
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Following an installment loan: my loans' loan type group (its type with a request in progress) opens the type's
 * first unsettled loan (InstallmentLoanRepaymentInstallmentDetailsFragment), whose details row opens the loan's
 * details (LoanDetailsFragment), whose rows open the customer's collaterals (CollateralActivity) and the guarantor who
 * backs it (LoanGuaranteedDetailsFragment).
 */
@RunWith(RobolectricTestRunner::class)
class LoanDetailsTest : BankServerTest() {

    @Test
    fun aLoanTypeGroupOpensItsLoanItsDetailsAndItsGuarantor() {
        val token = "loan-details"
        server.addSession(token, "0499370891", "Sara", "Karimi")
        server.setTransactionPin(token, "135792")
        server.setLoanCredit(token, 30000L, 120000L, 15000L, 15000L, 42L)
        server.addLoanType(token, "lt-1", "Vamino", "Quick loan", "NON_INSTALLMENT", "AVAILABLE", interestRate = 24)
        server.addLoanType(token, "lt-2", "Installment", "Buy now, pay later", "INSTALLMENT", "IN_PROGRESS_REQUEST_EXISTS", interestRate = 18)
        server.addMyLoan(token, "am-2", "INSTALLMENT", "Phone", 20_000_000, "1405/02/01", firstUnpaidInstallmentTitle = "Installment 3", firstUnpaidInstallmentAmount = 1_800_000)
        // 12 times 1,800,000 is 21,600,000, 2 times 1,800,000 is 3,600,000, and 21,600,000 minus
        // 3,600,000 is the 18,000,000 asserted on tvMaxAmountValue below.
        server.addInstallmentHistoryLoan(token, "am-2", "loan-2", "INSTALLMENT", "Phone", 20_000_000, 21_600_000, 3_600_000,
            "1405/02/01", 12, 2, "Installment 3", 1_800_000, isGuarantorProvided = true, isCollateralProvided = true, statusTitle = "Being repaid",
            openDate = "1404/02/01", periodUnitTitle = "Monthly", settleAccountNumber = "0201-17")
        server.setGuarantorRequestInfo(token, "am-2", "Reza", "Ahmadi", "0012345678", "09121234567", "1370/05/12", "GUARANTOR")
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        val activity = Robolectric.buildActivity(MainGraphHost::class.java).setup().get()
        // A bare NavHostFragment is added capped at STARTED, so the graph can be set and the tab's
        // loading observer removed before the fragment resumes.
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost)
            .setMaxLifecycle(graphHost, Lifecycle.State.STARTED).commitNow()
        val graph = graphHost.navController.navInflater.inflate(R.navigation.nav_graph)
        // Starting the main graph at navigationVaminoAlbum puts the loans tab on screen first,
        // which the cast two lines below relies on.
        graph.setStartDestination(R.id.navigationVaminoAlbum)
        graphHost.navController.setGraph(graph, null)
        val tab = currentScreen() as LoansMainPageFragment
        // the tab's loading drives MainActivity's bottom navigation and overlay; LaunchGuard blocks MainActivity
        tab.viewModel.loading.removeObservers(tab.viewLifecycleOwner)
        // The host is let up to RESUMED only after the observer is gone.
        activity.supportFragmentManager.beginTransaction().setMaxLifecycle(graphHost, Lifecycle.State.RESUMED).commitNow()
        // textFive filling in shows that the tab's data has arrived before its repayment button is
        // tapped.
        waitFor { tab.binding.textFive.text.isNotEmpty() }
        tap(tab.binding.buttonTwo)
        awaitScreen<LoansRepaymentMainPage>()
        lateinit var myLoans: FollowLoansFragment
        // The repayment page keeps its lists as child fragments. The check waits until the first
        // child is a FollowLoansFragment with a bound first row, and stores it in myLoans while
        // checking.
        waitFor {
            (currentScreen().childFragmentManager.fragments.firstOrNull() as? FollowLoansFragment)?.also { myLoans = it }
                ?.binding?.rcList?.findViewHolderForAdapterPosition(0) != null
        }
        idleBriefly()
        tap((myLoans.binding.rcList.findViewHolderForAdapterPosition(0) as LoanGroupAdapter.LoanGroupViewHolder)
            .binding.container)

        val loan = awaitScreen<InstallmentLoanRepaymentInstallmentDetailsFragment>()
        // The screen's content is awaited through mainContainer's visibility before any of its
        // text is asserted.
        waitFor { loan.binding.mainContainer.visibility == View.VISIBLE }
        idleBriefly()
        assertEquals("Installment 3", loan.binding.tvInstallmentNumber.text.toString())
        assertEquals("18,000,000", loan.binding.tvMaxAmountValue.text.toString())
        tap(loan.binding.statusDetailsViewGroup)

        val details = awaitScreen<LoanDetailsFragment>()
        // The Elvis default of 0 keeps the wait false while the adapter is still null.
        waitFor { details.binding.recyclerView.adapter?.itemCount ?: 0 > 0 }
        // The rows become a map from title to value, so each label's string resource looks up its
        // value. The expected LN-am-2 carries the seeded loan id am-2, and 0201-17 is the settle
        // account number passed in.
        val rows = details.details.associate { it.titleText to it.detailsText }
        // each of the bank's values beside its label: none "null", none blank
        assertEquals(listOf("0", "1404/02/01", "Being repaid", "Monthly", "LN-am-2", "0201-17"), listOf(R.string.penaltyAmount,
            R.string.openDate, R.string.statusTitle, R.string.periodUnitTitle, R.string.loanAccountNumber, R.string.settleAccountNumber)
            .map { rows[details.getString(it)] })
        // its collateral row opens the customer's collaterals (CollateralActivity, MY_COLLATERAL), its guarantor row the guarantor
        assertEquals(View.VISIBLE, details.binding.firstGroup.visibility)
        tap(details.binding.firstText)
        // nextStartedActivity takes the next started intent off the shadow application's queue, so
        // this reads the start caused by the collateral tap.
        val collaterals = shadowOf(ApplicationProvider.getApplicationContext<AndroidApplication>()).nextStartedActivity
        assertEquals(CollateralActivity::class.java.name, collaterals.component!!.className)
        assertEquals(FlowType2.MY_COLLATERAL, collaterals.getSerializableExtra("EXTRA_FROM_WHERE"))
        assertEquals(View.VISIBLE, details.binding.secondGroup.visibility)
        // Unlike the collateral row, which starts an activity, the guarantor row opens a fragment
        // in the same graph.
        tap(details.binding.secondText)

        val guarantor = awaitScreen<LoanGuaranteedDetailsFragment>()
        // each of the guarantor's values beside its label, and no button that names nothing
        val guarantorWords = listOf("First name", "Reza", "Last name", "Ahmadi", "National code", "0012345678",
            "Mobile number", "09121234567", "Birth date", "1370/05/12")
        // The list is compared in order, so labels and values must appear exactly in this
        // sequence. The wait lets the guarantor data load first.
        waitFor { shownWords(guarantor.binding.root) == guarantorWords }
        assertEquals(guarantorWords, shownWords(guarantor.binding.root))
        assertEquals(emptyList<String>(), shownButtons(guarantor.binding.root))
    }
}
