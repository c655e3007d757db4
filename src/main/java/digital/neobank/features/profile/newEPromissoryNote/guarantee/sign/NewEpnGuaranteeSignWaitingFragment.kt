/*
 * Shows a waiting screen with an enabled button. The button pops back to
 * newEpnGuaranteeSignFragment so that fragment can resume its status collection. Back press and
 * the right toolbar icon pop to homeFragment instead. The screen reads and keeps no state of its
 * own beyond the shared view model it is bound to.
 */
package digital.neobank.features.profile.newEPromissoryNote.guarantee.sign

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.LottieTextBinding3
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.platform.BaseFragment

class NewEpnGuaranteeSignWaitingFragment : BaseFragment<EpnPromissoryNoteViewModel, LottieTextBinding3>() {

    override fun getLeftIconRes(): Int = navIconId
    override fun getRightIconRes(): Int = titleId
    private var navIconId = 0
    private val titleId = R.drawable.toolbar_right_icon


    override fun inflateBinding() = LottieTextBinding3.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.epnGuaranteeSignTitle), Gravity.RIGHT, R.color.toolbarColor)

        // Set up back press callback
        registerBackPressCallback {
            navigateToRootAction()
        }

        // Enable the button and set its label
        binding.button.apply {
            // The button is enabled explicitly so it can be tapped as soon as the screen opens.
            setButtonEnabled(true)
            text = getString(R.string.waitingButtonText)
            setOnDebouncedClickListener { navigateToNextStep() }
        }
    }

    override fun handleRightClick() {
        navigateToRoot()
    }

    private fun navigateToNextStep() {
        // With inclusive set to false, the sign fragment stays and becomes the top screen, while
        // this screen and anything above the sign fragment are removed. When its view is
        // recreated, onViewCreated starts a new status collector. If that fragment is not on the
        // back stack, nothing is popped.
        findNavController().popBackStack(R.id.newEpnGuaranteeSignFragment, false)
    }

    private fun navigateToRootAction() {
        navigateToRoot()
    }


    private fun navigateToRoot() {
        // Every screen above homeFragment is removed, and home itself is kept.
        findNavController().popBackStack(R.id.homeFragment, false)
    }
}
