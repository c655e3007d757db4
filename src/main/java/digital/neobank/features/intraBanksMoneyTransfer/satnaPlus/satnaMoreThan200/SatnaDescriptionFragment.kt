/*
 * Shows the description screen for this transfer type, filled from the shared transfer view model.
 * The view model supplies the transfer type's title and lower limit, which go into the footer and
 * subtitle, and a secondary flag that picks the subtitle wording and the first step text. The
 * caption opens a guide link, and the action button moves to the next step.
 */
package digital.neobank.features.intraBanksMoneyTransfer.satnaPlus.satnaMoreThan200

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.EmptyStateBinding2
import digital.neobank.core.extentions.formatAmount
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setupOptionList
import digital.neobank.features.intraBanksMoneyTransfer.IntraBankTransferViewModel
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class SatnaDescriptionFragment : BaseFragment<IntraBankTransferViewModel, EmptyStateBinding2>() {

    override fun getRightIconRes(): Int = R.drawable.toolbar_right_icon

    override fun getLeftIconRes(): Int = 0

    override fun inflateBinding(): EmptyStateBinding2 = EmptyStateBinding2.inflate(layoutInflater)

    override fun handleRightClick() {
        super.handleRightClick()
        // The right toolbar icon acts as a back press.
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.satnaDescriptionTitle), Gravity.RIGHT, R.color.toolbarColor)
        var formattedLowerLimit = ""
        val dto = viewModel.getSatnaUltraTransferType()
        dto?.let {
            // If there is no lower limit, or formatting gives null, the subtitle gets an empty
            // amount.
            dto.lowerLimit?.let { l -> formattedLowerLimit = l.toLong().formatAmount() ?: "" }
            binding.footerText.text = it.title
            binding.subtitleText.text =
                if (viewModel.getSecondaryFlag() == false) {
                    getString(R.string.satnaLowerLimitNotice, formattedLowerLimit)
                } else getString(R.string.satnaLowerLimitNoticeAlternate, formattedLowerLimit)
        }
        // The list always has five entries; when the flag is false, the first is an empty string
        // rather than being left out.
        binding.recyclerView.setupOptionList(
            arrayOf<String?>(
                if (viewModel.getSecondaryFlag() == false) "" else getString(R.string.satnaExtraStep),
                getString(R.string.satnaFirstStep),
                getString(R.string.satnaSecondStep),
                getString(R.string.satnaThirdStep),
                getString(R.string.satnaFourthStep)
            )
        )
        binding.captionText.setOnDebouncedClickListener { showDescriptionInfo() }
        binding.actionButton.setOnDebouncedClickListener { onContinueClick() }
    }

    private fun showDescriptionInfo() {
        activity?.openLink(getString(R.string.satnaGuideLink))
    }

    private fun onContinueClick() {
        findNavController().navigateSafely(SatnaDescriptionNavigation.getToNextStep())
    }
}
