/*
 * Shows the installments of the shared InstallmentLoanViewModel that are not yet settled, as a
 * vertical list, and routes taps on them onward. onViewCreated creates the adapter before
 * setupRecyclerView attaches it, then observes the view model's not-settled pair. The first part
 * of that pair fills the list, or shows the empty text and icon when it is null or empty. The
 * second part, when present, is what the action button passes to the multiple-installment payment
 * screen. Tapping a row stores that installment in the view model before going to the settlement
 * summary.
 */
package digital.neobank.features.loans.installmentLoan.repayment.history

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerScreenBinding2
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.advanceMoney.InstallmentInfo
import digital.neobank.features.advanceMoney.PaymentStatus
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.MainActivity
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseActivity
import digital.neobank.platform.BaseFragment
import digital.neobank.features.loans.installmentLoan.repayment.history.InstallmentLoanDirections as RepaymentHistoryFragmentDirections
import digital.neobank.R

class NotSettledRepaymentHistoryFragment : BaseFragment<InstallmentLoanViewModel, RecyclerScreenBinding2>() {

    /**
     * Assigned in onViewCreated; setupRecyclerView reads it, so it must be set first or access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var noSettledInstallmentLoanAdapter: InstallmentAdapter
    /**
     * Backs getLeftIconRes; it starts at 0 and nothing in this class assigns another value.
     */
    private var subtitleRes = 0

    private fun setupRecyclerView() {
        binding.itemList.adapter = noSettledInstallmentLoanAdapter
        binding.itemList.overScrollMode = View.OVER_SCROLL_NEVER
        binding.itemList.layoutManager = LinearLayoutManager(binding.itemList.context, RecyclerView.VERTICAL, false)

        // Each tapped row's InstallmentInfo goes to openFollowScreen.
        noSettledInstallmentLoanAdapter.onItemClick = { selectedItem -> openFollowScreen(selectedItem) }
    }


    override fun getLeftIconRes(): Int = subtitleRes
    override fun getRightIconRes(): Int = R.drawable.ic_list
    override fun handleLeftClick() {
    }

    override fun inflateBinding() =
            RecyclerScreenBinding2.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbarLayout()

        (this@NotSettledRepaymentHistoryFragment.activity as? MainActivity)?.setBottomNavVisible(false)
        (activity as BaseActivity).liveEvent.observe(viewLifecycleOwner, {
        })

        // NOT_PAID is handed to the adapter; a fresh adapter is built for each new view.
        noSettledInstallmentLoanAdapter = InstallmentAdapter(PaymentStatus.NOT_PAID)
        setupRecyclerView()

        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and
        // returns with a new view.
        viewModel.notSettledLoansLiveData().observe(viewLifecycleOwner, {
            val items = it.first
            val paymentId = it.second
            if (!items.isNullOrEmpty()) {
                noSettledInstallmentLoanAdapter.submitItems(items)
                binding.emptyText.setVisible(false)
                binding.iconView.setVisible(false)
            } else {
                binding.emptyText.setVisible(true)
                binding.iconView.setVisible(true)
            }
            // Reset on every emission so the click uses the latest paymentId; when paymentId is
            // null the tap does nothing, even if items are present.
            binding.actionButton.setOnSafeClick {
                if (paymentId != null)
                    findNavController().navigateSafely(RepaymentHistoryFragmentDirections.actionToMultipleInstallmentPayment(paymentId))
            }
        })
    }

    private fun openFollowScreen(it: InstallmentInfo) {
        // The destination takes no arguments, so the installment has to be in the view model
        // before navigating.
        viewModel.setInstallmentInfo(it)
        findNavController().navigateSafely(
                RepaymentHistoryFragmentDirections.actionToSettlementSummary()
        )
    }

    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    override fun onResume() {
        super.onResume()
    }

}
