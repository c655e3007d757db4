/*
 * Lets the user supply a residence document image, either shown from the server or picked on the
 * device, and submits it before moving to the next document step. On view creation it clears the
 * view model's document contents and requests the remote document URL, which issueDateEvent then
 * passes to showRemoteDocument. Picking needs the camera-photo permission and opens the evidence
 * image picker. Its result in onActivityResult stores the path under the residence key and
 * previews it. Submitting needs the checkbox plus a stored path; it uploads that path and, on a
 * successful bankListEvent, goes to the disability step when the last refresh response still
 * requires it, else to the other-document step.
 */
package digital.neobank.features.openAccount.otherDocument

import digital.neobank.R

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.navigation.Navigation
import digital.neobank.databinding.OpenAccountOtherDocumentPickAddressPhotoBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.loadUriImageWithSpinner
import digital.neobank.core.extentions.loadUrlImage
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType
import digital.neobank.features.openAccount.DOCUMENT_TYPE
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.openAccount.RequiredExtraDocumentStepsType
import digital.neobank.platform.BaseFragment
import java.io.File

class OpenAccountOtherDocumentPickAddressPhotoFragment :
    BaseFragment<OpenAccountViewModel, OpenAccountOtherDocumentPickAddressPhotoBinding>() {
    private val menuResId: Int = 0

    private val themeResId: Int
        get() = R.style.openAccountTheme

    private fun initObservers() {}

    override fun getLeftIconRes(): Int = menuResId
    override fun getRightIconRes(): Int = R.drawable.toolbar_icon

    override fun inflateBinding() = OpenAccountOtherDocumentPickAddressPhotoBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.addressDocumentTitle), Gravity.RIGHT, R.color.toolbarBackground)

        // Clearing before loading starts the screen with nothing stored, so isSubmitAllowed is
        // false until a path is stored.
        viewModel.clearDocumentContents()
        viewModel.loadDocumentUrl(DOCUMENT_TYPE.RESIDENCE_DOCUMENT)

        // Drops any observer already bound to this lifecycle owner before adding one, so each
        // delivered path is handled once.
        viewModel.issueDateEvent.removeObservers(viewLifecycleOwner)
        viewModel.issueDateEvent.observe(viewLifecycleOwner) {
            showRemoteDocument(it)
        }

        setupListeners()
    }

    private fun setupListeners() {
        binding.guidLink.setDebouncedClickListener {
            openAccountGuideUrl()
        }

        // Recomputed on every toggle, so unchecking disables submit even when a document is
        // stored.
        binding.checkBox.setOnCheckedChangeListener { _, _ ->
            binding.btnSubmitAddressDocuments.setButtonEnabled(isSubmitAllowed())
        }

        binding.btnSubmitAddressDocuments.setDebouncedClickListener {
            loadResidenceDocument()
        }

        // Both pick and edit use request code 344, which onActivityResult matches, so a first pick
        // and a replacement are handled identically.
        binding.btnPickDocumentImage.setDebouncedClickListener {
            requestPhotoPermission {
                navigator.openEvidenceImagePicker(
                    this,
                    344,
                    resources.getString(R.string.pickDocumentImageTitle),
                    getString(R.string.pickAddressDocumentImageHint),
                    true
                )
            }
        }

        binding.btnEdit.setDebouncedClickListener {
            requestPhotoPermission {
                navigator.openEvidenceImagePicker(
                    this,
                    344,
                    resources.getString(R.string.pickDocumentImageTitle),
                    getString(R.string.pickAddressDocumentImageHint),
                    true
                )
            }
        }
    }

    private fun openAccountGuideUrl() {
        val guideUrl =
            "https://bank.example/account-opening-guide?section=documents"
        requireActivity().openLink(guideUrl)
    }


    // Re-sends a locally picked document, otherwise reloads it from the server
    private fun pickResidenceDocument() {
        val containsDocument =
            viewModel.documentContents.containsKey(DOCUMENT_TYPE.RESIDENCE_DOCUMENT.toString())
        val documentPath = viewModel.documentContents[DOCUMENT_TYPE.RESIDENCE_DOCUMENT.toString()]
        // Paths starting with "http" count as remote, so they trigger a reload rather than an
        // upload.
        if (containsDocument && documentPath != null && !documentPath.startsWith("http")) {
            viewModel.uploadDocumentSecondary(
                documentPath,
                DOCUMENT_TYPE.RESIDENCE_DOCUMENT,
                true
            )
        } else {
            viewModel.loadDocumentUrl(DOCUMENT_TYPE.RESIDENCE_DOCUMENT)
        }
    }

    /**
     * With no stored path the upload is skipped, but the observer is still attached.
     */
    private fun loadResidenceDocument() {
        viewModel.documentContents[DOCUMENT_TYPE.RESIDENCE_DOCUMENT.toString()]?.let {
            viewModel.uploadDocumentSecondary(
                it,
                DOCUMENT_TYPE.RESIDENCE_DOCUMENT,
                true
            )
        }
        viewModel.bankListEvent.removeObservers(viewLifecycleOwner)
        viewModel.bankListEvent.observe(viewLifecycleOwner) {
            // Navigation happens only on a non-error response, and errors are passed on with their
            // document type.
            if (it.isError) onDocumentError(it.documentType)
            else navigateToNextStep()

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, or results without the extra, are ignored entirely, including the
        // submit-button refresh.
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(
                "EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT"
            )
        ) {
            val imagePath = data.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
            if (requestCode == 344) {
                // Storing under the residence key is what lets isSubmitAllowed and
                // loadResidenceDocument find this path later.
                viewModel.putDocumentContent(DOCUMENT_TYPE.RESIDENCE_DOCUMENT, imagePath!!)
                displayLocalImage(imagePath, binding.imgDocumentImage)
                updateDocumentPreview(imagePath)
            }
            // Runs for any request code whose result carries the extra, not only 344.
            binding.btnSubmitAddressDocuments.setButtonEnabled(isSubmitAllowed())
        }
    }

    private fun onDocumentError(it: String?) {
        // Only an error tagged with the residence type resets the preview; other types leave the
        // screen unchanged.
        if (it == DOCUMENT_TYPE.RESIDENCE_DOCUMENT.toString())
            updateDocumentPreview(null)
    }

    private fun displayLocalImage(imagePath: String?, imageView: ImageView) {
        imagePath?.let {
            // Local paths become file URIs, whereas displayRemoteImage hands its string straight
            // to loadUrlImage.
            val uri = Uri.fromFile(File(it))
            imageView.loadUriImageWithSpinner(uri, resources.getDimension(R.dimen.imageRadius).toInt())
        }
    }

    private fun displayRemoteImage(imagePath: String?, imageView: ImageView) {
        imagePath?.let {
            imageView.loadUrlImage(it, resources.getDimension(R.dimen.imageRadius).toInt())
        }
    }

    private fun requestPhotoPermission(action: () -> Unit) {
        // A denied permission silently skips the action, so the picker never opens.
        requestPermission(PermissionType.CAMERA_PHOTO) { granted ->
            if (granted) action()
        }
    }

    /**
     * Both conditions are required; for example, a checked box with nothing stored keeps submit
     * disabled.
     */
    private fun isSubmitAllowed(): Boolean {
        return binding.checkBox.isChecked &&
                viewModel.documentContents.containsKey(ChangeUserDocumentInfoType.RESIDENCE_DOCUMENT.toString())
    }

    private fun showRemoteDocument(imagePath: String?) {
        // The summary is hidden here, but updateDocumentPreview at the end shows it again when the
        // path is null.
        binding.summary.root.setVisible(false)
        displayRemoteImage(imagePath, binding.imgDocumentImage)
        binding.btnSubmitAddressDocuments.setButtonEnabled(isSubmitAllowed())
        updateDocumentPreview(imagePath)
    }

    private fun navigateToNextStep() {
        // Once the view is destroyed, view is null and no navigation takes place.
        view?.let { currentView ->
            val lastResponse = viewModel.refreshEvent.value
            // The == true check treats a missing response or list as not requiring the disability
            // step, which leads to the other-document step.
            if (lastResponse?.requiredExtraDocumentSteps?.contains(
                    RequiredExtraDocumentStepsType.DISABILITY_DOCUMENT
                ) == true
            ) {
                Navigation.findNavController(currentView)
                    .navigateSafely(R.id.actionToSelectDisabilityDocumentType)
            } else {
                Navigation.findNavController(currentView)
                    .navigateSafely(R.id.actionToOtherDocumentType)
            }
        }
    }

    private fun updateDocumentPreview(imagePath: String?) {
        // For example, null gives hasImage false and shows the pick button and summary. "" also
        // gives hasImage false but hides the summary, and a real path shows the image and edit
        // button.
        val hasImage = imagePath?.isNotEmpty() == true

        with(binding) {
            containerDocumentImage.setVisible(hasImage)
            btnEdit.setVisible(hasImage)
            btnPickDocumentImage.setVisible(!hasImage)
            summary.root.setVisible(imagePath == null)

            // The summary is clickable only while visible, which is when the path is null, and the
            // click retries through pickResidenceDocument.
            summary.root.setOnClickListener {
                pickResidenceDocument()
            }
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }
}
