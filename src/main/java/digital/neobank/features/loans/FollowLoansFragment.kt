/*
 * Shows the user's loan history and routes each entry to its follow-up screen. Every resume, and
 * every value from the activity's liveEvent, makes the view model fetch the history again.
 * contractLiveData then delivers the list to handleVaminoHistory, which puts advance-money entries
 * in one list and installment loans, grouped by loan type, in the other. Before navigating, each
 * click handler stores the chosen record, or data mapped from it, in the shared view model. The
 * helpers live in the companion object and take the fragment as a parameter to reach its binding,
 * view model and nav controller.
 */
package digital.neobank.features.loans

import digital.neobank.R

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.databinding.FollowLoansBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.advanceMoney.TypeName
import digital.neobank.features.advanceMoney.VaminoHistoryResponse
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.loans.vamino.VaminoHistoryAdapter
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment

class FollowLoansFragment: BaseFragment<InstallmentLoanViewModel, FollowLoansBinding>(){

    private var themeRes: Int = 0

    override fun getLeftIconRes(): Int = themeRes
    override fun getRightIconRes(): Int = R.drawable.loans_icon
    override fun handleLeftClick() {}

    override fun inflateBinding(): FollowLoansBinding {
        return FollowLoansBinding.inflate(layoutInflater)
    }

    /**
     * Fetching here, not only at creation, reloads the list each time the user comes back to this
     * screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchVaminoHistory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbarLayout()
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner) { requestLoanRefresh(this, it) }
        binding.tvTitle.setOnDebouncedClickListener { navigateToVaminoMain(this) }
        (activity as? MainActivity)?.setBottomNavVisible(false)

        val loanAdapter = VaminoHistoryAdapter()
        val secondAdapter = LoanGroupAdapter()

        // The names are crossed: secondList shows the advance-money entries through
        // VaminoHistoryAdapter, and rcList shows the grouped installment loans.
        binding.secondList.adapter = loanAdapter
        binding.rcList.apply {
            adapter = secondAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        // Each emission replaces the contents of both lists and reassigns the group adapter's
        // click listeners.
        viewModel.contractLiveData.observe(viewLifecycleOwner) {
            handleVaminoHistory(secondAdapter, loanAdapter, this, it)
        }
        // The view captured here is the one later used to find the nav controller for the
        // settlement graph.
        loanAdapter.onItemClick = { openVaminoSettlementNav(this, view, it) }
        binding.clVaminoList.setOnDebouncedClickListener { openVaminoFollowNav(this) }
    }

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    private fun navigateToLoanRequest() {
        findNavController().navigateSafely(R.id.loanRequestDestination)
    }

    private fun navigateToLoanSelection() {
        findNavController().navigateSafely(R.id.loanSelectionDestination)
    }

    companion object {

        private fun handleVaminoHistory(
            groupAdapter: LoanGroupAdapter,
            historyAdapter: VaminoHistoryAdapter,
            fragment: FollowLoansFragment,
            vaminoHistoryList: List<VaminoHistoryResponse>
        ) = with(fragment) {

            // The two filters are independent, and isInstallment == true treats null as false. For
            // example, [A non-installment with id, B non-installment without id, C installment T1,
            // D installment T1, E installment T2] gives advances [A] and groups [[C, D], [E]]. B
            // appears in neither list.
            val advanceList = vaminoHistoryList.filter {
                it.loanType == TypeName.NON_INSTALLMENT && it.advanceMoneyId != null
            }
            val installmentList = vaminoHistoryList.filter {
                it.isInstallment == true
            }

            // groupBy keeps the order in which each loan type first appears, and entries with a
            // null loanType form a group of their own.
            val grouped = installmentList.groupBy { it.loanType }
                .values.toList()

            groupAdapter.submitGroups(grouped)
            // The warning comes only from the first installment entry. With no installment
            // entries, tvWarning keeps the visibility and text it had before.
            if (installmentList.size > 0) {
                binding.tvWarning.setVisible(
                    installmentList[0].newLoanRequestIsBannedDescription != null
                )
                binding.tvWarning.text = installmentList[0].newLoanRequestIsBannedDescription
            }
            groupAdapter.itemClickListener = { data, position -> openVaminoLoan(fragment, data, position) }
            historyAdapter.setItems(advanceList)
            groupAdapter.itemLoanClickListener = { data, position -> openInstallmentInfo(fragment, data, position) }
        }

        private fun openVaminoLoan(
            fragment: FollowLoansFragment,
            data: VaminoHistoryResponse,
            position: Int
        ) = with(fragment) {
            // A click on an entry with a null loanType does nothing. A missing title or
            // advanceMoneyId is passed as an empty string.
            if (data.loanType != null) {
                viewModel.setLoanRequestData(data.loanType, data.title ?: "", data.advanceMoneyId ?: "")
                viewModel.fetchLoanTypeInfo(data.loanType)

                viewModel.setLoanRequestData(data.loanType, data.title ?: "", data.advanceMoneyId ?: "")
                // Any observer from an earlier click is removed first, so only one observer
                // navigates when the value changes. A value left from an earlier click is handed
                // to the new observer at once and is skipped; only this click's answer navigates.
                viewModel.loanRequestLiveData.removeObservers(viewLifecycleOwner)
                var earlierAnswer = viewModel.loanRequestLiveData.value != null
                viewModel.loanRequestLiveData.observe(viewLifecycleOwner) { if (earlierAnswer) earlierAnswer = false else onNewLoanToggled(fragment, it) }
            }
        }


        /**
         * Any liveEvent value triggers a refetch, whether it is true or false.
         */
        private fun requestLoanRefresh(fragment: FollowLoansFragment, doRefresh: Boolean) {
            fragment.viewModel.fetchVaminoHistory()
        }

        private fun navigateToVaminoMain(fragment: FollowLoansFragment) {
            fragment.apply {
                findNavController().navigateSafely(R.id.vaminoMainDestination)
            }
        }


        /**
         * True opens the loan request screen, and false opens the loan type selection.
         */
        private fun onNewLoanToggled(fragment: FollowLoansFragment, isChecked: Boolean) {
            fragment.apply {
                if (isChecked) {
                    navigateToLoanRequest()
                } else {
                    navigateToLoanSelection()
                }
            }
        }

        private fun openInstallmentInfo(
            fragment: FollowLoansFragment,
            data: VaminoHistoryResponse,
            position: Int
        ) {
            fragment.apply {
                // The mapped installment info is stored before navigating to the same destination
                // the title click uses.
                val installmentInfo = data.mapToInstallmentInfo()
                viewModel.setInstallmentInfo(installmentInfo)
                findNavController().navigateSafely(R.id.vaminoMainDestination)
            }
        }

        /**
         * Both the raw record and its mapped loan response info are set on the view model before
         * navigating to the settlement graph.
         */
        private fun openVaminoSettlementNav(fragment: FollowLoansFragment, view: View, response: VaminoHistoryResponse) {
            fragment.let {
                it.viewModel.setVaminoHistory(response)
                it.viewModel.setLoanResponseInfo(response.mapToLoanResponseInfo())
                view.findNavController().navigate(
                    LoansRepaymentMainPageDirections.actionLoansRepaymentMainPageToVaminoSettlementNav()
                )
            }
        }

        private fun openVaminoFollowNav(
            fragment: FollowLoansFragment
        ) {
            fragment.let {
                it.findNavController().navigateSafely(
                    LoansRepaymentMainPageDirections.actionLoansRepaymentMainPageToVaminoFollowNav()
                )
            }
        }
    }
}
