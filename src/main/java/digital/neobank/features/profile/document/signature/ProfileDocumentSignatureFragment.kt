package digital.neobank.features.profile.document.signature

import digital.neobank.R

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.ScrollButtonImageBinding
import digital.neobank.core.extentions.setEnabledState
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment
import navigation.ProfileDocumentSignatureFragmentArgs

class ProfileDocumentSignatureFragment :
    BaseFragment<ProfileViewModel, ScrollButtonImageBinding>() {

    override val leftIconRes: Int = 0
    override val rightIconRes: Int = R.drawable.ic_back_black

    override fun handleLeftClick() {
    }

    override fun inflateBinding(): ScrollButtonImageBinding =
        ScrollButtonImageBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.signature_title), 5, R.color.color_white)

        // Without arguments this is null, and the comparison below then leaves the button
        // disabled.
        val enabled = arguments?.let()
        {
            ProfileDocumentSignatureFragmentArgs.fromBundle(
                it
            ).enabled
        }

        binding.btnChangeDoc setEnabledState (enabled == true)

        binding.btnChangeDoc.setOnSafeClick {
            observeSubmitStatus()
        }

    }

    private fun observeSubmitStatus() {
        // The change request is sent first. Its response arrives later through
        // submitStatusLiveData.
        viewModel.requestDocumentChange("USER_SIGNATURE", null)
        // Old observers are removed so repeated taps do not register duplicate navigation
        // handlers.
        viewModel.submitStatusLiveData().removeObservers(viewLifecycleOwner)
        viewModel.submitStatusLiveData().observe(viewLifecycleOwner) {
            openSignaturePhotoScreen(it)
        }
    }

    private fun openSignaturePhotoScreen(it: InitializedNewRequestChangeUserDocumentResponse) {
        // The pending state is cleared before the id check, so it is reset even when no id came
        // back.
        viewModel.resetPendingState()
        // Without an id the pick screen cannot be opened, so the user stays here.
        if (it.id == null) return
        findNavController().navigate(
            ProfileDocumentSignatureDirections
                .actionProfileDocumentSignatureScreenToProfileDocumentPickSignaturePhotoScreen(it.id)
        )
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

}
