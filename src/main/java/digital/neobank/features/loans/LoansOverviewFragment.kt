/*
 * Lists non-Vamino loan type summaries held by InstallmentLoanViewModel and switches between the
 * list and a no-loan empty state. Each resume requests the overview and observes it, feeding
 * summaries into the adapter. Tapping a summary stores it in the view model and opens the loan
 * type details. Tapping its installment action fetches the first unpaid installment and opens the
 * installment details once newly fetched info arrives.
 */
package digital.neobank.features.loans

import digital.neobank.R

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.LoansOverviewBinding
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.advanceMoney.InstallmentType
import digital.neobank.features.advanceMoney.RequestCategory
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class LoansOverviewFragment :
    BaseFragment<InstallmentLoanViewModel, LoansOverviewBinding>() {

    /**
     * The adapter is created in onCreate, so it outlives the view and is reattached to the new
     * RecyclerView in onViewCreated.
     */
    private lateinit var otherLoanListHistoryAdapter: InstallmentLoansAdapter



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        otherLoanListHistoryAdapter = InstallmentLoansAdapter()
    }

    override fun inflateBinding(): LoansOverviewBinding {
        return LoansOverviewBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // Every resume requests the overview again and registers a further observer tied to the
        // view lifecycle.
        observeLoanOverview()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbarLayout()
        binding.rcLoans.apply {
            adapter = otherLoanListHistoryAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        // The selected summary is stored in the view model before navigating.
        otherLoanListHistoryAdapter.itemClickListener = { data, _ ->
            viewModel.setSelectedNonVaminoType(data)
            findNavController().navigateSafely(R.id.loanTypeDetailsAction,
            )
        }

        // Each tap replaces the previous observer on installmentLiveData; a missing loan id is sent
        // as an empty string.
        otherLoanListHistoryAdapter.itemInstallmentClickListener = { data, _ ->
            val previousInfo = viewModel.installmentLiveData.value
            viewModel.fetchInstallments(
                data.firstUnpaidLoanId ?: "", true, InstallmentType.FIRST_UNPAID_INSTALLMENT
            )
            viewModel.installmentLiveData.removeObservers(viewLifecycleOwner)
            viewModel.installmentLiveData.observe(
                viewLifecycleOwner,
                Observer { info ->
                    if (info != null && info !== previousInfo) {
                        // Reference inequality with previousInfo skips the value already held at
                        // tap time, so navigation waits for a newly delivered object. If the fetch
                        // re-delivers that same instance, no navigation happens.
                        viewModel.setInstallmentInfo(info)
                        findNavController().navigateSafely(R.id.installmentDetailsAction
                        )
                    }
                }
            )


        }

    }


    /**
     * The right toolbar button goes back by popping the navigation back stack.
     */
    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    private fun observeLoanOverview() {
        viewModel.getLoanOverview(RequestCategory.NON_VAMINO)
        viewModel.installmentOverviewLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // A null response or null summaries leaves the current list in place, but the
                // empty state is still recomputed below.
                it?.let { response ->
                    response.loanTypeSummaries?.let { item ->
                        otherLoanListHistoryAdapter.submitList(item)
                    }
                }
                updateEmptyState()
            }
        )
    }

    /**
     * The decision is based on the adapter's item count. When the count is zero, the no-loan image
     * and text are shown and the title is hidden. Otherwise the reverse applies.
     */
    private fun updateEmptyState() {
        if (otherLoanListHistoryAdapter.itemCount == 0) {
            binding.appCompatImageViewNoLoan.setVisible(true)
            binding.tvNoLoan.setVisible(true)
            binding.tvTitle.setVisible(false)
        } else {
            binding.appCompatImageViewNoLoan.setVisible(false)
            binding.tvNoLoan.setVisible(false)
            binding.tvTitle.setVisible(true)
        }
    }

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.loans_right_icon

}
