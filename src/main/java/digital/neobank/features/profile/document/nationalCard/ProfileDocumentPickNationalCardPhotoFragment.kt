/*
 * Collects photos of the front and back of a national card, then either uploads them or hands off
 * to the birth-certificate step. Picked file paths live in the shared ProfileViewModel's
 * pickedDocumentImages map, keyed by MELLI_CARD_FRONT and MELLI_CARD_BACK, so they outlive this
 * view and restoreImages can redraw them. Each side is picked through the navigator's evidence
 * image picker after a camera permission check. onActivityResult stores the returned path, shows
 * the preview and rechecks the submit button. For the NATIONAL_CARD type, submit uploads the
 * images; when the response carries a video sentence, face video capture opens, and its result
 * navigates to the document step.
 */
package digital.neobank.features.profile.document.nationalCard

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import digital.neobank.databinding.FragmentProfileDocumentPickNationalCardPhotoBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.loadUriImageHighPriority
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType
import digital.neobank.features.myAccounts.ChangeUserDocumentType
import digital.neobank.features.myAccounts.UploadDocumentChangeUserDocumentResponse
import digital.neobank.features.openAccount.BirthCertificateType
import digital.neobank.features.pickPhoto.FromWhichFlow
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment
import java.io.File

class ProfileDocumentPickNationalCardPhotoFragment : BaseFragment<ProfileViewModel, FragmentProfileDocumentPickNationalCardPhotoBinding>() {

    private val rightIconRes: Int = R.drawable.ic_toolbar_right
    /**
     * Both this and documentType are read from the navigation arguments in onViewCreated.
     * navigateNext does nothing while either one is null.
     */
    private var requestId: String? = null
    private var documentType: ChangeUserDocumentType? = null

    // ========================================================================
    // Lifecycle
    // ========================================================================

    override fun getRightIconRes() = rightIconRes
    override fun getLeftIconRes() = 0

    override fun handleLeftClick() {}

    override fun inflateBinding() = FragmentProfileDocumentPickNationalCardPhotoBinding.inflate(layoutInflater)

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is a provisional title. setupScreen sets the toolbar again once documentType has
        // been read.
        setToolbar(getString(R.string.profile_document_title), Gravity.RIGHT, R.color.toolbar_background)

        // This must run before setupScreen, because the title choice depends on documentType. With
        // no arguments, both fields stay null.
        arguments?.let {
            val args = ProfileDocumentPickNationalCardPhotoFragmentArgs.fromBundle(it)
            requestId = args.requestId
            documentType = args.introType
        }

        // setupScreen needs the arguments read above. The submit button's enabled state is not set
        // here; onResume and the listeners set it.
        setupScreen()
        restoreImages()
        setupListeners()
    }

    override fun onResume() {
        super.onResume()
        // The button is enabled only when the checkbox is ticked and both sides are stored, so the
        // state is derived again each time the fragment resumes.
        binding.btnSubmitNationalCardImages.setButtonEnabled(isSubmitEnabled())
    }

    // ========================================================================
    // Activity Result
    // ========================================================================

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled picker or capture leaves the stored paths, the previews and the button as
        // they were.
        if (resultCode != Activity.RESULT_OK) return

        // The face video result from openVideoCapture is recognised by its extra, not by its
        // request code. It navigates with the fixed type "NATIONAL_CARD".
        if (data?.hasExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT") == true) {
            findNavController().navigate(
                ProfileDocumentPickNationalCardPhotoScreenDirections
                    .actionToDocumentStep("NATIONAL_CARD")
            )
        }

        // The request code tells which side was picked. 344 is the front and 355 is the back, the
        // same codes passed in pickFrontPhoto and pickBackPhoto. Any other code stores nothing,
        // but the submit state is still rechecked.
        if (data?.hasExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT") == true) {
            val path = data.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")

            when (requestCode) {
                // Front side of the card
                344 -> {
                    // Writing under the side's key replaces any earlier path. Re-picking through
                    // the edit control therefore overwrites the previous photo for that side.
                    viewModel.pickedDocumentImages[ChangeUserDocumentInfoType.MELLI_CARD_FRONT.toString()] = path!!
                    loadImageFromPath(path, binding.imgPickFrontNationalCardImage)
                    showFrontImagePreview()
                }
                // Back side of the card
                355 -> {
                    viewModel.pickedDocumentImages[ChangeUserDocumentInfoType.MELLI_CARD_BACK.toString()] = path!!
                    loadImageFromPath(path, binding.imgPickBackNationalCardImage)
                    showBackImagePreview()
                }
            }

            binding.btnSubmitNationalCardImages.setButtonEnabled(isSubmitEnabled())
        }
    }

    // ========================================================================
    // Setup
    // ========================================================================

    private fun setupScreen() {
        // A null documentType counts as not NATIONAL_CARD. For NATIONAL_CARD, the toolbar shows
        // the national card title and the body title is hidden. Otherwise, the toolbar shows the
        // generic document title and the body title shows the national card title.
        val isNationalCard = documentType == ChangeUserDocumentType.NATIONAL_CARD
        val title = if (isNationalCard) {
            getString(R.string.national_card_title)
        } else {
            getString(R.string.profile_document_title)
        }

        setToolbar(title, Gravity.RIGHT, R.color.toolbar_background)

        binding.title.apply {
            setVisible(!isNationalCard)
            if (!isNationalCard) {
                setText(getString(R.string.national_card_title))
            }
        }
    }

    private fun setupListeners() {
        binding.guidLink.setOnDebouncedClickListener {
            navigator.openUrl("https://app.example/account-opening-guide?section=documents")
        }

        // Ticking or unticking the box re-evaluates the submit state. Both photos must also be
        // stored before the button is enabled.
        binding.checkBox.setOnCheckedChangeListener { _, _ ->
            binding.btnSubmitNationalCardImages.setButtonEnabled(isSubmitEnabled())
        }

        binding.btnSubmitNationalCardImages.setOnDebouncedClickListener { navigateNext() }
        // For each side, the initial pick button and the edit control that replaces it open the
        // same picker.
        binding.btnPickFrontNationalCardImage.setOnDebouncedClickListener { pickFrontPhoto() }
        binding.btnEdit.setOnDebouncedClickListener { pickFrontPhoto() }
        binding.btnPickBackNationalCardImage.setOnDebouncedClickListener { pickBackPhoto() }
        binding.ibtnEditBackNationalCardImage.setOnDebouncedClickListener { pickBackPhoto() }
    }

    /**
     * Redraws a preview for each side already stored in the view model, for example when the user
     * returns to this screen. Sides not yet picked keep their pick buttons.
     */
    private fun restoreImages() {
        val front = viewModel.pickedDocumentImages
        if (front.containsKey(ChangeUserDocumentInfoType.MELLI_CARD_FRONT.toString())) {
            loadImageFromPath(
                viewModel.pickedDocumentImages[ChangeUserDocumentInfoType.MELLI_CARD_FRONT.toString()],
                binding.imgPickFrontNationalCardImage
            )
            showFrontImagePreview()
        }

        if (viewModel.pickedDocumentImages.containsKey(ChangeUserDocumentInfoType.MELLI_CARD_BACK.toString())) {
            loadImageFromPath(
                viewModel.pickedDocumentImages[ChangeUserDocumentInfoType.MELLI_CARD_BACK.toString()],
                binding.imgPickBackNationalCardImage
            )
            showBackImagePreview()
        }
    }

    // ========================================================================
    // Photo picking
    // ========================================================================

    private fun pickFrontPhoto() {
        requestCameraPermission {
            navigator.openEvidenceImagePicker(
                this,
                344,
                getString(R.string.national_card_front_title),
                getString(R.string.national_card_front_description),
                false
            )
        }
    }

    private fun pickBackPhoto() {
        requestCameraPermission {
            navigator.openEvidenceImagePicker(
                this,
                355,
                getString(R.string.national_card_back_title),
                getString(R.string.national_card_back_description),
                false
            )
        }
    }

    private fun openVideoCapture(videoSentence: String?, id: String?, documentTypeName: String?) {
        requestCameraPermission {
            // The flow marker and the upload id are carried to the video picker as extras.
            val extras = Bundle().apply {
                putSerializable("EXTRA_FROM_WHICH_FLOW_ENUM", FromWhichFlow.DOCUMENT)
                putString("ECTERA_REQUEST_ID", id)
            }

            // Request code 1 is not matched in onActivityResult. The result is recognised there by
            // its video-address extra instead.
            navigator.openFaceVideoPicker(
                this,
                1,
                getString(R.string.video_recording_title),
                videoSentence ?: "",
                getString(R.string.video_recording_confirm),
                if (documentTypeName == "NATIONAL_CARD") {
                    getString(R.string.national_card_title)
                } else {
                    getString(R.string.profile_document_title)
                },
                false,
                false,
                null,
                extras
            )
        }
    }

    // ========================================================================
    // Navigation
    // ========================================================================

    private fun navigateNext() {
        // A missing id or type ends the submit silently, with no navigation or upload.
        val id = requestId ?: return
        val type = documentType ?: return

        if (type == ChangeUserDocumentType.NATIONAL_CARD) {
            viewModel.uploadDocument(id)
            // Earlier observers are removed before a new one is added. Without this, each extra
            // submit would add another observer, and one response would be handled several times.
            viewModel.documentUploadState.removeObservers(viewLifecycleOwner)
            viewModel.documentUploadState.observe(viewLifecycleOwner) { response ->
                handleUploadResponse(response)
            }
        } else {
            // Types other than NATIONAL_CARD skip the upload and continue to the birth certificate
            // photo screen with BirthCertificateType.NEW.
            findNavController().navigate(
                ProfileDocumentPickNationalCardPhotoScreenDirections.actionToBirthCertPhotoScreen(
                    id,
                    requireNotNull(documentType),
                    BirthCertificateType.NEW
                )
            )
        }
    }

    // ========================================================================
    // Helpers
    // ========================================================================

    private fun isSubmitEnabled() =
        binding.checkBox.isChecked &&
                viewModel.pickedDocumentImages.containsKey(ChangeUserDocumentInfoType.MELLI_CARD_FRONT.toString()) &&
                viewModel.pickedDocumentImages.containsKey(ChangeUserDocumentInfoType.MELLI_CARD_BACK.toString())

    private fun showFrontImagePreview() {
        binding.containerPickFrontNationalCardImage.setVisible(true)
        binding.btnEdit.setVisible(true)
        binding.btnPickFrontNationalCardImage.setVisible(false)
    }

    private fun showBackImagePreview() {
        binding.containerPickBackNationalCardImage.setVisible(true)
        binding.btnPickBackNationalCardImage.setVisible(false)
        binding.ibtnEditBackNationalCardImage.setVisible(true)
    }

    /**
     * A null path does nothing, and the image view keeps its current content. The corner radius
     * comes from a dimension resource, converted to whole pixels.
     */
    private fun loadImageFromPath(path: String?, imageView: ImageView) {
        if (path != null) {
            val uri = Uri.fromFile(File(path))
            imageView.loadUriImageHighPriority(uri, resources.getDimension(R.dimen.image_preview_corner_radius).toInt())
        }
    }

    private fun requestCameraPermission(onGranted: () -> Unit) {
        // A denied permission drops the action without feedback.
        requestPermission(PermissionType.CAMERA_PHOTO) { granted ->
            if (granted) onGranted()
        }
    }

    // ========================================================================
    // Upload success
    // ========================================================================

    private fun handleUploadResponse(response: UploadDocumentChangeUserDocumentResponse) {
        // All three fields must be non-null. Otherwise the response is ignored and no capture
        // starts. When they are present, video permission is requested first, and openVideoCapture
        // then checks the photo permission before opening the picker.
        if (response.videoSentence != null && response.id != null && response.documentType != null) {
            requestPermission(PermissionType.CAMERA_VIDEO) { granted ->
                if (granted) {
                    openVideoCapture(response.videoSentence, response.id, response.documentType)
                }
            }
        }
    }
}
