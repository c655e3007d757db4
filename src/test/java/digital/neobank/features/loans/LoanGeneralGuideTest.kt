/*
 * Seeds a loan type's APPLICATION_GUIDE info with one section, opens the installment loan graph,
 * and loads that guide through the overview screen's view model. It then navigates to
 * loanDetailsDestination and checks that the first row shows the section's header and top
 * description.
 */
package digital.neobank.features.loans

import digital.neobank.BankServerTest
import digital.neobank.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** InstallmentLoanActivity's loan type guide (LoanGeneralGuideFragment, loanDetailsDestination) lists the guide's sections. */
@RunWith(RobolectricTestRunner::class)
class LoanGeneralGuideTest : BankServerTest() {

    @Test
    fun theGuideListsTheSectionsTheBankGives() {
        server.addSession("loan-guide", "0499370898", "Sara", "Karimi")
        server.setLoanTypeInfo("type-8", "APPLICATION_GUIDE", "Car loan guide",
            listOf(mapOf("header" to "Who can apply", "topDescription" to "Customers with an active account")))
        openGraph(R.navigation.installment_loan_graph, "loan-guide")
        // what InstallmentLoanActivity does for an AVAILABLE loan type "type-8"
        val viewModel = awaitScreen<LoansOverviewFragment>().viewModel
        viewModel.getLoanInfo("APPLICATION_GUIDE", "type-8")
        // The guide is navigated to only after loanInfoLiveData holds the info, so the guide
        // screen opens with it already loaded.
        waitFor { viewModel.loanInfoLiveData.value != null }
        graphHost.navController.navigate(R.id.loanDetailsDestination)

        val list = awaitScreen<LoanGeneralGuideFragment>().binding.itemList
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        // The cast fails the test if the first row is bound by a different view holder type.
        val section = (list.findViewHolderForAdapterPosition(0) as InfoDetailAdapter.InfoDetailViewHolder).binding
        assertEquals("Who can apply", section.titleOne.text.toString())
        assertEquals("Customers with an active account", section.captionOne.text.toString())
    }
}
