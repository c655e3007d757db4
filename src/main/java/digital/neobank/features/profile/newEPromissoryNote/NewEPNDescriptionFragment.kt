package digital.neobank.features.profile.newEPromissoryNote

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.AnimatedDialogBinding
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setDebouncedClick
import digital.neobank.features.mainPage.navigateTo
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class NewEPNDescriptionFragment() : BaseFragment<EpnPromissoryNoteViewModel, AnimatedDialogBinding>() {
    private var rightIconRes = 0

    /**
     * Runs A0 on the nav controller as soon as content is ready.
     */
    override fun handleRightClick() {
        findNavController().A0()
    }

    override fun getRightIconRes() = rightIconRes

    override fun getLeftIconRes() = R.drawable.ic_info_button

    override fun inflateBinding() = AnimatedDialogBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar values 5 and toolbarColor are passed unchanged to setToolbar.
        setToolbar(getString(R.string.newEpnDescriptionTitle), 5, R.color.toolbarColor)

        // Click handlers are debounced so rapid taps trigger a single action; handler names do not
        // match the buttons they serve.
        binding.btnDigitalSignatureCertoficate.setDebouncedClick { onBackToHome() }
        binding.btnSanaCodeRegister.setDebouncedClick { onClearInput() }
        binding.guidLink.setDebouncedClick { onSecondaryToastClick() }
        binding.btnPromissoryNotesPurchase.setDebouncedClick { onShowInfoClick() }
    }

    private fun onShowInfoClick() {
        activity?.let {
            it.openLink(
                getString(R.string.epnInfoUrl)
            )
        }
    }

    private fun onSecondaryToastClick() {
        activity?.let {
            it.openLink(
                getString(R.string.epnSecondaryUrl)
            )
        }
    }


    /**
     * Stores an empty string through appSettings.setValue.
     */
    private fun onClearInput() {
        appSettings.setValue("")
    }

    private fun onBackToHome() {
        // Navigates using the epnNextStep action from this fragment's graph.
        navigateTo(findNavController(), R.id.epnNextStep)
    }
}
