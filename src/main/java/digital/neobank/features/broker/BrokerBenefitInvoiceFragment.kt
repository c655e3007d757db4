/*
 * Shows a receipt for one fund profit deposit that was passed in through the navigation arguments.
 * The amount, completion date and action id are copied into the layout once, when the view is
 * created. The toolbar back icon pops the screen.
 */
package digital.neobank.features.broker

import android.os.Bundle
import android.view.View
import digital.neobank.R
import digital.neobank.core.extentions.applyStyleFirst as applyFont
import digital.neobank.core.extentions.formatAmount
import digital.neobank.platform.BaseFragment
import digital.neobank.databinding.FragmentBrokerBenefitInvoiceBinding

class BrokerBenefitInvoiceFragment :
    BaseFragment<BrokerViewModel, FragmentBrokerBenefitInvoiceBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.str_profit_deposit))
        // Null when no arguments were supplied, in which case only the title font is applied and
        // the fields stay as inflated.
        val item: CustomerFundActionsItem? = arguments?.let {
            BrokerBenefitInvoiceFragmentArgs.fromBundle(it).item
        }

        binding.tvTitle.applyFont(requireContext())
        item?.let { mItem ->
            if (mItem.amount != null) {
                // The amount is converted to Double and formatted, then the localized rial label
                // is appended after a space.
                binding.tvAmount.text = "${
                    mItem.amount.toDouble().formatAmount()
                } ${getString(R.string.rial)}"
            } else
                binding.tvAmount.text = "${getString(R.string.str_minus_sign)} ${getString(R.string.rial)}"
            binding.tvCompleteDate.text = mItem.completeDate
            binding.tvActionId.text = mItem.id
        }
    }

    override fun handleRightClick() {
        // The base handling runs first, then the activity back press removes this screen.
        super.handleRightClick()
        activity?.onBackPressed()
    }

    override fun inflateBinding(): FragmentBrokerBenefitInvoiceBinding {
        return FragmentBrokerBenefitInvoiceBinding.inflate(layoutInflater)
    }

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ico_back

    override fun handleLeftClick() {}
}
