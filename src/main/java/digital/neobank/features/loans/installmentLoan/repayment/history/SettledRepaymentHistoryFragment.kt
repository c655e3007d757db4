/*
 * Shows the settled installments of the shared InstallmentLoanViewModel as a vertical list, built
 * with a PAID adapter in onViewCreated. The list data is bound in onResume rather than
 * onViewCreated. onResume pushes any value the view model already holds into the adapter, then
 * drops earlier observers and registers a new one. That observer toggles the empty caption and
 * icon and points the action button at the multiple-installment payment screen. A tapped row opens
 * either the transaction PIN screen or the settlement invoice, depending on its payment status.
 */
package digital.neobank.features.loans.installmentLoan.repayment.history

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemListBinding
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.advanceMoney.InstallmentInfo
import digital.neobank.features.advanceMoney.PaymentStatus
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import digital.neobank.features.loans.installmentLoan.repayment.history.InstallmentLoanDirections as RepaymentHistoryFragmentDirections
import digital.neobank.R

class SettledRepaymentHistoryFragment : BaseFragment<InstallmentLoanViewModel, ItemListBinding>() {

    /**
     * Set in onViewCreated, which runs before onResume, so onResume can rely on it being ready.
     */
    private lateinit var settledInstallmentLoanAdapter: InstallmentAdapter

    private fun setupRecyclerView() {
        binding.itemList.adapter = settledInstallmentLoanAdapter
        binding.itemList.overScrollMode = View.OVER_SCROLL_NEVER
        binding.itemList.layoutManager = LinearLayoutManager(binding.itemList.context, RecyclerView.VERTICAL, false)

        settledInstallmentLoanAdapter.onItemClick = { selectedItem ->
            // check installment status
            openInvoiceOrPayment(selectedItem)
        }
    }
    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_list
    override fun handleLeftClick() {
        super.handleLeftClick()
    }

    override fun inflateBinding() =
            ItemListBinding.inflate(layoutInflater)

    /**
     * Routes a tapped installment by its status. A PAID row with a tracking code stores the code
     * in the view model and opens the PIN screen. Any other status needs both id and loanId to
     * open its invoice; for example, id 7 and loanId 3 give actionToSettlementInvoice(7, 3).
     */
    private fun openInvoiceOrPayment(it: InstallmentInfo) {
        when (it.paymentStatus) {
            PaymentStatus.PAID -> {
                // A PAID row with a null tracking code leaves the tap without effect.
                it.trackingCode?.let {
                    viewModel.setTrackingCode(it)
                    findNavController().navigateSafely(
                            RepaymentHistoryFragmentDirections.actionToTransactionPin(),
                    )
                }
            }
            else -> {
                // If either id is null, nothing happens.
                if (it.id != null && it.loanId != null)
                    findNavController().navigateSafely(
                            RepaymentHistoryFragmentDirections.actionToSettlementInvoice(it.id, it.loanId)
                    )
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Data already held is applied at once; the observer is registered on every resume and
        // replaces the one from the previous resume.
        viewModel.settledLoansLiveData().value?.let { liveData1 ->
            liveData1.first?.let {
                // Only the list is filled here; the caption and icon visibility is left to the
                // observer below.
                settledInstallmentLoanAdapter.submitItems(it)
            }
        }
        // removeObservers clears every observer this owner has on the LiveData, so repeated
        // resumes do not stack callbacks.
        viewModel.settledLoansLiveData().removeObservers(viewLifecycleOwner)
        viewModel.settledLoansLiveData().observe(viewLifecycleOwner, {
                    val items = it.first
                    val paymentId = it.second
                    // Null or empty items leave the adapter's previous contents as they are and
                    // show only the empty caption and icon.
                    if (!items.isNullOrEmpty()) {
                        settledInstallmentLoanAdapter.submitItems(items)
                        binding.captionText.setVisible(false)
                        binding.iconView.setVisible(false)
                    } else {
                        binding.captionText.setVisible(true)
                        binding.iconView.setVisible(true)
                    }
                    // Replaced on each emission so the click captures the newest paymentId; a null
                    // paymentId makes the tap do nothing.
                    binding.actionButton.setOnSafeClick {
                        if (paymentId != null)
                            findNavController().navigateSafely(RepaymentHistoryFragmentDirections.actionToMultipleInstallmentPayment(paymentId))
                    }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbarLayout()

        // PAID is handed to the adapter; a new adapter is built with each view.
        settledInstallmentLoanAdapter = InstallmentAdapter(PaymentStatus.PAID)
        setupRecyclerView()
    }

    override fun handleRightClick() {
        // Back is handled through the activity's back press.
        activity?.onBackPressed()
    }

}
