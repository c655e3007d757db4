/*
 * Lets the user attach a photo of the front of the national card as an extra document, accept the
 * terms, upload it, and then move on to the next required document screen. On start, the view
 * model's stored document contents are cleared and any existing card image URL is requested; that
 * result comes back through issueDateEvent and is shown as a preview. A picked image comes back
 * through onActivityResult as a file path, is stored in documentContents under
 * EXTRA_MELLI_CARD_FRONT and is previewed from the local file. Submit is enabled only when the
 * checkbox is checked and the card entry is stored; pressing it uploads the stored path and
 * observes bankListEvent to either reset the preview or navigate on.
 */
package digital.neobank.features.openAccount.otherDocument

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import androidx.navigation.Navigation

import app.ui.binding.TermsFormBinding

import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.loadUrlImage
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.loadUriImageWithSpinner
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType
import digital.neobank.features.openAccount.DOCUMENT_TYPE
import digital.neobank.features.openAccount.GetLastOpenAccountResponse
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.openAccount.RequiredExtraDocumentStepsType
import digital.neobank.features.openAccount.UpdateUserDocumentResponse
import digital.neobank.platform.BaseFragment

import digital.neobank.R

import java.io.File

/**
 * Request code passed to the evidence image picker and matched in onActivityResult, so the
 * returned path goes to the card-front slot.
 */
private const val REQUEST_DISABILITY_IMAGE_IN_ALBUM = 344

class OpenAccountOtherDocumentPickNationalCardDocPhotoFragment :
    BaseFragment<OpenAccountViewModel, TermsFormBinding>() {

    private var titleRes = 0
    private val layoutRes = R.drawable.toolbar_icon

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result that carries the path extra is handled; cancelled or empty
        // results leave the screen and the button state unchanged.
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")) {
            val currentPath = data.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
            when (requestCode) {
                REQUEST_DISABILITY_IMAGE_IN_ALBUM -> {
                    // The path is stored before the preview and button updates because
                    // isSubmitEnabled reads documentContents.
                    viewModel.putDocumentContent(DOCUMENT_TYPE.EXTRA_MELLI_CARD_FRONT, currentPath!!)
                    showImageFromFile(currentPath, binding.firstIcon)
                    updateImagePreview(currentPath)
                }
            }
            // Update submit button state
            binding.submitButton.setButtonEnabled(isSubmitEnabled())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.otherDocumentNationalCardTitle),
            Gravity.RIGHT,
            R.color.toolbarColor
        )
        // Clearing first means an entry left from an earlier visit cannot enable submit;
        // loadDocumentUrl then fetches any already uploaded card image, which arrives on
        // issueDateEvent.
        viewModel.clearDocumentContents()
        viewModel.loadDocumentUrl(DOCUMENT_TYPE.EXTRA_MELLI_CARD_FRONT)
        // Earlier observers are removed so that only one observer is attached for this view, and
        // showPickedImage runs once per event after the view is recreated.
        viewModel.issueDateEvent.removeObservers(viewLifecycleOwner)
        viewModel.issueDateEvent.observe(viewLifecycleOwner) { showPickedImage(it) }
        setupClickListeners()
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding(): TermsFormBinding = TermsFormBinding.inflate(layoutInflater)

    override fun getLeftIconRes(): Int = titleRes

    override fun getRightIconRes(): Int = layoutRes

    override fun handleLeftClick() {}

    /**
     * Builds a file Uri from a local path and loads it at the imageRadius dimension size; a null
     * path leaves the ImageView unchanged.
     */
    private fun showImageFromFile(filePath: String?, imgPickImage: ImageView) {
        if (filePath != null) {
            val file = File(filePath)
            val imageUri = Uri.fromFile(file)
            val imageSizeInPixels =
                resources.getDimension(R.dimen.imageRadius).toInt()
            imgPickImage.loadUriImageWithSpinner(imageUri, imageSizeInPixels)
        }
    }

    /**
     * Counterpart of showImageFromFile for a remote address, loaded through loadUrlImage; a null
     * path does nothing.
     */
    private fun loadImageFromPath(path: String?, imgPickImage: ImageView) {
        if (path != null) {
            val imageSizeInPixels =
                resources.getDimension(R.dimen.imageRadius).toInt()
            imgPickImage.loadUrlImage(path, imageSizeInPixels)
        }
    }

    /**
     * Requests camera photo permission and runs onGranted only when it is granted; a denial does
     * nothing.
     */
    private fun launchCameraPhotoPicker(onGranted: () -> Unit) =
        requestPermission(
            PermissionType.CAMERA_PHOTO
        ) { invokeIfGranted(onGranted, it) }

    private fun invokeIfGranted(onGranted: () -> Unit, isGranted: Boolean) {
        if (isGranted) onGranted()
    }

    /**
     * Both conditions must hold. For example, a checked box with no picked image gives false.
     */
    private fun isSubmitEnabled(): Boolean {
        return binding.agreeCheckBox.isChecked &&
                viewModel.documentContents.containsKey(ChangeUserDocumentInfoType.EXTRA_MELLI_CARD_FRONT.toString())
    }

    private fun onPickImageClick(view: View) {
        val isEdit =
            viewModel.documentContents.containsKey(DOCUMENT_TYPE.EXTRA_MELLI_CARD_FRONT.toString())
        val path = viewModel.documentContents[DOCUMENT_TYPE.EXTRA_MELLI_CARD_FRONT.toString()]
        // A stored local path (one not starting with "http") is uploaded again. Otherwise, meaning
        // no entry or an already remote URL, the existing document URL is reloaded.
        if (isEdit && path != null && !path.startsWith("http")) {
            viewModel.uploadDocumentSecondary(path, DOCUMENT_TYPE.EXTRA_MELLI_CARD_FRONT, true)
        } else
            viewModel.loadDocumentUrl(DOCUMENT_TYPE.EXTRA_MELLI_CARD_FRONT)
    }

    private fun updateImagePreview(path: String?) {
        // A null or empty path hides the card preview and shows the pick options. The footer
        // appears only for an exact null, so a path of "" shows the options with the footer
        // hidden.
        val showImagePreview = !path.isNullOrEmpty()
        binding.cardView.setVisible(showImagePreview)
        binding.secondIcon.setVisible(showImagePreview)
        binding.optionsLayout.setVisible(!showImagePreview)
        binding.footerInclude.root.setVisible(path == null)
        // The tap on the footer is bound here, so it only responds after a preview update has run.
        binding.footerInclude.root.setOnClickListener { onPickImageClick(it) }
    }

    /**
     * Receives the URL from issueDateEvent. The footer is hidden first, and updateImagePreview may
     * show it again if the path is null.
     */
    private fun showPickedImage(path: String?) {
        binding.footerInclude.root.setVisible(false)
        loadImageFromPath(path, binding.firstIcon)
        binding.submitButton.setButtonEnabled(isSubmitEnabled())
        updateImagePreview(path)
    }

    private fun resetImagePreview(imageType: String?) {
        // Only errors reported for the card-front type reset the screen; passing null shows the
        // options and the footer so another image can be picked.
        if (imageType == DOCUMENT_TYPE.EXTRA_MELLI_CARD_FRONT.toString()) updateImagePreview(null)
    }

    /**
     * Sets the same visibility as a shown preview but leaves the footer untouched.
     */
    private fun showImagePreviewState() {
        binding.cardView.setVisible(true)
        binding.optionsLayout.setVisible(false)
        binding.secondIcon.setVisible(true)
    }

    /**
     * Opens the documents section of the account-opening guide.
     */
    private fun openAccountGuide() {
        requireActivity().openLink("https://app.example/account-opening-guide?section=documents")
    }

    /**
     * The debounced listeners ignore rapid repeat taps. The options area and secondIcon both start
     * the same permission-then-picker flow.
     */
    private fun setupClickListeners() {
        binding.infoText.setDebouncedClickListener {
            openAccountGuide()
        }

        binding.agreeCheckBox.setOnCheckedChangeListener { _, _ ->
            binding.submitButton.setButtonEnabled(isSubmitEnabled())
        }

        binding.submitButton.setDebouncedClickListener {
            observeDocumentUpload()
        }

        binding.optionsLayout.setDebouncedClickListener {
            requestDisabilityPick()
        }

        binding.secondIcon.setDebouncedClickListener {
            requestDisabilityPick()
        }
    }

    private fun requestDisabilityPick() {
        launchCameraPhotoPicker {
            showImagePickerDialog()
        }
    }

    /**
     * The chosen image path comes back through onActivityResult under
     * REQUEST_DISABILITY_IMAGE_IN_ALBUM.
     */
    private fun showImagePickerDialog() {
        navigator.openEvidenceImagePicker(
            this,
            REQUEST_DISABILITY_IMAGE_IN_ALBUM,
            getString(R.string.otherDocumentNationalCardTitle),
            getString(R.string.pickOtherDocumentNationalCardHint),
            false
        )
    }

    private fun observeDocumentUpload() {
        // Upload starts only when a card-front path is stored; with nothing stored, only the
        // observer below is set.
        viewModel.documentContents[DOCUMENT_TYPE.EXTRA_MELLI_CARD_FRONT.toString()]?.let { documentPath ->
            viewModel.uploadDocumentSecondary(documentPath, DOCUMENT_TYPE.EXTRA_MELLI_CARD_FRONT, true)
        }
        // The observer is replaced on each tap, so one handler reacts to each upload response.
        viewModel.bankListEvent.removeObservers(viewLifecycleOwner)
        viewModel.bankListEvent.observe(viewLifecycleOwner) { response: UpdateUserDocumentResponse ->
            if (response.isError) {
                // Handle error case
                resetImagePreview(response.documentType)
            } else {
                // Handle success case
                navigateToNextStep()
            }
        }
    }

    /**
     * Navigates to the first remaining extra step in a fixed order: birth certificate, driver
     * licence, residence document, disability document, otherwise the speciality upload. For
     * example, steps holding both DRIVER_LICENCE_FRONT and DISABILITY_DOCUMENT lead to the driver
     * licence screen. Nothing happens if the view is already gone.
     */
    private fun navigateToNextStep() {
        view?.let {
            // The last open-account response is read from refreshEvent as the current value, not
            // observed.
            val res = viewModel.refreshEvent.value as GetLastOpenAccountResponse?
            val currentResponse = res?.requiredExtraDocumentSteps
            if (currentResponse != null) {
                if (currentResponse.contains(RequiredExtraDocumentStepsType.EXTRA_BIRTH_CERTIFICATE_FIRST)) {
                    Navigation.findNavController(it).navigateSafely(R.id.to_fragmentUploadFirstPageOfBirthCertificate)
                } else if (currentResponse.contains(RequiredExtraDocumentStepsType.DRIVER_LICENCE_FRONT)) {
                    Navigation.findNavController(it).navigateSafely(R.id.to_fragmentUploadDriverLicence)
                } else if (currentResponse.contains(RequiredExtraDocumentStepsType.RESIDENCE_DOCUMENT)) {
                    Navigation.findNavController(it).navigateSafely(R.id.to_fragmentUploadAddressDocument)
                } else if (currentResponse.contains(RequiredExtraDocumentStepsType.DISABILITY_DOCUMENT)) {
                    Navigation.findNavController(it).navigateSafely(R.id.to_fragmentDisabilityDocument)
                } else {
                    Navigation.findNavController(it).navigateSafely(R.id.to_fragmentUploadSpciality)
                }
            } else {
                // If there is no stored response or it lists no steps, navigation falls back to
                // the speciality screen.
                Navigation.findNavController(it).navigateSafely(R.id.to_fragmentUploadSpciality)
            }
        }
    }
}
