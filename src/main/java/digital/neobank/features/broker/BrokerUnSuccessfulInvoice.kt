/*
 * Shows the receipt for a fund action that did not succeed, for either an issue or a cancel
 * request. The request id and action type come from the navigation arguments. The action type sets
 * the toolbar and title text and decides which fields are filled. When a request id is present,
 * the view model is asked to check the action, and each fundReceiptEvent value fills the receipt
 * rows for the matching type.
 */
package digital.neobank.features.broker

import android.os.Bundle
import android.view.View
import digital.neobank.R
import digital.neobank.core.extentions.applyStyleFirst as applyFont
import digital.neobank.core.extentions.formatAmount as formatLongAmount
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.FragmentBrokerUnSuccessfulInvoiceBinding

class BrokerUnSuccessfulInvoice :
    BaseFragment<BrokerViewModel, FragmentBrokerUnSuccessfulInvoiceBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_profit_deposit))

        binding.tvTitle.applyFont(requireContext())

        // Each argument is read by parsing the bundle again; both are null when the fragment has
        // no arguments.
        val requestId: String? = arguments?.let {
            BrokerUnSuccessfulInvoiceArgs.fromBundle(it).requestId
        }

        val actionType: String? = arguments?.let {
            BrokerUnSuccessfulInvoiceArgs.fromBundle(it).actionType
        }

        // The action type is compared with the enum constant's name. Any other value keeps the
        // toolbar set above, and the title stays as inflated.
        if (actionType == BrokerActionType.ISSUE.name) {
            setToolbar(getString(R.string.str_broker_increase_investment))
            binding.tvTitle.text =
                getString(R.string.str_broker_increase_investment)
        } else if (actionType == BrokerActionType.CANCEL.name) {
            setToolbar(getString(R.string.str_fund_withdraw))
            binding.tvTitle.text =
                getString(R.string.str_broker_cancelation)
        }

        // Without a request id no check is started and no observer is registered, so the receipt
        // rows keep their layout defaults.
        if (requestId != null) {
            viewModel.checkFundAction(requestId)

            // The branch uses the actionType captured from the arguments, so an unknown type
            // leaves the views unchanged on every delivery.
            viewModel.fundReceiptEvent.observe(viewLifecycleOwner) { outcome ->
                if (actionType == BrokerActionType.CANCEL.name) {
                    // Only the cancel receipt shows the unit count, so the layout and text are
                    // made visible here.
                    binding.layoutUnit.visibility = View.VISIBLE
                    binding.tvUnit.visibility = View.VISIBLE
                    binding.tvUnit.text = outcome.fundUnit.toString()
                    binding.tvUnitLabel.text =
                        getString(R.string.str_amount_of_unit)
                    // The minus sign is the fallback, and it is replaced only when the outcome
                    // carries a unit price.
                    binding.tvPrice.text =
                        "${getString(R.string.str_minus_sign)} ${getString(R.string.rial)}"

                    outcome.fundUnitPrice?.let { unitPrice ->
                        binding.tvPrice.text = "${unitPrice.toLong().formatLongAmount()} ${getString(R.string.rial)}"
                    }

                    // Only the cancel branch relabels the tracking number; the issue branch keeps
                    // the layout's label.
                    binding.tvTrackingNumberLabel.text =
                        getString(R.string.str_cancelation_tracking_number)
                    binding.tvUpdateDate.text = outcome.updateDate
                    binding.tvOrderId.text = outcome.orderId.toString()
                    binding.tvStatus.text =
                        getString(R.string.str_failed_cancellation)
                } else if (actionType == BrokerActionType.ISSUE.name) {
                    // The issue receipt has no unit row, so the row and its text are hidden.
                    binding.layoutUnit.visibility = View.GONE
                    binding.tvUnit.visibility = View.GONE
                    // Same price fallback as for cancel: the minus sign stays unless fundUnitPrice
                    // is present.
                    binding.tvPrice.text =
                        "${getString(R.string.str_minus_sign)} ${getString(R.string.rial)}"

                    outcome.fundUnitPrice?.let { unitPrice ->
                        binding.tvPrice.text = "${unitPrice.toLong().formatLongAmount()} ${getString(R.string.rial)}"
                    }
                    binding.tvUpdateDate.text = outcome.updateDate
                    binding.tvOrderId.text = outcome.orderId.toString()
                    binding.tvStatus.text =
                        getString(R.string.str_failed_issue)
                }
            }
        }
    }

    override fun handleRightClick() {
        super.handleRightClick()
        // The base handling runs first, then the back press leaves the receipt.
        activity?.onBackPressed()
    }

    override fun inflateBinding(): FragmentBrokerUnSuccessfulInvoiceBinding {
        return FragmentBrokerUnSuccessfulInvoiceBinding.inflate(layoutInflater)
    }

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ico_back

    override fun handleLeftClick() {}
}
