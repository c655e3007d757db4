/*
 * Shows two choices for the passport: start a new document change request, or open the current
 * document. The canInit navigation argument controls both paths. The change button calls the view
 * model only when canInit is true, and the current-document button passes canInit on to the next
 * screen. Starting a request calls initializedNewRequestChangeUserDocument and then observes
 * documentChangeRequestState. onInitializedDocument then moves to the photo-pick screen with the
 * returned id.
 */
package digital.neobank.features.profile.document.passport

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.FragmentProfileDocumentKindBinding as DialogBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener as onSingleClick
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment
import profile.passport.nav.PassportFragmentArgs as ProfileDocumentPassportFragmentArgs
import digital.neobank.features.profile.document.passport.ProfileDocumentPassportDirections as ProfileDocumentPassportFragmentDirections

class ProfileDocumentPassportFragment :
    BaseFragment<ProfileViewModel, DialogBinding>() {

    override fun handleLeftClick() {
        // no ops!
    }

    /**
     * toolbarId is never assigned here, so the left icon resource stays 0.
     */
    override fun getLeftIconRes(): Int = toolbarId

    private var toolbarId: Int = 0

    override fun getRightIconRes(): Int = titleRes

    private val titleRes = R.drawable.ic_back

    override fun inflateBinding()  = DialogBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.cancel_request_account_opening), Gravity.RIGHT, R.color.toolbarColor)

        // canInit is null when the fragment has no arguments; every check below uses == true, so
        // null acts like false.
        val canInit = arguments?.let {
            ProfileDocumentPassportFragmentArgs.fromBundle(it)
        }?.canInit

        binding.btnChangeDoc.onSingleClick {
            if (canInit == true) {
                viewModel.initializedNewRequestChangeUserDocument("PASSPORT", null)
                // Clearing earlier observers before observing again keeps a single observer
                // attached, even after repeated taps.
                viewModel.documentChangeRequestState.removeObservers(viewLifecycleOwner)
                viewModel.documentChangeRequestState.observe(viewLifecycleOwner, this::onInitializedDocument)
            }
        }
        binding.btnCurrentDoc.onSingleClick {
            // canInit == true turns a missing argument into false before it is passed on as the
            // second argument.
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
     * The observer is removed on every emission, even when the response has no id and no
     * navigation follows.
     */
    private fun onInitializedDocument(it: InitializedNewRequestChangeUserDocumentResponse) {
        viewModel.documentChangeRequestState.removeObservers(viewLifecycleOwner)
        if (it.id != null) {
            findNavController().navigate(
                ProfileDocumentPassportFragmentDirections.actionToPickPassportPhoto(
                    it.id
                )
            )
        }
    }

    override fun handleRightClick() {
        // The right icon is the back drawable, so tapping it acts like the system back action.
        activity?.onBackPressed()
    }
}
