/*
 * Shows the advocacy info screen: on each start it asks the view model to load the info and
 * observes it, filling a header, three option lists, a theme-matched icon and a guide link. The
 * action button's enabled state comes from the view model's in-progress flag. The home icon and
 * back press pop the back stack, and the action button goes to the main advocacy destination; all
 * three paths clear the in-progress flag.
 */
package digital.neobank.features.advocacy

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.DetailScreenBinding3
import digital.neobank.core.extentions.isDarkTheme
import digital.neobank.core.extentions.loadUrlImageWithCallback
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setupOptionList
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment

class AdvocacyInfoFragment : BaseFragment<AdvocacyViewModel, DetailScreenBinding3>() {

    override fun inflateBinding(): DetailScreenBinding3 = DetailScreenBinding3.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_home_24_px_m

    override fun onStart() {
        super.onStart()
        // Loading and observing both run on every start, so coming back to the screen requests the
        // info again.
        viewModel.loadAdvocacyInfo()
        viewModel.getAdvocacyInfo().observe(viewLifecycleOwner, ::observeInfo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.ff_attest), Gravity.RIGHT, R.color.toolbar_background)
        registerBackPressCallback { onCancelClick() }
        // The flag is read once, not observed, so later changes to it leave the button's state as
        // set here.
        viewModel.getInProgress().let {
            if (it) binding.actionButton.setEnabledSelected(false)
            else binding.actionButton.setEnabledSelected(true)
        }
        binding.actionButton.setOnDebouncedClickListener { onAdvocacyClick() }
    }

    override fun handleRightClick() {
        findNavController().popBackStack()
        viewModel.setInProgress(false)
    }

    private fun onInfoLoaded(response: AdvocacyInfoResponse) {
        binding.apply {
            footerText.setText(response.header)
            // setupOptionList's two flags are its list binder's numbered and bulleted.
            firstList.setupOptionList(arrayOf(*response.descriptions.toTypedArray()), false, false)
            secondList.setupOptionList(arrayOf(*response.conditions.toTypedArray()), false, true)
            thirdList.setupOptionList(arrayOf(*response.steps.toTypedArray()), true, false)
            detailText.setOnDebouncedClickListener { onGuideClick(response) }

            // A missing URL for the current theme becomes an empty string before loading.
            val icon = if (binding.root.context.isDarkTheme()) {
                response.darkModeIconUrl ?: ""
            } else {
                response.lightModeIconUrl ?: ""
            }

            iconImage.loadUrlImageWithCallback(icon)
        }
    }

    private fun observeInfo(response: AdvocacyInfoResponse) {
        onInfoLoaded(response)
    }

    private fun onCancelClick() {
        findNavController().popBackStack()
        viewModel.setInProgress(false)
    }

    private fun onGuideClick(response: AdvocacyInfoResponse) {
        // A null guide URL is passed as an empty string; when the fragment is detached, activity
        // is null and nothing opens.
        activity?.openLink(response.guideUrl ?: "")
    }

    private fun onAdvocacyClick() {
        viewModel.setInProgress(false)
        val navDirections = AdvocacyMainDirections.mainAction()
        findNavController().navigateSafely(navDirections)
    }

}
