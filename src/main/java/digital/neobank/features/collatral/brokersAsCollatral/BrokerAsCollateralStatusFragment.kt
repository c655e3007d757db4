/*
 * Renders one broker-as-collateral record, passed as a navigation argument, into a fund-collateral
 * status layout imported under a different alias. bindStatus copies the record's fields into the
 * layout's labels. If the argument is null, nothing is bound. Amount, status tag colour and status
 * date title are each set only when present, so those labels keep their layout text otherwise. The
 * close icon pops back one step.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import digital.neobank.databinding.FundCollateralStatusBinding as TransactionDetailsBinding
import digital.neobank.R
import digital.neobank.core.extentions.applyTagColor
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.collatral.CollateralViewModel
import digital.neobank.platform.BaseFragment

class BrokerAsCollateralStatusFragment : BaseFragment<CollateralViewModel, TransactionDetailsBinding>() {

    private var toolbarMenu = 0
    private val navigationIcon = R.drawable.ic_close_toolbar
    private val args: BrokerAsCollateralStatusFragmentArgs by navArgs()

    override fun getLeftIconRes(): Int = toolbarMenu

    override fun getRightIconRes(): Int = navigationIcon

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.broker_as_collateral_title), Gravity.RIGHT, R.color.toolbar_color)
        bindStatus()
    }

    private fun bindStatus() = with(binding) {
        args.details?.let { details ->
            footerText.text = "${details.fundName}(${details.fundNameSuffix})"

            details.amount?.let { amount ->
                feeText.text = amount.toDouble().formatAmount()
            }

            summaryTitle.apply {
                text = details.status?.getText(context)
                // The tag colour is applied only when both the status and its colour are non-null.
                // Otherwise the label keeps its current colouring.
                details.status?.getTagColor()?.let { color ->
                    applyTagColor(color)
                }
            }

            // A status-supplied date label replaces the date row's title text. Whether that title
            // shows at all is decided below by details.date.
            details.status?.getDate(requireContext())?.let {
                tvDateOfAuthenticationTitle.text = it
            }

            timeText.text = details.units.toString()

            // Title and value are shown or hidden together. When details.date is null, neither
            // appears, even if the status gave a title.
            val hasDate = details.date != null
            tvDateOfAuthentication.setVisible(hasDate)
            tvDateOfAuthenticationTitle.setVisible(hasDate)
            tvDateOfAuthentication.text = details.date
            statusValue.text = details.reason
            summaryValue.text = details.organizationName
            referenceValue.text = details.organizationSupportingNumber
        }
    }

    override fun handleRightClick() {
        findNavController().popBackStack()
    }

    override fun inflateBinding() = TransactionDetailsBinding.inflate(layoutInflater)
}
