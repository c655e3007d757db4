/*
 * Checks that the right toolbar icon on an installment request's steps opens a summary of the loan
 * the request asks for. The fake server is first given a session, an account, a product with one
 * settlement period, a credit-rating step that has succeeded and the request's amount. The steps
 * then open at loanRequestDestination. Once they have loaded and stopped loading, the icon is
 * tapped, and the summary's four figures are polled until all of them match before each is
 * asserted.
 */
package digital.neobank.features.loans.installmentLoan

import androidx.core.os.bundleOf
import digital.neobank.R
import digital.neobank.features.loans.LoanGraphTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The loan an installment request asks for, from its steps' right icon (the steps opened as InstallmentLoanActivity
 * opens them for a request): the bank's receipt for the request's product and settlement period.
 */
@RunWith(RobolectricTestRunner::class)
class InstallmentLoanSummaryTest : LoanGraphTest() {

    @Test
    fun theRightIconShowsTheLoanTheRequestAsksFor() {
        val token = "installment-summary"
        server.addSession(token, "0499370863", "Sara", "Karimi")
        server.addAccount(token, 83, "0201-83", 1_000_000.0, null)
        server.addLoanProduct(token, "lt-3", "prod-31", "Home appliances", 60_000_000, 23, 400_000, "sp-12", 12, 6_150_000, true)
        server.addLoanRequestStep(token, "am-31", "ICS", "SUCCEEDED", "Credit rating")
        server.setLoanRequestAmount(token, "am-31", "prod-31", 60_000_000, settlementPeriodId = "sp-12")
        // popStart removes the graph's own start screen, so the steps sit at the bottom of the
        // back stack.
        val steps = openAt(R.navigation.installment_loan_graph, token, R.id.loanRequestDestination,
            bundleOf("advanceMoneyId" to "am-31"), popStart = true) as InstallmentLoanStepsFragment
        // The icon is tapped only after the steps have arrived and the progress flag has cleared,
        // so the summary has a loaded request to show.
        waitFor { steps.viewModel.advanceMoneyStepsLiveData.value != null && steps.viewModel.progressFlag.value != true }
        steps.baseBinding.toolbar.rightImg.performClick()

        val summary = awaitScreen<InstallmentLoanSummaryFragment>()
        // The four views can fill at different times, so the wait is for all of them together. One
        // early match is not enough.
        waitFor { listOf(summary.binding.tvProductAmount, summary.binding.tvInstallmentCount, summary.binding.tvAmountPerInstallment, summary.binding.tvFinalRepaymentAmount).map { it.text.toString() } == listOf("60,000,000", "12", "6,150,000", "73,800,000") }
        assertEquals("60,000,000", summary.binding.tvProductAmount.text.toString())
        assertEquals("12", summary.binding.tvInstallmentCount.text.toString())
        assertEquals("6,150,000", summary.binding.tvAmountPerInstallment.text.toString())
        // The final figure is derived: 12 installments × 6,150,000 = 73,800,000, which is
        // 13,800,000 above the 60,000,000 asked for.
        assertEquals("73,800,000", summary.binding.tvFinalRepaymentAmount.text.toString())
    }
}
