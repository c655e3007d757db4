/*
 * Shows the success screen after the guarantee is signed. The action button, labelled with the
 * confirm string, leaves through the navigate_to_home action. Back press and the right toolbar
 * icon instead pop the back stack down to homeFragment.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee.sign

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ScrollLottieBinding2
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.platform.BaseFragment

class NewEpnGuaranteeSignSuccessFragment : BaseFragment<EpnPromissoryNoteViewModel, ScrollLottieBinding2>() {

    override fun getLeftIconRes(): Int = navIconId
    override fun getRightIconRes(): Int = titleId

    private var navIconId = 0
    private val titleId = R.drawable.toolbar_right_icon


    override fun inflateBinding() = ScrollLottieBinding2.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.epnGuaranteeSignTitle), Gravity.RIGHT, R.color.toolbarColor)

        // Set up back press callback
        registerBackPressCallback {
            navigateBackToRootAction()
        }

        // The label is set here in code, so it replaces whatever text the shared layout defines.
        binding.actionButton.text = getString(R.string.confirm)
        binding.actionButton.setOnDebouncedClickListener {
            navigateToHomeAction()
        }
    }

    override fun handleRightClick() {
        navigateToRoot()
    }

    private fun navigateBackToRootAction() {
        navigateToRoot()
    }

    private fun navigateToHomeAction() {
        // Unlike back press, this goes through the navigation action id rather than popping
        // existing entries off the back stack.
        findNavController().navigateSafely(R.id.navigate_to_home)
    }

    private fun navigateToRoot() {
        // With inclusive set to false, homeFragment stays and becomes the visible screen.
        findNavController().popBackStack(R.id.homeFragment, false)
    }
}
