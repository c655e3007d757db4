package digital.neobank.features.profile.document.passport

import digital.neobank.R

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.DialogBinding
import digital.neobank.core.extentions.onSingleClick
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment
import nav.ProfileDocumentPassportFragmentArgs

class ProfileDocumentPassportFragment :
    BaseFragment<ProfileViewModel, DialogBinding>() {

    override fun handleLeftClick() {
        // no ops!
    }

    override val leftIconRes: Int
        get() = toolbarId

    private var toolbarId: Int = 0

    override val rightIconRes: Int
        get() = titleRes

    private val titleRes = R.string.toolbarRightIcon

    override fun inflateBinding()  = DialogBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.cancel_request_account_opening), 5, R.color.toolbarColor)

        // canInit is null when the fragment has no arguments, so every check compares it with true
        // and treats a missing value as false.
        val canInit = arguments?.let {
            ProfileDocumentPassportFragmentArgs.fromBundle(it)
        }?.canInit

        // Without canInit this button does nothing; no request is started and no feedback is
        // shown.
        binding.btnChangeDoc.onSingleClick {
            if (canInit == true) {
                viewModel.changeSejamTreeState("PASSPORT", null)
                // Old observers are removed before observing again, so repeated taps do not pile
                // up callbacks that would each navigate once per emission.
                viewModel.initDocumentLiveData().removeObservers(viewLifecycleOwner)
                viewModel.initDocumentLiveData().observe(viewLifecycleOwner, this::onInitializedDocument)
            }
        }
        binding.btnCurrentDoc.onSingleClick {
            // The current-document path is always reachable and passes canInit on as a plain
            // boolean, false when absent.
            findNavController().navigate(
                ProfileDocumentPassportFragmentDirections
                    .actionToPasswordInput(
                        "PASSPORT",
                        canInit == true
                    )
            )
        }
    }

    /**
     * changeSejamDocState runs on every emission, even when the response has no id and no
     * navigation follows.
     */
    private fun onInitializedDocument(it: InitializedNewRequestChangeUserDocumentResponse) {
        viewModel.changeSejamDocState()
        if (it.id != null) {
            findNavController().navigate(
                ProfileDocumentPassportFragmentDirections.actionToPickPassportPhoto(
                    it.id
                )
            )
        }
    }

    /**
     * Content-ready closes this screen by going back rather than navigating forward.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }
}
