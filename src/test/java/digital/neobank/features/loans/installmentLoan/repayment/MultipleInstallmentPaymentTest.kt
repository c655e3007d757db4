package digital.neobank.features.loans.installmentLoan.repayment

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.shownButtons
import digital.neobank.shownWords
import digital.neobank.features.home.MainGraphHost
import digital.neobank.features.loans.FollowLoansFragment
import digital.neobank.features.loans.InstallmentHistoryAdapter
import digital.neobank.features.loans.LoanGroupAdapter
import digital.neobank.features.loans.LoansMainPageFragment
import digital.neobank.features.loans.LoansRepaymentMainPage
import digital.neobank.platform.AndroidApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Paying several installments at once: an installment loan's repayment details (my loans' loan type group) open the
 * multiple payment (InstallmentLoanMultipleInstallmentPaymentFragment), whose plus and minus ask the bank's invoice for
 * one installment more or fewer; its confirm opens the settlement summary for that many installments, and its
 * "Pay all unpaid installments" the summary for all of them.
 */
@RunWith(RobolectricTestRunner::class)
class MultipleInstallmentPaymentTest : BankServerTest() {

    @Test
    fun installmentsPickedByPlusAndMinusOrAllLeadToTheirSettlementSummary() {
        val token = "multiple-installments"
        server.addSession(token, "0499370891", "Sara", "Karimi")
        server.setTransactionPin(token, "135792")
        server.addAccount(token, 81, "0201-81", 9_000_000.0, null)
        server.setLoanCredit(token, 30000L, 120000L, 15000L, 15000L, 42L)
        server.addLoanType(token, "lt-1", "Vamino", "Quick loan", "NON_INSTALLMENT", "AVAILABLE", interestRate = 24)
        server.addLoanType(token, "lt-2", "Installment", "Buy now, pay later", "INSTALLMENT", "IN_PROGRESS_REQUEST_EXISTS", interestRate = 18)
        server.addMyLoan(token, "am-2", "INSTALLMENT", "Phone", 20_000_000, "1405/02/01", firstUnpaidInstallmentTitle = "Installment 3", firstUnpaidInstallmentAmount = 1_800_000)
        server.addInstallmentHistoryLoan(token, "am-2", "loan-2", "INSTALLMENT", "Phone", 20_000_000, 21_600_000, 3_600_000,
            "1405/02/01", 12, 2, "Installment 3", 1_800_000, isGuarantorProvided = false,
            openDate = "1404/02/01", periodUnitTitle = "Monthly", settleAccountNumber = "0201-81")
        server.setLoanInstallmentDetails(token, "loan-2", 10, 3, listOf(
            mapOf("installmentNumber" to 3, "installmentAmount" to 1_800_000, "settlementDate" to "1405/03/01"),
            mapOf("installmentNumber" to 4, "installmentAmount" to 1_800_000, "settlementDate" to "1405/04/01"),
            mapOf("installmentNumber" to 5, "installmentAmount" to 1_800_000, "settlementDate" to "1405/05/01")))
        // a second loan of the type, whose line the customer opens before paying the Phone's installments, and pays after
        server.addMyLoan(token, "am-4", "INSTALLMENT", "Television", 8_600_000, "1405/02/10", firstUnpaidInstallmentTitle = "Installment 1",
            firstUnpaidInstallmentNumber = 1, firstUnpaidInstallmentAmount = 2_150_000)
        server.setLoanInstallmentDetails(token, "loan-am-4", 10, 3, listOf(
            mapOf("installmentNumber" to 1, "installmentAmount" to 2_150_000, "settlementDate" to "1405/03/10"),
            mapOf("installmentNumber" to 2, "installmentAmount" to 2_150_000, "settlementDate" to "1405/04/10")))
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
        val group = {
            waitFor {
                (currentScreen().childFragmentManager.fragments.firstOrNull() as? FollowLoansFragment)?.also { myLoans = it }
                    ?.binding?.rcList?.findViewHolderForAdapterPosition(0) != null
            }
            idleBriefly()
            (myLoans.binding.rcList.findViewHolderForAdapterPosition(0) as LoanGroupAdapter.LoanGroupViewHolder).binding
        }
        // the Television's line opens its installment's settlement; back, the type's repayment details are the Phone's
        val televisionLine = {
            val lines = group().list
            waitFor { lines.childCount == 2 }
            (lines.getChildViewHolder(lines.getChildAt(1)) as InstallmentHistoryAdapter.InstallmentHistoryItemViewHolder).binding.constraintLayoutInstallment
        }
        tap(televisionLine())
        awaitScreen<InstallmentLoanSettlementDetailsFragment>()
        graphHost.navController.popBackStack()
        awaitScreen<LoansRepaymentMainPage>()
        tap(group().container)
        val loan = awaitScreen<InstallmentLoanRepaymentInstallmentDetailsFragment>()
        waitFor { loan.binding.mainContainer.visibility == android.view.View.VISIBLE }
        idleBriefly()
        loan.binding.btnMultipleSettlement.performClick()

        val payment = awaitScreen<InstallmentLoanMultipleInstallmentPaymentFragment>()
        waitFor { payment.binding.infoText2.text.isNotEmpty() }
        idleBriefly()
        assertEquals(listOf("Confirm", "Pay all unpaid installments"), shownButtons(payment.binding.root))
        assertFalse("Select" in shownWords(payment.binding.root))
        for ((step, count) in listOf(payment.binding.imageView to 2, payment.binding.imageView to 3, payment.binding.logoImage to 2)) {
            idleBriefly(600)
            tap(step)
            waitFor { payment.viewModel.paymentInvoice().value?.installmentInvoiceInfo?.numberOfInstallments == count }
            assertEquals("$count", payment.binding.titleText.text.toString().substringBefore(' '))
        }
        tap(payment.binding.confirmButton)
        val summary = awaitScreen<InstallmentLoanSettlementSummaryFragment>()
        assertEquals(2L, SettlementSummaryFragmentArgs.fromBundle(summary.requireArguments()).numberOfInstallments)
        // the Phone's two installments are invoiced, not the Television's line opened before
        letCallsSettle()
        idleBriefly()
        assertEquals("3,600,000", summary.binding.fourteenthTextView.text.toString())

        // paying every unpaid installment at once: the three the bank lists
        graphHost.navController.popBackStack()
        tap(awaitScreen<InstallmentLoanMultipleInstallmentPaymentFragment>().binding.secondaryButton)
        val all = awaitScreen<InstallmentLoanSettlementSummaryFragment>()
        assertEquals(3L, SettlementSummaryFragmentArgs.fromBundle(all.requireArguments()).numberOfInstallments)

        // back at the several screen and on to my loans before the bank answers (the stand-in answers one call at a time,
        // under its lock), then the Television's line: its summary neither shows nor pays the Phone's invoices that
        // answer late (the left screen's, the one above); the Television's is paid
        val details = synchronized(server) {
            graphHost.navController.popBackStack()
            awaitScreen<InstallmentLoanMultipleInstallmentPaymentFragment>()
            graphHost.navController.popBackStack(R.id.loansRepaymentMainPage, false)
            tap(televisionLine())
            awaitScreen<InstallmentLoanSettlementDetailsFragment>().also { waitFor { it.binding.viewTen.text.isNotEmpty() }; idleBriefly() }
        }
        letCallsSettle() // the Phone's invoices are answered, to land as the Television's summary opens
        val television = synchronized(server) {
            tap(details.binding.button)
            awaitScreen<InstallmentLoanSettlementSummaryFragment>().also {
                assertEquals("", it.binding.fourteenthTextView.text.toString())
                tap(it.binding.button) // Continue before its invoice: nothing to pay yet
            }
        }
        waitFor { television.binding.fourteenthTextView.text.toString() == "2,150,000" }
        tap(television.binding.button)
        val pin = awaitScreen<InstallmentLoanSettlementTransactionPinFragment>()
        pin.binding.cardToCardViewEnterTransactionPin.setText("135792")
        tap(pin.binding.btnSubmitEnterTransactionPin)
        awaitScreen<InstallmentLoanRepaymentWaitForSettlementInvoiceFragment>()
        assertEquals(9_000_000.0 - 2_150_000, server.accountBalance(token, 81)!!, 0.0)
    }
}
