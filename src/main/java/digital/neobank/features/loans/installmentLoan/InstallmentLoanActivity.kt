/*
 * Hosts the installment loan flow and picks its first screen from the intent extras. When the loan
 * state equals AVAILABLE and a loan type is given, it asks the view model for loan info. On each
 * response it fetches that type's details and opens the loan details screen. For any other state,
 * a last request's advanceMoneyId opens the loan request screen instead. Every move goes through
 * navigateTo, which reloads the graph first.
 */
package digital.neobank.features.loans.installmentLoan

import digital.neobank.R

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import digital.neobank.databinding.ActivityInstallmentLoanBinding
import digital.neobank.features.advanceMoney.LastRequestedProductInfo
import digital.neobank.features.advanceMoney.LoansStatus
import digital.neobank.platform.BaseViewModelActivity

class InstallmentLoanActivity :
    BaseViewModelActivity<InstallmentLoanViewModel, ActivityInstallmentLoanBinding>() {

    companion object {
        const val STATUS_CODE_A = "1970"
        const val STATUS_CODE_B = "1974"

        private fun submitLoanRequest(
            activity: InstallmentLoanActivity,
            loanId: String?,
            navOptions: Bundle?,
            loanInfoResponse: LoanInfoResponse
        ) {
            // A null loanId is sent as an empty string, so the fetch still runs without an id.
            activity.viewModel.fetchLoanTypeDetails(loanId ?: "")
            activity.navigateTo(R.id.loanDetailsDestination, navOptions)
        }
    }


    private fun openLoanRequest(
        activity: InstallmentLoanActivity,
        loanId: String?,
        navOptions: Bundle?,
        loanInfoResponse: LoanInfoResponse
    ) {
        submitLoanRequest(activity, loanId, navOptions, loanInfoResponse)
    }

    override fun createBinding() = ActivityInstallmentLoanBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val requestInfo = intent?.getParcelableExtra<LastRequestedProductInfo>("EXTRA_LAST_REQUEST_INFO")
        val loanState = intent?.getStringExtra("EXTRA_LOAN_STATE")
        val navOptions = Bundle()

        // Without a state extra, the activity neither fetches nor navigates.
        loanState?.let { loanState ->
            if (loanState == LoansStatus.AVAILABLE.toString()) {

                if (intent.hasExtra("EXTRA_LOAN_TYPE")) {
                    val loanId = intent.getStringExtra("EXTRA_LOAN_TYPE")
                    loanId?.let {
                        viewModel.getLoanInfo("APPLICATION_GUIDE", it)
                        // The observer is registered after the request, and each emitted response
                        // repeats the fetch and navigation.
                        viewModel.loanInfoLiveData.observe(this, Observer<LoanInfoResponse> { loanInfoResponse ->
                            openLoanRequest(this, loanId, navOptions, loanInfoResponse)
                        })
                    }
                }

                // The new title is stored as selectedLoanId, whether or not the loan type branch
                // above ran.
                if (intent.hasExtra("EXTRA_LOAN_TITLE_NEW")) {
                    val title = intent.getStringExtra("EXTRA_LOAN_TITLE_NEW") ?: ""
                    viewModel.selectedLoanId = title
                }

            } else if (requestInfo != null) {
                val loansId = requestInfo.advanceMoneyId
                loansId?.let {
                    navOptions.putString("advanceMoneyId", it)
                    navigateTo(R.id.loanRequestDestination, navOptions)
                }

            }
        }
    }

    /**
     * Sets the graph again and pops its start destination, so dest replaces it and receives
     * navOptions as its arguments.
     */
    private fun navigateTo(dest: Int, navOptions: Bundle?) {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostContainer) as NavHostFragment
        val navController = navHostFragment.navController
        navController.setGraph(R.navigation.installment_loan_graph)
        navController.popBackStack()
        navController.navigate(dest, navOptions)
    }
}
