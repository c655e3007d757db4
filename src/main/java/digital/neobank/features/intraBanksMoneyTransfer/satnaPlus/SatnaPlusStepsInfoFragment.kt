/*
 * Shows an information screen for the Satna Plus transfer, built from the transfer type that the
 * shared IntraBankTransferViewModel provides. onViewCreated fills the header with that type's
 * title and its lower limit formatted as an amount. It fills the option list with four fixed hint
 * strings and wires two debounced clicks: one opens a help link through the activity, the other
 * navigates to the next step. The right toolbar icon goes back, and the left icon resource is the
 * constant zero held in themeResId.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.AnimatedListBinding
import digital.neobank.R
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setupOptionList
import digital.neobank.features.intraBanksMoneyTransfer.IntraBankTransferViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class SatnaPlusStepsInfoFragment : BaseFragment<IntraBankTransferViewModel, AnimatedListBinding>() {

    private val themeResId: Int = 0

    override fun getLeftIconRes(): Int = themeResId

    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right

    override fun inflateBinding() = AnimatedListBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.satnePlus_title), Gravity.RIGHT, R.color.steps_toolbar_color)

        viewModel.getSatnaUltraTransferType().let { satnaPlusTransferType ->
            val convertedLowerLimitAmount =
                satnaPlusTransferType.lowerLimit
                    ?.let { it.toLong().formatAmount() } ?: ""
            val informationTag = getString(R.string.info)
            // The status line is the type's title, a space, then the localized info label.
            binding.statusText.text = "${satnaPlusTransferType.title} $informationTag"
            binding.titleText.text =
                getString(R.string.satnaPlus_hint_money_transfer, convertedLowerLimitAmount)
        }

        binding.detailText.setOnDebouncedClickListener {
            showInfo(this)
        }

        binding.actionButton.setOnDebouncedClickListener { navigateToPrePay(this) }

        binding.recyclerView.setupOptionList(
            arrayOf<String?>(
                getString(R.string.satnaPlus_hint_aboutSatnaPlus),
                getString(R.string.satnaPlus_hint_howToTransferSatnaPlus1),
                getString(R.string.satnaPlus_hint_howToTransferSatnaPlus2),
                getString(R.string.satnaPlus_hint_howToTransferSatnaPlus3),
            )
        )
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    companion object {
        /**
         * The helpers take the fragment as a parameter; when it has no activity, the safe call
         * skips opening the link.
         */
        private fun showInfo(fragment: SatnaPlusStepsInfoFragment) {
            fragment.activity?.openLink(fragment.getString(R.string.satnaPlus_help_steps_link))
        }

        /**
         * Moves on through the action generated in SatnaPlusStepsInfoDirections.
         */
        private fun navigateToPrePay(fragment: SatnaPlusStepsInfoFragment) {
            fragment.findNavController().navigateSafely(
                SatnaPlusStepsInfoDirections.navigateToActionOne()
            )
        }
    }
}
