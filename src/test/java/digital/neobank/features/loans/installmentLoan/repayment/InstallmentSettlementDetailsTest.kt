package digital.neobank.features.loans.installmentLoan.repayment

import android.view.View
import digital.neobank.BankServerTest
import digital.neobank.R
import digital.neobank.features.loans.InstallmentLoansAdapter
import digital.neobank.features.loans.LoansOverviewFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The loans overview's first unpaid installment opens its settlement details (InstallmentLoanSettlementDetailsFragment). */
@RunWith(RobolectricTestRunner::class)
class InstallmentSettlementDetailsTest : BankServerTest() {

    @Test
    fun theFirstUnpaidInstallmentOpensItsSettlementDetails() {
        server.addSession("loan-settle", "0499370897", "Sara", "Karimi")
        server.addLoanTypeSummary("loan-settle", "NON_VAMINO", "CAR", "Car loan", 1, firstUnpaidLoanId = "L7")
        server.setLoanInstallmentDetails("loan-settle", "L7", 30, 12, listOf(mapOf(
            "installmentNumber" to 3, "installmentNumberTitle" to "Third installment", "installmentAmount" to 2500000,
            "daysPassedSinceOpenDate" to 12, "settlementDate" to "1405/02/10")))
        openGraph(R.navigation.installment_loan_graph, "loan-settle")
        val list = awaitScreen<LoansOverviewFragment>().binding.rcLoans
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        (list.findViewHolderForAdapterPosition(0) as InstallmentLoansAdapter.InstallmentViewHolder)
            .bind.constraintLayoutInstallment.performClick()

        val details = awaitScreen<InstallmentLoanSettlementDetailsFragment>()
        assertEquals("Third installment", details.binding.viewSeven.text.toString())
        // no penalty: its amount, title and currency label are hidden
        assertEquals(View.GONE, details.binding.viewEight.visibility)
    }
}
