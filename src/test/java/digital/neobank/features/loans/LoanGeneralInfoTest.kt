/*
 * Seeds a loan type's ADDITIONAL_INFO with one section and loads it through the installment
 * graph's overview view model. It then replaces the host's graph with the main graph, started at
 * loanGeneralInfoFragment, and checks the first row's header.
 */
package digital.neobank.features.loans

import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The loans tab's loan type info (LoanGeneralInfoFragment, action_to_loanInfoFragment on the main graph). */
@RunWith(RobolectricTestRunner::class)
class LoanGeneralInfoTest : BankServerTest() {

    @Test
    fun theInfoOfALoanTypeListsItsSections() {
        server.addSession("loan-info", "0499370899", "Sara", "Karimi")
        server.setLoanTypeInfo("lt-9", "ADDITIONAL_INFO", "Vamino",
            listOf(mapOf("header" to "How it works", "topDescription" to "Repay in one payment")))
        openGraph(R.navigation.installment_loan_graph, "loan-info")
        // what the loans tab does for its first loan type (the tab itself needs MainActivity, which LaunchGuard blocks)
        val viewModel = awaitScreen<LoansOverviewFragment>().viewModel
        viewModel.getLoanInfo("ADDITIONAL_INFO", "lt-9")
        waitFor { viewModel.loanInfoLiveData.value != null }
        // The main graph's start is changed in code so the info screen opens directly. setGraph
        // then replaces the installment graph on the same host.
        val mainGraph = graphHost.navController.navInflater.inflate(R.navigation.nav_graph)
        mainGraph.setStartDestination(R.id.loanGeneralInfoFragment)
        graphHost.navController.setGraph(mainGraph, null)

        val list = awaitScreen<LoanGeneralInfoFragment>().binding.itemList
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        val section = (list.findViewHolderForAdapterPosition(0) as InfoDetailAdapter.InfoDetailViewHolder).binding
        assertEquals("How it works", section.titleOne.text.toString())
    }
}
