/*
 * Lets the user supply a photo of a disability document during account opening, preview it, tick a
 * confirmation checkbox and upload it through the shared OpenAccountViewModel. On view creation it
 * clears the view model's document map, asks for the stored document URL and shows the image that
 * issueDateEvent delivers. Picking asks for camera permission, opens the evidence image picker
 * with request code 665, and onActivityResult stores the returned local path in the view model and
 * previews it. Submit uploads that stored path and observes bankListEvent; a success navigates on,
 * and an error for this document shows the retry layout.
 */
package digital.neobank.features.openAccount.otherDocument

import digital.neobank.R

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import digital.neobank.databinding.OpenAccountOtherDocumentPickDisabilityDocPhotoBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.loadUriImageWithSpinner
import digital.neobank.core.extentions.loadUrlImage
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType
import digital.neobank.features.openAccount.DOCUMENT_TYPE
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.openAccount.UpdateUserDocumentResponse
import digital.neobank.platform.BaseFragment
import java.io.File

class OpenAccountOtherDocumentPickDisabilityDocPhotoFragment :
    BaseFragment<OpenAccountViewModel, OpenAccountOtherDocumentPickDisabilityDocPhotoBinding>() {

    /**
     * Returned by getLeftIconRes; nothing in this class assigns it, so it stays 0.
     */
    private var themeRes = 0
    private val layoutRes = R.drawable.toolbar_icon

    private var pendingImagePath: String? = null

    override fun inflateBinding() = OpenAccountOtherDocumentPickDisabilityDocPhotoBinding.inflate(layoutInflater)
    override fun handleRightClick() {
        activity?.onBackPressed()
    }
    override fun getLeftIconRes(): Int = themeRes
    override fun getRightIconRes(): Int = layoutRes
    override fun handleLeftClick() {}

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty results return here, before the submit button state is recomputed.
        if (resultCode != Activity.RESULT_OK || data == null) return
        if (!data.hasExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")) return

        val path = data.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
        when (requestCode) {
            // request code passed to the image picker
            665 -> {
                // The path is stored under DOCUMENT_TYPE.DISABILITY_DOCUMENT, which is the key
                // handleActionClick and reloadDocument read back for upload.
                viewModel.putDocumentContent(DOCUMENT_TYPE.DISABILITY_DOCUMENT, path!!)
                setPreviewFromFile(path, binding.imgPickSignatureImage)
                updateImageState(path)
            }
        }
        // This runs for any request code that passes the checks above, because a new pick can
        // change whether isSubmitEnabled holds.
        binding.btnSubmitVerifySignature.setButtonEnabled(isSubmitEnabled())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.disabilityDocumentTitle),
            Gravity.RIGHT,
            R.color.toolbarColor
        )

        // Clearing first drops any paths left in the shared view model, so an earlier pick is not
        // uploaded from this screen.
        viewModel.clearDocumentContents()
        viewModel.loadDocumentUrl(DOCUMENT_TYPE.DISABILITY_DOCUMENT)
        // Removing old observers first keeps a recreated view from handling each event more than
        // once.
        viewModel.issueDateEvent.removeObservers(viewLifecycleOwner)
        viewModel.issueDateEvent.observe(
            viewLifecycleOwner,
            Observer { onDocumentLoaded(it) })
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.guidLink.setDebouncedClickListener { openGuideLink() }
        binding.checkBox.setOnCheckedChangeListener { button, checked ->
            updateSubmitState(button, checked)
        }
        binding.btnSubmitVerifySignature.setDebouncedClickListener { handleActionClick() }

        binding.btnPickSignatureImage.setDebouncedClickListener {
            // The action runs only when permission is granted. A denial does nothing.
            withCameraPermission { showImageSourceDialog() }
        }
        binding.btnEditSignatureImage.setDebouncedClickListener {
            withCameraPermission { showSignatureSourceDialog() }
        }
    }

    private fun openGuideLink() {
        requireActivity().openLink("https://bank.example/account-opening-guide?section=documents")
    }

    private fun updateSubmitState(button: CompoundButton, isChecked: Boolean) {
        binding.btnSubmitVerifySignature.setButtonEnabled(isSubmitEnabled())
    }

    private fun withCameraPermission(action: () -> Unit) {
        requestPermission(PermissionType.CAMERA_PHOTO) { granted ->
            if (granted) {
                action()
            }
        }
    }

    private fun showImageSourceDialog() {
        navigator.openEvidenceImagePicker(
            this,
            665,
            getString(R.string.pickDocumentImageTitle),
            getString(R.string.pickDisabilityDocumentImageHint),
            false
        )
    }

    /**
     * This is identical to showImageSourceDialog, and both use request code 665. So picking a
     * first image and editing it go through the same branch in onActivityResult.
     */
    private fun showSignatureSourceDialog() {
        navigator.openEvidenceImagePicker(
            this,
            665,
            getString(R.string.pickDocumentImageTitle),
            getString(R.string.pickDisabilityDocumentImageHint),
            false
        )
    }

    private fun showImagePreview() {
        binding.containerPickDeafCardImage.setVisible(true)
        binding.btnPickSignatureImage.setVisible(false)
        binding.iBtnEdit.setVisible(true)
    }

    /**
     * This is for a freshly picked local file: the path is wrapped as a file Uri. Both preview
     * loaders round corners by the imageRadius dimension.
     */
    private fun setPreviewFromFile(path: String?, imageView: ImageView) {
        if (path == null) return
        imageView.loadUriImageWithSpinner(
            Uri.fromFile(File(path)),
            resources.getDimension(R.dimen.imageRadius).toInt()
        )
    }

    /**
     * This is for the stored document: the path is passed as a URL string, not a file.
     */
    private fun loadPreviewFromPath(path: String?, imageView: ImageView) {
        if (path == null) return
        imageView.loadUrlImage(
            path,
            resources.getDimension(R.dimen.imageRadius).toInt()
        )
    }

    private fun handleActionClick() {
        // If nothing was picked, no upload starts, but the response observer below is still
        // registered.
        val path = viewModel.documentContents[DOCUMENT_TYPE.DISABILITY_DOCUMENT.toString()]
        if (path != null) {
            viewModel.uploadDocumentSecondary(path, DOCUMENT_TYPE.DISABILITY_DOCUMENT, true)
        }
        // Each click registers the observer again, so the old one is removed first to avoid
        // handling a response twice.
        viewModel.bankListEvent.removeObservers(viewLifecycleOwner)
        viewModel.bankListEvent.observe(viewLifecycleOwner, Observer { handleUpdateResponse(it) })
    }

    private fun onDocumentLoaded(path: String?) {
        binding.retryLayout.root.setVisible(false)
        loadPreviewFromPath(path, binding.imgPickSignatureImage)
        binding.btnSubmitVerifySignature.setButtonEnabled(isSubmitEnabled())
        updateImageState(path)
    }

    private fun handleUpdateResponse(response: UpdateUserDocumentResponse) {
        // Any value other than true, including null, leads to navigation.
        when (response.isError) {
            true -> handleDocumentError(response.documentType)
            else -> navigateToNextStep()
        }
    }

    private fun handleDocumentError(documentType: String?) {
        // Only errors for this document type reset the view. updateImageState(null) hides the
        // preview and shows both the pick button and the retry layout.
        if (documentType == DOCUMENT_TYPE.DISABILITY_DOCUMENT.toString()) {
            updateImageState(null)
        }
    }

    private fun navigateToNextStep() {
        view?.let {
            Navigation.findNavController(it)
                .navigateSafely(R.id.actionToOtherDocumentType)
        }
    }

    private fun updateImageState(path: String?) {
        // An empty path hides the preview but not the retry layout, because that check is path ==
        // null. For example, "" leaves retry hidden, while null shows it.
        val hasImage = !path.isNullOrEmpty()
        binding.containerPickDeafCardImage.setVisible(hasImage)
        binding.iBtnEdit.setVisible(hasImage)
        binding.btnPickSignatureImage.setVisible(!hasImage)
        binding.retryLayout.root.setVisible(path == null)
        // The listener is set again on every call. A tap re-uploads or reloads, depending on what
        // reloadDocument finds.
        binding.retryLayout.root.setOnClickListener { reloadDocument() }
    }

    // Re-uploads a locally picked file; otherwise loads the document again.
    private fun reloadDocument() {
        val documents: HashMap<String, String> = viewModel.documentContents
        val type = DOCUMENT_TYPE.DISABILITY_DOCUMENT
        val containsKey = documents.containsKey(type.toString())
        val path = viewModel.documentContents[type.toString()]
        if (containsKey && path != null && !path.startsWith("http")) {
            viewModel.uploadDocumentSecondary(path, type, true)
            return
        }
        viewModel.loadDocumentUrl(type)
    }

    /**
     * Submit needs both the ticked checkbox and a map entry keyed by
     * ChangeUserDocumentInfoType.DISABILITY_DOCUMENT's string. This is a different enum from the
     * DOCUMENT_TYPE key that onActivityResult writes.
     */
    private fun isSubmitEnabled(): Boolean {
        return binding.checkBox.isChecked &&
               viewModel.documentContents.containsKey(ChangeUserDocumentInfoType.DISABILITY_DOCUMENT.toString())
    }
}
