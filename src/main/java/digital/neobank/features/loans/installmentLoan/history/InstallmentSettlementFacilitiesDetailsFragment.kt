/*
 * Lists the installments of one loan from the view model's installmentDetailList, which the
 * history screen sets before navigating here. It opens the invoice screen for a tapped
 * installment. The adapter is created in onCreate and bound to rcHistory with that list in
 * onViewCreated.
 */
package digital.neobank.features.loans.installmentLoan.history

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import digital.neobank.databinding.InstallmentSettlementFacilitiesDetailsBinding
import digital.neobank.features.advanceMoney.InstallmentDetailForLoanHistoryItem
import digital.neobank.features.loans.installmentLoan.InstallmentLoanViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class InstallmentSettlementFacilitiesDetailsFragment : BaseFragment<InstallmentLoanViewModel, InstallmentSettlementFacilitiesDetailsBinding>() {

    /**
     * Created once per fragment instance and reattached whenever the view is rebuilt.
     */
    lateinit var adapter: InstallmentDetailHistoryAdapter

    override fun inflateBinding(): InstallmentSettlementFacilitiesDetailsBinding {
        return InstallmentSettlementFacilitiesDetailsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = InstallmentDetailHistoryAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.settlementFacilitiesDetailsTitle), Gravity.RIGHT, R.color.toolbarColor)

        // Read once per view creation, so later changes to this view model field appear only when
        // the view is created again.
        val list = viewModel.installmentDetailList

        binding.rcHistory.apply {
            // Qualified with the fragment because inside apply a bare adapter would name the
            // RecyclerView's own adapter property.
            adapter = this@InstallmentSettlementFacilitiesDetailsFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }

        adapter.submitList(list)
        adapter.itemClickListener = { data, index ->
            openInstallmentInvoice(data, index)
        }
    }

    private fun openInstallmentInvoice(
        item: InstallmentDetailForLoanHistoryItem,
        index: Int
    ) {
        // Items without an installmentId do nothing on tap; otherwise the id is passed as the
        // navigation argument to the invoice screen.
        item.installmentId?.let { installmentId ->
            findNavController().navigateSafely(
                InstallmentSettlementFacilitiesDetailsFragmentDirections
                    .actionToInstallmentSettlementHistoryInvoice(installmentId)
            )
        }
    }

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.right_icon

    override fun handleRightClick() {
        // The right toolbar icon returns to the previous screen.
        findNavController().popBackStack()
    }
}
