/*
 * Asks the user to confirm uploading the document type held in the shared ProfileViewModel,
 * titling the screen and both texts with that document's title. Pressing the button moves on to
 * the password input screen, passing the picked document's type and the canInit flag read from
 * this screen's navigation arguments.
 */
package digital.neobank.features.profile.document.drugStore

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.DialogScrollBinding
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class ProfileDocumentConfirmUploadDrugStoreFragment :
    BaseFragment<ProfileViewModel, DialogScrollBinding>() {

    /**
     * Null until onViewCreated reads the navigation arguments, and stays null when the fragment
     * has no arguments, which keeps the button from navigating.
     */
    private var canInit: Boolean? = null

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.ic_right_icon

    override fun inflateBinding() = DialogScrollBinding.inflate(layoutInflater)

    /**
     * The right toolbar icon goes back to the previous destination.
     */
    override fun handleRightClick() {
        findNavController().navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Falls back to an empty title when no document is picked, so the toolbar and both strings
        // still format.
        val documentType = viewModel.pickedDocument?.title ?: ""
        setToolbar(
            documentType,
            Gravity.RIGHT,
            R.color.colorNeutral,
        )

        // Generated Safe Args class; fromBundle parses the argument bundle into the typed canInit
        // value.
        canInit = arguments?.let { ProfileDocumentConfirmUploadDrugStoreFragmentArgs.fromBundle(it).canInit }

        binding.subtitle.text = getString(R.string.do_you_confirm_uploading_your_id_msg, documentType)
        binding.title.text = getString(R.string.confirm_uploading_id_msg, documentType)

        // The debounced listener keeps rapid taps from starting the navigation more than once.
        binding.button.setDebouncedClickListener(action = { passwordInputSelected() })

    }

    private fun observeDocumentType() {
        val documentType = viewModel.pickedDocument?.type
        viewModel.initializedNewRequestChangeUserDocument(documentType.toString(), null)
        viewModel.documentChangeRequestState.observe(viewLifecycleOwner) { uploadResponse(it) }
    }

    private fun uploadResponse(response: InitializedNewRequestChangeUserDocumentResponse) {
        viewModel.documentChangeRequestState.removeObservers(viewLifecycleOwner)
        if (response.id != null) {
            viewModel.setSelectedDocumentId(response.id)
            findNavController().navigateSafely(
                resId = R.id.action_to_uploadDocuments,
            )
        }
    }

    private fun passwordInputSelected() {
        val type = viewModel.pickedDocument?.type
        // Both the picked type and canInit must be known before the navigation action can be
        // built, so a missing value makes the tap do nothing.
        if (type != null && canInit != null) {
            val action =
                ProfileDocumentConfirmUploadDrugStoreFragmentDirections.actionToPasswordInputScreen(
                    type,
                    canInit!!
                )
            findNavController().navigateSafely(
                action,
            )

        }
    }

}
