/*
 * Checks, on Robolectric against the test bank server, where a loan's installment list sends the
 * customer. openInstallments registers one customer with two loan types and a single installment
 * loan am-52, with its history and the caller's installments. It then goes from the loans tab
 * through my loans and the group's repayment details to the installment list. Each test passes its
 * own token, national code and installments, picks a tab of the list's pager, taps its first row
 * and checks the screen that opens. The unpaid and paid tabs are child fragments of the list,
 * found by their type.
 */
package digital.neobank.features.loans

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.loans.installmentLoan.repayment.InstallmentLoanRepaymentInstallmentDetailsFragment
import digital.neobank.features.loans.installmentLoan.repayment.InstallmentLoanSettlementInvoiceFragment
import digital.neobank.features.loans.installmentLoan.repayment.InstallmentLoanSettlementSummaryFragment
import digital.neobank.features.loans.installmentLoan.repayment.history.InstallmentLoanInstallmentListFragment
import digital.neobank.features.loans.installmentLoan.repayment.history.NotSettledRepaymentHistoryFragment
import digital.neobank.features.loans.installmentLoan.repayment.history.SettledRepaymentHistoryFragment
import digital.neobank.features.home.MainGraphHost
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * A loan's installments: the repayment details of my loans' loan type group (as LoanDetailsTest opens them) list the
 * loan's installments by the button; an unpaid one opens its settlement, one being paid (the paid tab) its receipt.
 */
@RunWith(RobolectricTestRunner::class)
class RepaymentHistoryTest : BankServerTest() {

    /** The loans tab as [token] -> my loans -> the loan type group's loan (am-52) with [installments] -> its installment list. */
    private fun openInstallments(token: String, nationalCode: String, installments: List<Map<String, Any>>): InstallmentLoanInstallmentListFragment {
        server.addSession(token, nationalCode, "Sara", "Karimi")
        server.setTransactionPin(token, "135792")
        server.setLoanCredit(token, 30000L, 120000L, 15000L, 15000L, 42L)
        server.addLoanType(token, "lt-1", "Vamino", "Quick loan", "NON_INSTALLMENT", "AVAILABLE", interestRate = 24)
        // lt-2 has a request in progress; here the group tap leads to the loan's repayment
        // details, not to the loan types.
        server.addLoanType(token, "lt-2", "Installment", "Buy now, pay later", "INSTALLMENT", "IN_PROGRESS_REQUEST_EXISTS", interestRate = 18)
        server.addMyLoan(token, "am-52", "INSTALLMENT", "Laptop", 20_000_000, "1405/02/01", firstUnpaidInstallmentTitle = "Installment 3", firstUnpaidInstallmentAmount = 1_800_000)
        // The history loan is added under am-52 with loan-52 beside it; the installment details
        // below are registered under am-52 as well.
        server.addInstallmentHistoryLoan(token, "am-52", "loan-52", "INSTALLMENT", "Laptop", 20_000_000, 21_600_000, 3_600_000,
            "1405/02/01", 12, 2, "Installment 3", 1_800_000, isGuarantorProvided = false,
            openDate = "1404/02/01", periodUnitTitle = "Monthly", settleAccountNumber = "0201-52")
        // The caller's maps are passed through as the loan's installments, so each test decides
        // which rows the unpaid and paid tabs get.
        server.setLoanInstallmentDetails(token, "am-52", 10, 3, installments)
        ApplicationProvider.getApplicationContext<AndroidApplication>().authToken = token
        val activity = Robolectric.buildActivity(MainGraphHost::class.java).setup().get()
        graphHost = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, graphHost)
            .setMaxLifecycle(graphHost, Lifecycle.State.STARTED).commitNow()
        val graph = graphHost.navController.navInflater.inflate(R.navigation.nav_graph)
        graph.setStartDestination(R.id.navigationVaminoAlbum)
        graphHost.navController.setGraph(graph, null)
        val tab = currentScreen() as LoansMainPageFragment
        // the tab's loading drives MainActivity's bottom navigation and overlay; LaunchGuard blocks MainActivity
        tab.viewModel.loading.removeObservers(tab.viewLifecycleOwner)
        activity.supportFragmentManager.beginTransaction().setMaxLifecycle(graphHost, Lifecycle.State.RESUMED).commitNow()
        waitFor { tab.binding.textFive.text.isNotEmpty() }
        tap(tab.binding.buttonTwo)
        awaitScreen<LoansRepaymentMainPage>()
        lateinit var myLoans: FollowLoansFragment
        waitFor {
            (currentScreen().childFragmentManager.fragments.firstOrNull() as? FollowLoansFragment)?.also { myLoans = it }
                ?.binding?.rcList?.findViewHolderForAdapterPosition(0) != null
        }
        // Lets pending work settle once the first group row exists, before that row is tapped.
        idleBriefly()
        tap((myLoans.binding.rcList.findViewHolderForAdapterPosition(0) as LoanGroupAdapter.LoanGroupViewHolder)
            .binding.container)

        val loan = awaitScreen<InstallmentLoanRepaymentInstallmentDetailsFragment>()
        // The list button is clicked only once the details are visible and progress has ended,
        // when the screen has its loan.
        waitFor { loan.binding.mainContainer.visibility == View.VISIBLE && loan.viewModel.progressFlag.value == false }
        idleBriefly()
        loan.binding.btnInstallmentList.performClick()

        return awaitScreen<InstallmentLoanInstallmentListFragment>()
    }

    @Test
    fun theInstallmentListShowsTheUnpaidInstallmentsAndOneOpensItsSettlement() {
        // i-2 is PAID and i-3 is NOT_PAID with payment allowed, so the unpaid tab should list only
        // i-3.
        val installments = openInstallments("repayment-history", "0499370892", listOf(
            mapOf("id" to "i-2", "installmentNumber" to 2, "installmentNumberTitle" to "Installment 2", "settlementDate" to "1405/01/01",
                "finalRepaymentAmount" to 1_800_000, "paidAmount" to 1_800_000, "paymentStatus" to "PAID"),
            mapOf("id" to "i-3", "installmentNumber" to 3, "installmentNumberTitle" to "Installment 3", "settlementDate" to "1405/02/01",
                "finalRepaymentAmount" to 1_800_000, "installmentAmount" to 1_800_000, "paymentStatus" to "NOT_PAID", "isPaymentAllowed" to true)))
        lateinit var unpaid: RecyclerView
        // The unpaid tab is found by type among the list's child fragments. The ?. chain keeps the
        // condition false until the tab, its binding and its first row all exist.
        waitFor {
            (installments.childFragmentManager.fragments.firstOrNull { it is NotSettledRepaymentHistoryFragment } as? NotSettledRepaymentHistoryFragment)
                ?.binding?.itemList?.also { unpaid = it }?.findViewHolderForAdapterPosition(0) != null
        }
        idleBriefly()
        val row = unpaid.findViewHolderForAdapterPosition(0)!!.itemView
        // textView32 of the first row carries the installment's title, here that of i-3.
        assertEquals("Installment 3", row.findViewById<TextView>(R.id.textView32)!!.text.toString())
        assertEquals(1, unpaid.adapter!!.itemCount)
        row.performClick()
        // the bank's invoice for the next unpaid installment, not the paid one before it
        val summary = awaitScreen<InstallmentLoanSettlementSummaryFragment>()
        // eighthTextView must come to show i-3's settlement date, not i-2's, which proves the
        // invoice is for the tapped unpaid installment.
        waitFor { summary.binding.eighthTextView.text.toString() == "1405/02/01" }
        assertEquals("1405/02/01", summary.binding.eighthTextView.text.toString())
    }

    @Test
    fun anInstallmentBeingPaidOpensItsReceiptFromThePaidTab() {
        // Here i-2 is IN_PROGRESS_PAYMENT, a status the paid tab lists as its only row.
        val installments = openInstallments("repayment-paid", "0499370893", listOf(
            mapOf("id" to "i-2", "installmentNumber" to 2, "installmentNumberTitle" to "Installment 2", "settlementDate" to "1405/01/01",
                "finalRepaymentAmount" to 1_800_000, "paidAmount" to 1_800_000, "paymentStatus" to "IN_PROGRESS_PAYMENT"),
            mapOf("id" to "i-3", "installmentNumber" to 3, "installmentNumberTitle" to "Installment 3", "settlementDate" to "1405/02/01",
                "finalRepaymentAmount" to 1_800_000, "paymentStatus" to "NOT_PAID", "isPaymentAllowed" to true)))
        // Switches the pager to its second page, the paid tab, before that tab's list is looked
        // for.
        installments.binding.bodyPager.currentItem = 1
        lateinit var paid: RecyclerView
        waitFor {
            (installments.childFragmentManager.fragments.firstOrNull { it is SettledRepaymentHistoryFragment } as? SettledRepaymentHistoryFragment)
                ?.binding?.itemList?.also { paid = it }?.findViewHolderForAdapterPosition(0) != null
        }
        idleBriefly()
        assertEquals(1, paid.adapter!!.itemCount)
        paid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val receipt = awaitScreen<InstallmentLoanSettlementInvoiceFragment>()
        waitFor { receipt.viewModel.getReceiptResponseLiveData().value != null }
        // The url is read only after the view model's receipt has arrived. It names i-2, the
        // tapped installment.
        assertTrue(receipt.viewModel.getReceiptResponseLiveData().value!!.url!!.endsWith("/receipts/installment-i-2.png"))
        // The picture at that url must then be shown in iconImage.
        awaitServedPicture(receipt.binding.iconImage)
    }
}
