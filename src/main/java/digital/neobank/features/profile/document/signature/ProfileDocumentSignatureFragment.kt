/*
 * Entry screen for changing the signature document. The change button is enabled only when the
 * canInit navigation argument is true. A click asks the view model to start a new "USER_SIGNATURE"
 * change request and observes documentChangeRequestState. The first emission with an id navigates
 * to the photo screen, carrying that id as requestId.
 */
package digital.neobank.features.profile.document.signature

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.FragmentProfileDocumentKindBinding
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment
import signature.SignatureFragmentArgs

class ProfileDocumentSignatureFragment :
    BaseFragment<ProfileViewModel, FragmentProfileDocumentKindBinding>() {

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_back

    override fun handleLeftClick() {
    }

    override fun inflateBinding(): FragmentProfileDocumentKindBinding =
        FragmentProfileDocumentKindBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.signature_title), Gravity.RIGHT, R.color.color_white)

        // This is null when the fragment has no arguments, and the check below treats null like
        // false, so the button stays disabled.
        val enabled = arguments?.let()
        {
            SignatureFragmentArgs.fromBundle(
                it
            ).canInit
        }

        binding.btnChangeDoc setEnabledSelected (enabled == true)

        binding.btnChangeDoc.setOnSafeClick {
            observeSubmitStatus()
        }

    }

    /**
     * The request is started before observing, and earlier observers are removed first so that
     * repeated clicks don't stack navigations.
     */
    private fun observeSubmitStatus() {
        viewModel.initializedNewRequestChangeUserDocument("USER_SIGNATURE", null)
        viewModel.documentChangeRequestState.removeObservers(viewLifecycleOwner)
        viewModel.documentChangeRequestState.observe(viewLifecycleOwner) {
            openSignaturePhotoScreen(it)
        }
    }

    private fun openSignaturePhotoScreen(it: InitializedNewRequestChangeUserDocumentResponse) {
        // The observer is detached on the first emission, so the same response can't trigger a
        // second navigation.
        viewModel.documentChangeRequestState.removeObservers(viewLifecycleOwner)
        // With a null id the screen stays put, and because the observer is already gone, the user
        // must click again to retry.
        if (it.id == null) return
        findNavController().navigate(
            ProfileDocumentSignatureDirections
                .withRequestId(it.id)
        )
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

}
