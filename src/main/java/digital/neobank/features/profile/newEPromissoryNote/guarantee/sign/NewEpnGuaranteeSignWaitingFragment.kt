package digital.neobank.features.profile.newEPromissoryNote.guarantee.sign

import digital.neobank.R

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.resources2.ResourceIds
import app.resources2.ResourceIds2
import app.resources2.ResourceIds4
import app.ui.binding.LottieTextBinding3
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.profile.newEPromissoryNote.EpnPromissoryNoteViewModel
import digital.neobank.platform.BaseFragment

class NewEpnGuaranteeSignWaitingFragment : BaseFragment<EpnPromissoryNoteViewModel, LottieTextBinding3>() {

    override val leftIconRes: Int get() = navIconId
    override val rightIconRes: Int get() = titleId
    private var navIconId = 0
    private val titleId = ResourceIds.toolbarRightIcon


    override fun inflateBinding() = LottieTextBinding3.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(ResourceIds4.epnGuaranteeSignTitle), 5, R.color.toolbarColor)

        // Set up back press callback
        registerBackPressCallback {
            navigateToRootAction()
        }

        // Enable the button and set its label
        binding.btnAction.apply {
            // The button is always enabled here and needs no validation.
            setButtonEnabled(this, true)
            text = getString(ResourceIds4.waitingButtonText)
            setOnDebouncedClickListener { navigateToNextStep() }
        }
    }

    override fun onContentReady() {
        navigateToRoot()
    }

    private fun navigateToNextStep() {
        // This pops back to the existing sign fragment without creating a new one, so its status
        // collector picks up again on the same back stack entry; false keeps that fragment.
        findNavController().popBackStack(ResourceIds2.newEpnGuaranteeSignFragment, false)
    }

    private fun navigateToRootAction() {
        navigateToRoot()
    }


    private fun navigateToRoot() {
        // With false, the loading screen stays and every screen above it is removed.
        findNavController().popBackStack(ResourceIds2.newEpnPromissoryLoadingFragment, false)
    }
}
