package digital.neobank.features.advocacy

import digital.neobank.R

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.DetailScreenBinding3
import digital.neobank.core.extentions.isDarkTheme
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setupTextList
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

/**
 * Shows the advocacy info screen, then either continues to the main advocacy flow or returns to
 * the previous screen.
 */
class AdvocacyInfoFragment : BaseFragment<AdvocacyViewModel, DetailScreenBinding3>() {

    override fun inflateBinding(): DetailScreenBinding3 = DetailScreenBinding3.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_home_24_px_m

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen asks for the info again. A new observer
        // is also added each time, and LiveData drops it when the view is destroyed.
        viewModel.loadAdvocacyInfo()
        viewModel.advocacyInfo.observe(viewLifecycleOwner, ::observeInfo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.ff_attest), 5, R.color.toolbar_background)
        registerBackPressCallback { onCancelClick() }
        // Read once when the view is created, so later changes to inProgress do not enable or
        // disable the button again.
        viewModel.inProgress.let {
            if (it) binding.btnConfirm.setEnabledSelected(false)
            else binding.btnConfirm.setEnabledSelected(true)
        }
        binding.btnConfirm.setOnDebouncedClickListener { onAdvocacyClick() }
    }

    override fun handleRightClick() {
        findNavController().popBackStack()
        // Cleared after popping so the flag does not stay set once this screen leaves.
        viewModel.inProgress = false
    }

    private fun onInfoLoaded(response: AdvocacyInfoResponse) {
        binding.apply {
            footerText.setText(response.header)
            rcDescriptions.setupTextList(*response.descriptions.toTypedArray(), numbered = false, bulleted = false)
            rcConditions.setupTextList(*response.conditions.toTypedArray(), numbered = false, bulleted = true)
            rcLevels.setupTextList(*response.steps.toTypedArray(), numbered = true, bulleted = false)
            tvHelp.setOnDebouncedClickListener { onGuideClick(response) }

            // A missing URL for the current theme becomes an empty string, so loadImage always
            // gets a non-null value.
            val icon = if (binding.root.context.isDarkTheme()) {
                response.darkModeIconUrl ?: ""
            } else {
                response.lightModeIconUrl ?: ""
            }

            imgLogo.loadUrlImageWithCallback(icon)
        }
    }

    private fun observeInfo(response: AdvocacyInfoResponse) {
        onInfoLoaded(response)
    }

    private fun onCancelClick() {
        findNavController().popBackStack()
        viewModel.inProgress = false
    }

    private fun onGuideClick(response: AdvocacyInfoResponse) {
        activity?.openLink(response.guideUrl ?: "")
    }

    private fun onAdvocacyClick() {
        // Cleared before navigating so the flag is reset even when safeNavigate does not move.
        viewModel.inProgress = false
        val navDirections = AdvocacyMainDirections.actionAdvocacyInfoFragmentToAdvocacyMainFragment()
        findNavController().navigateSafely(navDirections)
    }

}
