/*
 * Handles the passport-photo step of account opening. A camera picker result, or a document
 * address pushed on issueDateEvent, is shown as a preview. A picked file's path is stored in the
 * view model's documentContents under the passport key. Save is enabled only while the agreement
 * box is checked and a passport entry exists. Saving uploads the stored entry and watches
 * bankListEvent. On success it moves to the residence, disability or generic next step, chosen
 * from the last open-account response. On failure it resets the preview. Each time the view is
 * created, stored contents are cleared and the passport address is requested again.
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
import androidx.navigation.Navigation
import app.ui.binding.ProfileBinding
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
import digital.neobank.features.openAccount.GetLastOpenAccountResponse
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.openAccount.RequiredExtraDocumentStepsType
import digital.neobank.features.openAccount.UpdateUserDocumentResponse
import digital.neobank.platform.BaseFragment
import java.io.File

/**
 * Binds to ProfileBinding and works entirely through the shared OpenAccountViewModel, so document
 * state outlives this screen's view.
 */
class OpenAccountPickPassportPhotoFragment :
    BaseFragment<OpenAccountViewModel, ProfileBinding>() {

    /**
     * Left toolbar icon resource, returned by getLeftIconRes.
     */
    private var titleRes = 0
    /**
     * Drawable returned as the right toolbar icon.
     */
    private val layoutId = R.drawable.toolbar_icon

    // region Activity Results
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results carrying the address extra are handled; a cancelled picker leaves the
        // preview and stored contents as they were.
        if (resultCode == Activity.RESULT_OK && data?.hasExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT") == true) {

            val imageAddress = data.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")

            // The content is stored before isSubmitEnabled runs below, since that check reads
            // documentContents.
            this.viewModel.putDocumentContent(DOCUMENT_TYPE.PASSPORT, imageAddress!!)
            this.showImageFile(imageAddress, binding.avatarImage)
            this.updatePassportImageView(imageAddress)
            binding.saveButton.setButtonEnabled(isSubmitEnabled())
        }
    }
    // endregion

    // region Utility Methods
    private fun showImageFile(imageFilePath: String?, imageView: ImageView) {
        // A null path leaves whatever the image view already shows.
        if (imageFilePath != null) {
            imageView
                .loadUriImageWithSpinner(
                    Uri.fromFile(File(imageFilePath)),
                    resources.getDimension(R.dimen.imageRadius).toInt()
                )
        }
    }

    private fun loadImageInto(imageUrl: String?, imageView: ImageView) {
        if (imageUrl != null) {
            imageView.loadUrlImage(
                imageUrl,
                resources.getDimension(R.dimen.imageRadius).toInt()
            )
        }
    }

    /**
     * The picker callback runs only when the camera permission is granted; a denial does nothing.
     */
    private fun pickPhotoWithCamera(navigate: () -> Unit) {
        this.requestPermission(PermissionType.CAMERA_PHOTO) { granted ->
            if (granted) {
                navigate()
            }
        }
    }

    /**
     * Both parts must hold. For example, a checked box with no passport entry in documentContents
     * gives false.
     */
    private fun isSubmitEnabled(): Boolean {
        return binding.agreeCheckBox.isChecked &&
                this.viewModel.documentContents.containsKey(ChangeUserDocumentInfoType.PASSPORT.toString())
    }

    // endregion

    // region Flow Navigation
    private fun navigateToNextDocumentStep() {
        this.view?.let { view ->

            val res = (this.viewModel.refreshEvent.value as GetLastOpenAccountResponse?)
            val requiredQROCRTypes = res?.requiredExtraDocumentSteps

            if (requiredQROCRTypes != null) {
                // Residence is checked first, so a list containing both residence and disability
                // steps goes to the residence screen; each branch returns so only one navigation
                // happens.
                when {
                    requiredQROCRTypes.contains(RequiredExtraDocumentStepsType.RESIDENCE_DOCUMENT) -> {
                        val action = R.id.actionToResidenceDocument
                        Navigation.findNavController(view).navigateSafely(action)
                        return
                    }
                    requiredQROCRTypes.contains(RequiredExtraDocumentStepsType.DISABILITY_DOCUMENT) -> {
                        val action = R.id.actionToDisabilityDocument
                        Navigation.findNavController(view).navigateSafely(action)
                        return
                    }
                }
            }

            // Reached when no response or step list exists, or when the list has neither extra
            // step.
            val action = R.id.actionToNextStep

            Navigation.findNavController(view).navigateSafely(
                action
            )
        }
    }
    // endregion

    // region Event Handlers
    private fun onPassportUploadFailed(documentType: String?) {
        // Failures reported for other document types are ignored here.
        if (documentType == DOCUMENT_TYPE.PASSPORT.toString()) {
            updatePassportImageView(null)
        }
    }

    private fun updatePassportImageView(imageAddress: String?) {
        // Only a non-empty string counts as an image. For null, the action row and partial layout
        // show. For "", the action row shows but the partial layout stays hidden.
        val hasImage = imageAddress?.isNotEmpty() == true
        binding.cardView.setVisible(hasImage)
        binding.actionRow.setVisible(!hasImage)
        // INVISIBLE rather than hidden, so the icon keeps its place in the layout while no image
        // is shown.
        binding.iconRight.visibility = if (hasImage) View.VISIBLE else View.INVISIBLE
        binding.partialLayout.root.setVisible(imageAddress == null)
        // The listener is set again on every call, replacing the previous one.
        binding.partialLayout.root.setOnClickListener { onPassportClick(it) }
    }

    private fun setupClickListeners() {
        with(binding) {
            footerText.setDebouncedClickListener { openAccountGuide() }
            agreeCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                onPassportCheckChanged(buttonView, isChecked)
            }
            saveButton.setDebouncedClickListener { loadPassportDocument() }
            actionRow.setDebouncedClickListener {
                pickPhotoWithCamera {
                    // The chosen image returns through onActivityResult with request code 665,
                    // where it is stored and previewed.
                    this@OpenAccountPickPassportPhotoFragment.navigator.openEvidenceImagePicker(
                        this@OpenAccountPickPassportPhotoFragment,
                        665,
                        this@OpenAccountPickPassportPhotoFragment.resources.getString(R.string.pickPassportTitle),
                        this@OpenAccountPickPassportPhotoFragment.getString(R.string.pickPassportDescription),
                        true
                    )
                }
            }
            iconRight.setDebouncedClickListener {
                pickPhotoWithCamera {
                    this@OpenAccountPickPassportPhotoFragment.navigator.openEvidenceImagePicker(
                        this@OpenAccountPickPassportPhotoFragment,
                        665,
                        this@OpenAccountPickPassportPhotoFragment.resources.getString(R.string.pickPassportTitle),
                        this@OpenAccountPickPassportPhotoFragment.getString(R.string.pickPassportDescription),
                        true
                    )
                }
            }
        }
    }

    private fun openAccountGuide() {
        requireActivity().openLink("https://docs.example/account-opening-guide?section=documents")
    }

    private fun onPassportCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Re-evaluated on every toggle, so unchecking disables save even when a passport is
        // stored.
        binding.saveButton.setButtonEnabled(isSubmitEnabled())
    }

    private fun onPassportClick(view: View) {
        val hasDocument = this.viewModel.documentContents.containsKey(DOCUMENT_TYPE.PASSPORT.toString())
        val documentUrl = this.viewModel.documentContents[DOCUMENT_TYPE.PASSPORT.toString()]
        // A locally picked file is uploaded again; otherwise the stored document is reloaded
        if (hasDocument && documentUrl != null && !documentUrl.startsWith("http")) {
            this.viewModel.uploadDocumentSecondary(documentUrl, DOCUMENT_TYPE.PASSPORT, true)
        } else {
            this.viewModel.loadDocumentUrl(DOCUMENT_TYPE.PASSPORT)
        }
    }

    private fun loadPassportDocument() {
        // With no passport entry nothing is uploaded, but the response observer below is still
        // attached.
        this.viewModel.documentContents[DOCUMENT_TYPE.PASSPORT.toString()]?.let { documentUrl ->
            this.viewModel.uploadDocumentSecondary(documentUrl, DOCUMENT_TYPE.PASSPORT, true)
        }
        // Removing first keeps repeated save taps from stacking observers that would each call
        // onUpdateResponse.
        this.viewModel.bankListEvent.removeObservers(viewLifecycleOwner)
        this.viewModel.bankListEvent.observe(viewLifecycleOwner) { response -> onUpdateResponse(response) }
    }

    private fun onPassportDocumentLoaded(imageAddress: String?) {
        // Hidden up front; updatePassportImageView below shows it again if the address is null.
        binding.partialLayout.root.setVisible(false)
        loadImageInto(imageAddress, binding.avatarImage)
        binding.saveButton.setButtonEnabled(isSubmitEnabled())
        updatePassportImageView(imageAddress)
    }

    private fun onUpdateResponse(response: UpdateUserDocumentResponse) {
        // An error resets the preview only when its document type is the passport; success always
        // advances.
        if (response.isError) {
            onPassportUploadFailed(response.documentType)
        } else {
            navigateToNextDocumentStep()
        }
    }
    // endregion

    // region BaseFragment Implementation
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setToolbar(
            this.getString(R.string.passportPhotoTitle),
            Gravity.RIGHT,
            R.color.toolbarColor
        )
        // Contents start empty here, so save stays disabled until a picked file puts a passport
        // entry back into documentContents.
        this.viewModel.clearDocumentContents()
        this.viewModel.loadDocumentUrl(DOCUMENT_TYPE.PASSPORT)
        // Same remove-then-observe pattern as for bankListEvent, so re-created views do not add
        // duplicate observers.
        this.viewModel.issueDateEvent.removeObservers(viewLifecycleOwner)
        this.viewModel.issueDateEvent.observe(viewLifecycleOwner) { imageAddress -> onPassportDocumentLoaded(imageAddress) }
        this.setupClickListeners()
    }

    override fun getLeftIconRes() = titleRes
    override fun getRightIconRes() = layoutId
    override fun inflateBinding(): ProfileBinding = ProfileBinding.inflate(layoutInflater)
    override fun handleRightClick() {}
    /**
     * Back is delegated to the host activity; the right toolbar icon has no action.
     */
    override fun handleLeftClick() {
        activity?.onBackPressed()
    }

    // endregion
}
