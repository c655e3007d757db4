/*
 * Shows the SATNA Plus rules screen for one amount band, with title and limit range taken from the
 * transfer type the view model returns. The screen also lists four fixed rule strings, sends the
 * action button to the next navigation destination and opens a help link from the detail text. The
 * header is only filled when the view model has a transfer type; the list and both click handlers
 * are always set up.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.AnimatedListBinding4
import digital.neobank.R
import digital.neobank.core.extentions.*
import digital.neobank.features.intraBanksMoneyTransfer.IntraBankTransferViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class SatnaPlusBetween100mTo200mFragment :
    BaseFragment<IntraBankTransferViewModel, AnimatedListBinding4>() {

    private var themeRes: Int = 0

    override fun getLeftIconRes(): Int = themeRes

    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun inflateBinding(): AnimatedListBinding4 {
        return AnimatedListBinding4.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.satna_plus_title), Gravity.RIGHT)

        // Initialize UI
        val transferType = viewModel.getSatnaPlusTransferType()
        // With no transfer type, the title and subtitle keep whatever text the layout gives them.
        if (transferType != null) {
            // A missing limit becomes empty text rather than zero, so a null lower limit leaves
            // only the separator and the upper amount.
            val fromAmount =
                transferType.lowerLimit?.let { it.toLong().formatAmount() }
                    .orEmpty()
            val toAmount =
                transferType.upperLimit?.let { it.toLong().formatAmount() }
                    .orEmpty()
            binding.titleText.text = transferType.title
            // The range is built as the lower amount with the currency unit removed, then a fixed
            // separator word, then the upper amount as formatted, so the unit appears at most
            // once.
            binding.subtitleText.text = getString(
                R.string.satna_plus_between_100m_to_200m_limit,
                "${fromAmount.stripCurrencyUnit()}تا $toAmount"
            )
        }

        binding.itemsList.setupOptionList(
            arrayOf<String?>(
                getString(R.string.satna_plus_rule_1),
                getString(R.string.satna_plus_rule_2),
                getString(R.string.satna_plus_rule_3),
                getString(R.string.satna_plus_rule_4)
            )
        )


        binding.actionButton.setOnDebouncedClickListener {
            navigateToPrePay()
        }

        binding.detailText.setOnDebouncedClickListener {
            showErrorToast()
        }
    }

    private fun navigateToPrePay() {
        val direction =
            SatnaPlusBetween100mTo200mFragmentDirections.navigateToActionOne()
        findNavController().navigateSafely(direction)
    }

    private fun showErrorToast() =
        activity?.openLink(getString(R.string.satna_plus_help_link))

    /**
     * Removes every occurrence of the currency_unit string, not only a trailing one.
     */
    private fun String.stripCurrencyUnit(): String =
        this.replace(getString(R.string.currency_unit), "")

    override fun handleRightClick() {
        activity?.onBackPressed()
    }
}
