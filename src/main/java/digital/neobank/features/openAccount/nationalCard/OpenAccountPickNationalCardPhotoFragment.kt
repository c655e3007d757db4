/*
 * Lets the user supply photos of the front and back of the national card, preview them, upload
 * them and then move to the next onboarding step. onViewCreated empties
 * viewModel.documentContents, asks the view model for any existing URLs, and observes
 * frontImageState (front) and issueDateEvent (back) to show them. The pick and edit buttons
 * request camera permission and open the evidence picker; onActivityResult stores the returned
 * local path in documentContents and previews it. Submit uploads the stored entries, then observes
 * bankListEvent and configurationEvent: an error resets that side, and success navigates once both
 * sides look uploaded.
 */
package digital.neobank.features.openAccount.nationalCard

import digital.neobank.R

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.navigation.findNavController
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.loadUriImageWithSpinner
import digital.neobank.core.extentions.loadUrlImage
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.databinding.OpenAccountPickNationalCardPhotoBinding
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.DOCUMENT_TYPE
import digital.neobank.features.openAccount.DisabilityType
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.openAccount.UpdateUserDocumentResponse
import digital.neobank.platform.BaseFragment
import java.io.File

class OpenAccountPickNationalCardPhotoFragment :
    BaseFragment<OpenAccountViewModel, OpenAccountPickNationalCardPhotoBinding>() {

    /**
     * Handles a remotely loaded front image. The front retry row is hidden first, but
     * updateFrontCardView shows it again when filePath is null, so a null result leaves only the
     * retry row and the pick button visible.
     */
    private fun showFrontCardPhoto(filePath: String?) {
        binding.secondItem.root.setVisible(false)
        showPhoto(filePath, binding.imgPickFrontNationalCardImage)
        enableSubmitButton()
        updateFrontCardView(filePath)
    }

    /**
     * Same as showFrontCardPhoto but for the back side, which uses firstItem as its retry row.
     */
    private fun showBackCardPhoto(filePath: String?) {
        binding.firstItem.root.setVisible(false)
        showPhoto(filePath, binding.imgPickBackNationalCardImage)
        enableSubmitButton()
        updateBackCardView(filePath)
    }

    /**
     * Checks the steps in a fixed order: signature, then selfie photo, then selfie video (deaf or
     * regular), else the default next step. If the view is already gone, view?.run makes this do
     * nothing.
     */
    private fun navigateToNextStep() {
        view?.run {
            when {
                viewModel.refreshEvent.value?.signaturePhotoStepEnabled == true ->
                    findNavController().navigateSafely(R.id.actionToSignaturePhoto)

                viewModel.refreshEvent.value?.selfiePhotoStepEnabled == true ||
                        viewModel.refreshEvent.value?.selfieVideoStepEnabled == true -> when (viewModel.refreshEvent.value?.selfiePhotoStepEnabled) {
                    true -> findNavController().navigateSafely(R.id.actionToSelfiePhoto)
                    else -> when (viewModel.refreshEvent.value?.userDisabilityType) {
                        DisabilityType.DEAF -> findNavController().navigateSafely(R.id.actionToDeafSelfieVideo)
                        else -> findNavController().navigateSafely(R.id.actionToSelfieVideo)
                    }
                }

                else -> findNavController().navigateSafely(R.id.actionToNextStep)
            }
        }
    }

    /**
     * The side has three states: null shows the retry row and pick button; an empty string shows
     * only the pick button; a non-empty path shows the preview container and edit button.
     */
    private fun updateBackCardView(filePath: String?) {
        val isValidFile = filePath?.isNotEmpty() == true
        binding.containerPickBackNationalCardImage.setVisible(isValidFile)
        binding.btnPickBackNationalCardImage.setVisible(!isValidFile)
        binding.ibtnEditBackNationalCardImage.setVisible(isValidFile)
        binding.firstItem.root.setVisible(filePath == null)
        // On retry, a stored value that does not start with "http" is a local path that has not
        // been uploaded yet, so it is uploaded again. Otherwise the URL is requested again.
        binding.firstItem.root.setOnClickListener {
            if (viewModel.documentContents.containsKey(DOCUMENT_TYPE.MELLI_CARD_BACK.toString()) &&
                viewModel.documentContents[DOCUMENT_TYPE.MELLI_CARD_BACK.toString()]?.startsWith("http") == false
            ) {
                viewModel.uploadDocumentPrimary(
                    viewModel.documentContents[DOCUMENT_TYPE.MELLI_CARD_BACK.toString()].orEmpty(),
                    DOCUMENT_TYPE.MELLI_CARD_BACK,
                    true
                )
            } else
                viewModel.loadDocumentUrl(DOCUMENT_TYPE.MELLI_CARD_BACK)
        }
    }

    /**
     * Mirrors updateBackCardView for the front side. The front uploads through
     * uploadDocumentSecondary and reloads through frontImageState, while the back uses
     * uploadDocumentPrimary.
     */
    private fun updateFrontCardView(filePath: String?) {
        val isValidFile = filePath?.isNotEmpty() == true
        binding.containerPickFrontNationalCardImage.setVisible(isValidFile)
        binding.btnEdit.setVisible(isValidFile)
        binding.btnPickFrontNationalCardImage.setVisible(!isValidFile)
        binding.secondItem.root.setVisible(filePath == null)
        binding.secondItem.root.setOnClickListener {
            if (viewModel.documentContents.containsKey(DOCUMENT_TYPE.MELLI_CARD_FRONT.toString()) &&
                viewModel.documentContents[DOCUMENT_TYPE.MELLI_CARD_FRONT.toString()]?.startsWith("http") == false
            ) {
                viewModel.uploadDocumentSecondary(
                    viewModel.documentContents[DOCUMENT_TYPE.MELLI_CARD_FRONT.toString()].orEmpty(),
                    DOCUMENT_TYPE.MELLI_CARD_FRONT,
                    true
                )
            } else
                viewModel.loadDocumentUrl(DOCUMENT_TYPE.MELLI_CARD_FRONT, viewModel.frontImageState)
        }
    }

    /**
     * The pick and edit buttons for a side run the same action, so editing just replaces the
     * stored path for that side.
     */
    private fun setupListeners() {
        binding.apply {
            guidLink.setOnDebouncedClickListener { openAccountGuide() }
            checkBox.setOnCheckedChangeListener(::onTermsCheckedChanged)
            btnSubmitNationalCardImages.setOnDebouncedClickListener { observeDocumentStates() }
            btnPickFrontNationalCardImage.setOnDebouncedClickListener { capturePhoto() }
            btnEditFrontNationalCardImage.setOnDebouncedClickListener { capturePhoto() }
            btnPickBackNationalCardImage.setOnDebouncedClickListener { captureBackPhoto() }
            btnEditBackNationalCardImage.setOnDebouncedClickListener { captureBackPhoto() }
        }
    }

    private fun captureBackPhoto() {
        // If the permission is denied, nothing happens and the side's state is unchanged.
        requestPermission(PermissionType.CAMERA_PHOTO) { granted ->
            if (granted) {
                openBackCardPicker()
            }
        }
    }

    /**
     * The back picker's result comes back to onActivityResult with request code 355.
     */
    private fun openBackCardPicker() {
        navigator.openEvidenceImagePicker(
            this,
            355,
            resources.getString(R.string.backNationalCardTitle),
            resources.getString(R.string.backNationalCardDescription),
            false
        )
    }

    private fun capturePhoto() {
        requestPermission(PermissionType.CAMERA_PHOTO) { granted ->
            if (granted) {
                openFrontCardPicker()
            }
        }
    }

    /**
     * The front picker's result comes back to onActivityResult with request code 344.
     */
    private fun openFrontCardPicker() {
        navigator.openEvidenceImagePicker(
            this,
            344,
            resources.getString(R.string.frontNationalCardTitle),
            getString(R.string.frontNationalCardDescription),
            false
        )
    }

    private fun openAccountGuide() {
        val url = "https://app.example/account-opening-guide?section=documents"
        requireActivity().openLink(url)
    }

    /**
     * The arguments are ignored; any checkbox change just recomputes whether submit is allowed.
     */
    private fun onTermsCheckedChanged(button: CompoundButton?, checked: Boolean) {
        enableSubmitButton()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, or a result without the path extra, is ignored and the previous photo
        // and stored path stay as they were.
        if (resultCode == Activity.RESULT_OK && data?.hasExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT") == true) {
            val filePath = data.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
            when (requestCode) {
                // 344 must match the request code passed in openFrontCardPicker, and 355 the one in
                // openBackCardPicker; changing either side alone silently drops the result into the
                // else branch.
                344 -> {
                    val nationalCardUri = DOCUMENT_TYPE.MELLI_CARD_FRONT
                    // Storing the local path makes checkSubmitEnabled count this side. It also
                    // makes the retry row upload this path instead of reloading a URL.
                    viewModel.putDocumentContent(nationalCardUri, filePath!!)
                    showLocalPhoto(filePath, binding.imgPickFrontNationalCardImage)
                    updateFrontCardView(filePath)
                }
                355 -> {
                    val nationalCardUri = DOCUMENT_TYPE.MELLI_CARD_BACK
                    viewModel.putDocumentContent(nationalCardUri, filePath!!)
                    showLocalPhoto(filePath, binding.imgPickBackNationalCardImage)
                    updateBackCardView(filePath)
                }
                else -> Unit
            }
            // Runs after either branch, because a newly stored path may complete the set of both
            // sides that submit requires.
            enableSubmitButton()
        }
    }

    private fun enableSubmitButton() {
        binding.btnSubmitNationalCardImages.setButtonEnabled(checkSubmitEnabled())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.nationalCardPhotoTitle), Gravity.LEFT or Gravity.START)
        // Empties the stored paths each time the view is created, so submit starts disabled until
        // both sides are filled in again.
        viewModel.clearDocumentContents()
        viewModel.loadDocumentUrl(DOCUMENT_TYPE.MELLI_CARD_FRONT, viewModel.frontImageState)
        viewModel.loadDocumentUrl(DOCUMENT_TYPE.MELLI_CARD_BACK)
        // Removing this owner's observers before observing keeps a single front-image observer for
        // the current view lifecycle.
        viewModel.frontImageState.removeObservers(viewLifecycleOwner)
        viewModel.frontImageState.observe(viewLifecycleOwner) {
            showFrontCardPhoto(it)
        }
        viewModel.issueDateEvent.removeObservers(viewLifecycleOwner)
        viewModel.issueDateEvent.observe(viewLifecycleOwner) {
            showBackCardPhoto(it)
        }
        setupListeners()
    }

    override fun getLeftIconRes(): Int = 0

    /**
     * Uploads every stored entry, whether it is a local path or a URL. It then re-attaches the
     * result observers; removing them first stops repeated submits from stacking handlers.
     */
    private fun observeDocumentStates() {
        // Upload the stored document paths
        if (viewModel.documentContents.containsKey(DOCUMENT_TYPE.MELLI_CARD_FRONT.toString())) {
            viewModel.documentContents[DOCUMENT_TYPE.MELLI_CARD_FRONT.toString()]?.let {
                viewModel.uploadDocumentSecondary(it, DOCUMENT_TYPE.MELLI_CARD_FRONT, true)
            }
        }
        if (viewModel.documentContents.containsKey(DOCUMENT_TYPE.MELLI_CARD_BACK.toString())) {
            viewModel.documentContents[DOCUMENT_TYPE.MELLI_CARD_BACK.toString()]?.let {
                viewModel.uploadDocumentPrimary(it, DOCUMENT_TYPE.MELLI_CARD_BACK, true)
            }
        }

        viewModel.bankListEvent.removeObservers(viewLifecycleOwner)
        // Both result streams are handled the same way: an error clears only the side named in
        // response.documentType, and success re-checks whether both sides are ready.
        viewModel.bankListEvent.observe(viewLifecycleOwner) { response: UpdateUserDocumentResponse ->
            if (response.isError) resetDocumentView(response.documentType) else proceedIfDocumentsReady()
        }
        viewModel.configurationEvent.removeObservers(viewLifecycleOwner)
        viewModel.configurationEvent.observe(viewLifecycleOwner) { response: UpdateUserDocumentResponse ->
            if (response.isError) resetDocumentView(response.documentType) else proceedIfDocumentsReady()
        }
    }


    private fun proceedIfDocumentsReady() {
        val frontDoc = viewModel.documentContents[DOCUMENT_TYPE.MELLI_CARD_FRONT.toString()]
        val backDoc = viewModel.documentContents[DOCUMENT_TYPE.MELLI_CARD_BACK.toString()]

        if (frontDoc?.startsWith("http") == true && backDoc?.startsWith("http") == true ||
            (frontDoc?.startsWith("http") == true && viewModel.allowedUrls.contains(backDoc)) ||
            (backDoc?.startsWith("http") == true && viewModel.allowedUrls.contains(frontDoc)) ||
            (viewModel.allowedUrls.contains(backDoc) && viewModel.allowedUrls.contains(frontDoc))
        ) {
            navigateToNextStep()
        }
    }


    /**
     * A null or unrecognised type changes nothing. A match calls the update method with null,
     * which brings back the retry row and the pick button for that side.
     */
    private fun resetDocumentView(documentType: String?) {
        when (documentType) {
            DOCUMENT_TYPE.MELLI_CARD_FRONT.toString() -> updateFrontCardView(null)
            DOCUMENT_TYPE.MELLI_CARD_BACK.toString() -> updateBackCardView(null)
        }
    }

    override fun inflateBinding(): OpenAccountPickNationalCardPhotoBinding {
        return OpenAccountPickNationalCardPhotoBinding.inflate(layoutInflater)
    }

    /**
     * Picker results are file paths, so they are wrapped in a file Uri. A null path leaves the
     * image view unchanged.
     */
    private fun showLocalPhoto(filePath: String?, imageView: ImageView) {
        filePath?.let {
            val uri = Uri.fromFile(File(it))
            imageView.loadUriImageWithSpinner(uri, resources.getDimension(R.dimen.imageRadius).toInt())
        }
    }

    /**
     * Treats the value as a URL string for remote images. Null leaves the previous image in place.
     */
    private fun showPhoto(filePath: String?, imageView: ImageView) {
        filePath?.let {
            imageView.loadUrlImage(it, resources.getDimension(R.dimen.imageRadius).toInt())
        }
    }

    /**
     * Only checks that both keys are present, not what they hold. A stored URL therefore counts
     * the same as a freshly picked local file.
     */
    private fun checkSubmitEnabled(): Boolean {
        return binding.checkBox.isChecked &&
                viewModel.documentContents.containsKey(DOCUMENT_TYPE.MELLI_CARD_FRONT.toString()) &&
                viewModel.documentContents.containsKey(DOCUMENT_TYPE.MELLI_CARD_BACK.toString())
    }

    override fun getRightIconRes(): Int = R.drawable.toolbar_icon

    /**
     * The right toolbar icon acts as a back press on the hosting activity, if there is one.
     */
    override fun handleRightClick() {
        activity?.onBackPressed()
    }
}
