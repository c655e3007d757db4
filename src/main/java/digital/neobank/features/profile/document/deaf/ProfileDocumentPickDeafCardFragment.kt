/*
 * Shows a picked photo of the user's disability document, gates submission on an agreement
 * checkbox, and uploads it under the documentId passed in the navigation arguments. The picked
 * image path lives in the view model's pickedDocumentImages map, keyed by the DISABILITY_DOCUMENT
 * type string. That lets showSavedDocument restore the preview when the view is recreated, and
 * lets isSubmitEnabled check that a photo exists. A capture goes from the camera permission, to
 * the evidence image picker, to onActivityResult, which stores the path, previews it and re-checks
 * the submit button. Submitting calls uploadDocument and then observes documentUploadState to
 * navigate to the step screen.
 */
package digital.neobank.features.profile.document.deaf

import digital.neobank.R

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.OpenAccountOtherDocumentPickDisabilityDocPhotoBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.loadUriImageHighPriority
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType
import digital.neobank.features.myAccounts.UploadDocumentChangeUserDocumentResponse
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment
import java.io.File
import pickargs.ProfileDocumentPickDeafCardFragmentArgs

class ProfileDocumentPickDeafCardFragment :
    BaseFragment<ProfileViewModel, OpenAccountOtherDocumentPickDisabilityDocPhotoBinding>() {

    private var leftIcon: Int = 0
    /**
     * Filled from the arguments in onViewCreated; while it is null, tapping submit does nothing.
     */
    private var documentId: String? = null
    private val rightIcon: Int = R.drawable.toolbar_right_icon

    override fun getLeftIconRes(): Int = leftIcon

    override fun getRightIconRes(): Int = rightIcon

    override fun handleLeftClick() {
    }

    override fun inflateBinding(): OpenAccountOtherDocumentPickDisabilityDocPhotoBinding = OpenAccountOtherDocumentPickDisabilityDocPhotoBinding.inflate(layoutInflater)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on an OK result that carries the path extra, so a cancelled pick keeps the
        // earlier image and button state.
        if (resultCode == Activity.RESULT_OK && data?.hasExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT") == true) {
            val selectedImagePath = data.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
            // Kept in the view model rather than in the fragment so that showSavedDocument and
            // isSubmitEnabled can read it.
            viewModel.pickedDocumentImages[ChangeUserDocumentInfoType.DISABILITY_DOCUMENT.toString()] = selectedImagePath!!
            loadImageFile(selectedImagePath, binding.imgPickSignatureImage)
            showImageState()
            // Re-checked here because the checkbox may already be ticked; ticked plus a new image
            // enables the button.
            binding.btnSubmitVerifySignature.setButtonEnabled(isSubmitEnabled())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.deafCardTitle), Gravity.RIGHT, R.color.toolbarColor)

        // Stays null when the fragment has no arguments bundle.
        documentId = arguments?.let {
            ProfileDocumentPickDeafCardFragmentArgs.fromBundle(it).documentId
        }

        // Restores a photo picked earlier before the listeners are attached.
        showSavedDocument()
        bindListeners()
    }

    private fun showSavedDocument() {
        // Skips loading and the view swap when nothing has been picked yet.
        if (viewModel.pickedDocumentImages.containsKey(ChangeUserDocumentInfoType.DISABILITY_DOCUMENT.toString())) {
            val imagePath = viewModel.pickedDocumentImages[ChangeUserDocumentInfoType.DISABILITY_DOCUMENT.toString()]
            loadImageFile(imagePath, binding.imgPickSignatureImage)
            showImageState()
        }
    }

    private fun loadImageFile(imagePath: String?, imageView: ImageView) {
        if (imagePath != null) {
            // The stored value is a local file path, so it is turned into a file URI for the image
            // loader.
            val uri = Uri.fromFile(File(imagePath))
            imageView.loadUriImageHighPriority(uri, resources.getDimension(R.dimen.documentImageSize).toInt())
        }
    }

    private fun bindListeners() {
        binding.guidLink.setDebouncedClickListener { openGuideLinkAction() }
        // Both callback arguments are ignored because isSubmitEnabled reads the checkbox state
        // directly.
        binding.checkBox.setOnCheckedChangeListener { _: CompoundButton, _: Boolean ->
            applyAgreementState()
        }
        binding.btnSubmitVerifySignature.setDebouncedClickListener { observeSubmissionAction() }
        binding.btnPickSignatureImage.setDebouncedClickListener { requestPhotoCaptureAction() }
        // The first pick and the edit icon run the same flow, and a new pick overwrites the stored
        // path.
        binding.iBtnEdit.setDebouncedClickListener { requestPhotoCaptureAction() }
    }

    private fun observeSubmissionAction() {
        documentId?.let { id ->
            viewModel.uploadDocument(id)
            // Earlier observers are cleared first so that repeated submits leave a single observer
            // calling navigateToDocumentStep.
            viewModel.documentUploadState.removeObservers(viewLifecycleOwner)
            viewModel.documentUploadState.observe(viewLifecycleOwner, ::navigateToDocumentStep)
        }
    }

    private fun openGuideLinkAction() {
        requireActivity().openLink("https://bank.example/account-opening-guide?section=documents")
    }

    private fun requestPhotoCaptureAction() {
        requestCameraPermission {
            showDocumentInfoDialogAction()
        }
    }

    private fun applyAgreementState() {
        binding.btnSubmitVerifySignature.setButtonEnabled(isSubmitEnabled())
    }

    private fun isSubmitEnabled(): Boolean {
        // Both conditions must hold: for example, an image with the box unticked keeps the button
        // disabled.
        return binding.checkBox.isChecked &&
            viewModel.pickedDocumentImages.containsKey(ChangeUserDocumentInfoType.DISABILITY_DOCUMENT.toString())
    }

    private fun showImageState() {
        with(binding) {
            // Swaps the pick button for the preview and the edit icon once an image exists.
            containerPickDeafCardImage.setVisible(true)
            btnPickSignatureImage.setVisible(false)
            iBtnEdit.setVisible(true)
        }
    }

    private fun showDocumentInfoDialogAction() {
        // onActivityResult does not compare the request code; it recognises the result only by its
        // extra.
        showDocumentInfoDialog(
            title = getString(R.string.documentDialogTitle),
            message = getString(R.string.documentDialogMessage),
            requestCode = 665
        )
    }

    private fun showDocumentInfoDialog(title: String, message: String, requestCode: Int) {
        navigator.openEvidenceImagePicker(this, requestCode, title, message, false)
    }

    private fun requestCameraPermission(callback: () -> Unit) {
        // The callback only runs once the permission has been granted
        requestPermission(PermissionType.CAMERA_PHOTO) { granted ->
            if (granted) {
                // When permission is denied, nothing happens and no picker opens.
                callback.invoke()
            }
        }
    }

    private fun navigateToDocumentStep(response: UploadDocumentChangeUserDocumentResponse) {
        // A response without a document type ends here, with no navigation.
        val documentType = response.documentType ?: return
        findNavController().navigate(
            PickDeafCardFragmentDirections
                .actionToStepScreen(documentType)
        )
    }

    override fun handleRightClick() {
        // The right toolbar icon acts as a back press.
        activity?.onBackPressed()
    }
}
