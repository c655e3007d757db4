/*
 * Lists the settlement modes held by the shared BillPaymentViewModel. On a tap, it writes the
 * chosen mode into the BalanceCheckRequest taken from the navigation arguments and moves to the
 * confirm screen. The adapter is created in onCreate, so one instance outlives each view and is
 * reattached on every onViewCreated. setupPaymentModeList attaches it, installs a click handler
 * that captures the request, and fills it when settlementModes is non-null. The right toolbar
 * action pops back.
 */
package digital.neobank.features.billPaymentNew.redesign.payment

import digital.neobank.R

import digital.neobank.features.mainPage.navigateSafely
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import digital.neobank.databinding.FragmentBillPaymentSelectPaymentTypeBinding
import digital.neobank.features.billPayment.SettlementModeResponse
import digital.neobank.features.billPayment.BalanceCheckRequest
import digital.neobank.features.billPayment.BillPaymentViewModel
import digital.neobank.platform.BaseFragment

class BillPaymentSelectPaymentTypeFragment : BaseFragment<BillPaymentViewModel, FragmentBillPaymentSelectPaymentTypeBinding>() {

    /**
     * 0 is used here instead of a title resource; the toolbar title comes from setToolbar
     * below.
     */
    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = 0 // its header, R.string.billPaymentHeader, is the toolbar's subtitle

    /**
     * Initialised in onCreate, which runs before onViewCreated reads it.
     */
    lateinit var adapter: SettlementModeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = SettlementModeAdapter()
    }

    override fun inflateBinding(): FragmentBillPaymentSelectPaymentTypeBinding =
        FragmentBillPaymentSelectPaymentTypeBinding.inflate(layoutInflater)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.selectPaymentTypeTitle), Gravity.RIGHT, R.color.paymentTypeToolbarColor)
        setTitleText(getString(R.string.billPaymentHeader))

        val request = arguments?.let { BillPaymentSelectPaymentTypeFragmentArgs.fromBundle(it).balanceCheckRequest }
        setupPaymentModeList(request)
    }

    private fun setupPaymentModeList(request: BalanceCheckRequest?) {
        binding.paymentModeList.apply {
            // Inside apply the bare name would mean the RecyclerView's own adapter, so the
            // fragment's field is qualified.
            adapter = this@BillPaymentSelectPaymentTypeFragment.adapter
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
        adapter.setOnItemClickListener { settlementModeResponse: SettlementModeResponse ->
            onSettlementModeSelected(request, settlementModeResponse)
        }
        // A null settlementModes leaves the list empty.
        viewModel.settlementModes?.let { adapter.setItems(it) }
    }

    private fun onSettlementModeSelected(
        request: BalanceCheckRequest?,
        item: SettlementModeResponse
    ) {
        // A null request makes taps do nothing. The request is mutated in place and passed to the
        // confirm screen, so a second tap overwrites the earlier mode.
        request?.apply {
            settlementMode = item.mode
            val directions = BillPaymentSelectPaymentTypeFragmentDirections
                .actionBillPaymentSelectPaymentTypeFragmentToBillPaymentConfirmFragment(this)
            this@BillPaymentSelectPaymentTypeFragment
                .findNavController().navigateSafely(
                directions)
        }

    }

    override fun handleRightClick() {
        findNavController().popBackStack()
    }
}
