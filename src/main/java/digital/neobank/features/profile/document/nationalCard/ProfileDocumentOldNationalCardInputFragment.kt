/*
 * Collects the reference number of an old national card and starts a document change request with
 * it. onViewCreated reads the introType argument and sets up the input field. It wires each edit
 * to validation and the submit button to submitReference. Submitting calls the view model, then
 * observes its documentChangeRequestState, and a response with an id leads to the birth
 * certificate photo screen. The helper methods take the fragment as a parameter and reach the view
 * model and binding through it.
 */
package digital.neobank.features.profile.document.nationalCard

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.FragmentOldNationalCardInputBinding
import com.google.android.material.textfield.TextInputEditText
import digital.neobank.core.extentions.getNormalizedText
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.addTextChangeListener
import digital.neobank.features.myAccounts.ChangeUserDocumentType
import digital.neobank.features.myAccounts.InitializedNewRequestChangeUserDocumentResponse
import digital.neobank.features.openAccount.BirthCertificateType
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment

class ProfileDocumentOldNationalCardInputFragment :
    BaseFragment<ProfileViewModel, FragmentOldNationalCardInputBinding>() {

    override fun inflateBinding(): FragmentOldNationalCardInputBinding =
        FragmentOldNationalCardInputBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_toolbar_right
    override fun handleLeftClick() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.oldNationalCardTitle), Gravity.RIGHT, R.color.toolbar_background)

        // Null without arguments, and submitReference then does nothing.
        val changeUserDocumentType = arguments?.run {
            ProfileDocumentOldNationalCardInputFragmentArgs.fromBundle(this).introType
        }

        setupImeSubmit(requireViewBinding().etnOldNationalCardReference)

        applyTextAlignment()

        requireViewBinding().secondText.text = getString(R.string.oldNationalCardDescription)

        requireViewBinding().etnOldNationalCardReference.addTextChangeListener {
            applyReferenceValidation(this, it.toString())
        }

        requireViewBinding().btnSubmitOldNationalCardReference.setOnDebouncedClickListener {
            submitReference(changeUserDocumentType, this)
        }
    }

    private fun applyTextAlignment() {
        requireViewBinding().etnOldNationalCardReference.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
    }

    private fun setupImeSubmit(inputEditText: TextInputEditText) {
        inputEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        // Returns true only for the Done action so it counts as handled; other actions return
        // false and get default handling.
        inputEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard(inputEditText)
                // Shows an error only for 1 to 9 characters; an empty field or one of 10 or more
                // gets none, so 9 digits gives an error and 10 does not.
                if (inputEditText.text?.length in (1..9)) {
                    requireViewBinding().inputLayout.error = getString(R.string.invalidReferenceError)
                }
                true
            } else false
        }
    }

    private fun applyReferenceValidation(
        fragment: ProfileDocumentOldNationalCardInputFragment,
        text: String
    ) {
        // Every edit first clears any shown error, then enables the button only when the text
        // passes isValidReference.
        fragment.requireViewBinding().inputLayout.error = null
        fragment.requireViewBinding().btnSubmitOldNationalCardReference.setButtonEnabled(fragment.isValidReference(text))
    }

    /**
     * Only length is checked, so any 10 characters pass, for example 10 digits, while 9 fail.
     */
    private fun isValidReference(text: String): Boolean = text.length >= 10

    private fun submitReference(
        changeUserDocumentType: ChangeUserDocumentType?,
        fragment: ProfileDocumentOldNationalCardInputFragment
    ) {
        // Without a document type no request is sent and nothing is observed.
        changeUserDocumentType?.let {
            // The reference is sent normalized through getNormalizedText, together with the type
            // name as a string.
            fragment.viewModel.initializedNewRequestChangeUserDocument(
                changeUserDocumentType.name,
                fragment.requireViewBinding().etnOldNationalCardReference.getNormalizedText()
            )

            // Clearing observers before adding one keeps repeated clicks from stacking observers
            // that would each navigate.
            fragment.viewModel.documentChangeRequestState.removeObservers(
                fragment.viewLifecycleOwner
            )
            fragment.viewModel.documentChangeRequestState.observe(
                fragment.viewLifecycleOwner
            ) { response ->
                openBirthCertPhotoScreen(changeUserDocumentType, fragment, response)
            }
        }
    }

    private fun openBirthCertPhotoScreen(
        changeUserDocumentType: ChangeUserDocumentType?,
        fragment: ProfileDocumentOldNationalCardInputFragment,
        it: InitializedNewRequestChangeUserDocumentResponse
    ) {
        // The observer is dropped before navigating, so a later value of the request LiveData does
        // not navigate again from this screen.
        fragment.viewModel.documentChangeRequestState.removeObservers(fragment.viewLifecycleOwner)
        // A response without an id leaves the user on this screen with no message.
        if (it.id != null) {
            // The photo screen always receives BirthCertificateType.NEW, whatever document type
            // was chosen.
            val action =
                ProfileDocumentPickNationalCardPhotoFragmentDirections.actionToPickBirthCertPhoto(
                    it.id,
                    changeUserDocumentType,
                    BirthCertificateType.NEW
                )
            fragment.findNavController().navigate(action)
        }
    }

}
