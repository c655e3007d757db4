/*
 * Lets the user photograph or pick the first page and the description page of a birth certificate,
 * shows both images, and uploads them. Picked file paths are kept in the ProfileViewModel map
 * pickedDocumentImages. Each image comes back through onActivityResult by its request code, and
 * the same map is read again when the view is created. Submitting is allowed only when the agree
 * box is checked and both pages are present. It calls uploadDocument and observes
 * documentUploadState; if the response carries a video sentence, the fragment asks for camera
 * permissions and opens a face video picker, and that picker's result leads on to the next step.
 */
package digital.neobank.features.profile.document.birthCertificate

import digital.neobank.R

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import app.birthcertificate.PickBirthCertificatePhotoFragmentArgs
import digital.neobank.databinding.FragmentProfileDocumentPickBirthCertificatePhotoBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.*
import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType
import digital.neobank.features.myAccounts.ChangeUserDocumentType
import digital.neobank.features.openAccount.BirthCertificateType
import digital.neobank.features.pickPhoto.FromWhichFlow
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment
import java.io.File

/**
 * Holds no image paths of its own; they live in the view model's map so that restoreSavedImages
 * can show them again whenever this view is created.
 */
class ProfileDocumentPickBirthCertificatePhotoFragment : BaseFragment<ProfileViewModel, FragmentProfileDocumentPickBirthCertificatePhotoBinding>() {

    override fun getRightIconRes(): Int = R.drawable.birth_certificate_page_icon
    override fun getLeftIconRes(): Int = 0

    /**
     * Request id from the navigation arguments; while it is null, tapping submit does nothing.
     */
    private var trackingId: String? = null
    /**
     * Document kind from the arguments; it chooses the title style in updateTitle and the video
     * title, and while it is null no face video step starts.
     */
    private var documentType: ChangeUserDocumentType? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result is dropped before any extra is read, so earlier images and
        // the button state stay as they were.
        if (resultCode != Activity.RESULT_OK) return

        // The face video picker returns this extra; its presence moves the flow to the next step,
        // with BIRTH_CERT as the argument when documentType is null.
        if (data != null && data.hasExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")) {
            findNavController().navigate(
                PickBirthCertPhotoScreenDirections.toStep(
                    documentType?.name ?: "BIRTH_CERT"
                )
            )
        }

        if (data != null && data.hasExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")) {
            val imagePath = data.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")

            when {
                // 893 is the request code passed in showFirstPageDialog, so this branch stores and
                // shows the first page; the resultCode test repeats the early return above.
                requestCode == 893 && resultCode == Activity.RESULT_OK -> {
                    viewModel.pickedDocumentImages[ChangeUserDocumentInfoType.BIRTH_CERTIFICATE_FIRST.toString()] =
                        imagePath!!
                    loadImageFile(imagePath, binding.imgPickBirthCertificateFirstPageImage)
                    showFirstPageImageLayout()
                }

                // 665 matches showDescriptionPickerDialog; any other request code matches neither
                // branch and only refreshes the button below.
                requestCode == 665 && resultCode == Activity.RESULT_OK -> {
                    viewModel.pickedDocumentImages[ChangeUserDocumentInfoType.BIRTH_CERTIFICATE_DESC.toString()] =
                        imagePath!!
                    loadImageFile(imagePath, binding.imgBirthCertificateDescriptionImage)
                    showDescriptionImageLayout()
                }
            }
            // Recomputed after each pick because enabling needs both images and the checked box
            // together.
            binding.btnSubmitNationalCardImages.setButtonEnabled(isSubmitEnabled())
        }
    }

    override fun handleLeftClick() = Unit

    override fun onStart() {
        super.onStart()
        // The pick button and the image that replaces it open the same picker, so a chosen first
        // page can be replaced by tapping the image.
        binding.btnBirthCertificateFirstPageImage.setDebouncedClickListener {
            requestCameraPermission { showFirstPageDialog() }
        }
        binding.img09786d.setDebouncedClickListener {
            requestCameraPermission { showFirstPageDialog() }
        }
        binding.btnPickBirthCertificateDescriptionImage.setDebouncedClickListener {
            requestCameraPermission { showDescriptionPickerDialog() }
        }
        binding.img9086.setDebouncedClickListener {
            requestCameraPermission { showDescriptionPickerDialog() }
        }
        // Listeners are set in onStart, so they are attached again each time the fragment starts.
        binding.btnSubmitNationalCardImages.setDebouncedClickListener {
            val requestId = trackingId
            if (requestId != null) {
                // Old observers are removed first, so repeated taps don't stack observers that
                // would each start the video flow for one response.
                viewModel.documentUploadState.removeObservers(viewLifecycleOwner)
                viewModel.uploadDocument(requestId)
                viewModel.documentUploadState.observe(viewLifecycleOwner) { response ->
                    // A video sentence in the response means a face video must be recorded next
                    if (response.videoSentence != null && documentType != null && response.id != null) {
                        // Video permission is requested here, and requestCameraAndUpload then
                        // requests photo permission too, so both must be granted before the video
                        // picker opens.
                        requestPermission(PermissionType.CAMERA_VIDEO) { isGranted ->
                            if (isGranted) {
                                requestCameraAndUpload(response.id, response.videoSentence, documentType!!)
                            }
                        }
                    }
                }
            }
        }
        binding.agreeCheckBox.setOnCheckedChangeListener { _, _ ->
            binding.btnSubmitNationalCardImages.setButtonEnabled(isSubmitEnabled())
        }
        // Sets the starting state on each start; for example, a fresh screen with the box
        // unchecked and no images gets a disabled button.
        binding.btnSubmitNationalCardImages.setButtonEnabled(isSubmitEnabled())
    }

    /**
     * True only when the box is checked and the map has keys for both pages; a first page alone
     * keeps it false.
     */
    private fun isSubmitEnabled() =
        binding.agreeCheckBox.isChecked &&
                viewModel.pickedDocumentImages
                    .containsKey(ChangeUserDocumentInfoType.BIRTH_CERTIFICATE_FIRST.toString()) &&
                viewModel.pickedDocumentImages
                    .containsKey(ChangeUserDocumentInfoType.BIRTH_CERTIFICATE_DESC.toString())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Default toolbar title, which updateTitle replaces when the document type is BIRTH_CERT.
        setToolbar(getString(R.string.documentsTitle), Gravity.RIGHT, R.color.toolbarBackground)

        // Each argument is parsed from the bundle separately; with no bundle, all three stay null,
        // so no custom title or sample images are set and submit has no effect.
        val birthCertType = arguments?.let {
            PickBirthCertificatePhotoFragmentArgs.fromBundle(it).birthCertType
        }
        documentType = arguments?.let {
            PickBirthCertificatePhotoFragmentArgs.fromBundle(it).introType
        }
        trackingId = arguments?.let {
            PickBirthCertificatePhotoFragmentArgs.fromBundle(it).requestId
        }
        updateTitle(documentType, birthCertType)
        updateBirthCertificateImages(birthCertType)
        restoreSavedImages()

        binding.guidLink.setDebouncedClickListener {
            navigator.openUrl("https://bank.example/account-opening-guide?section=documents")
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun inflateBinding(): FragmentProfileDocumentPickBirthCertificatePhotoBinding =
        FragmentProfileDocumentPickBirthCertificatePhotoBinding.inflate(layoutInflater)

    private fun updateTitle(
        documentType: ChangeUserDocumentType?,
        birthCertType: BirthCertificateType?,
    ) {
        // For BIRTH_CERT, the certificate kind goes into the toolbar and the in-page title is
        // hidden; an unknown kind gives an empty toolbar title.
        if (documentType == ChangeUserDocumentType.BIRTH_CERT) {
            setToolbar(
                when (birthCertType) {
                    BirthCertificateType.OLD -> getString(R.string.oldBirthCertificateTitle)
                    BirthCertificateType.NEW -> getString(R.string.newBirthCertificateTitle)
                    else -> ""
                }, Gravity.RIGHT, R.color.toolbarBackground
            )
            binding.title.setVisible(false)
        } else {
            // For other document types, the in-page title shows the kind, and the title text is
            // left untouched when the kind is null.
            binding.title.setVisible(true)
            when (birthCertType) {
                BirthCertificateType.OLD -> {
                    binding.title.text = getString(R.string.oldBirthCertificateTitle)
                }

                BirthCertificateType.NEW -> {
                    binding.title.text = getString(R.string.newBirthCertificateTitle)
                }

                else -> Unit
            }
        }
    }

    /** Shows the images already stored in the view model. */
    private fun restoreSavedImages() {
        if (viewModel.pickedDocumentImages
                .containsKey("BIRTH_CERTIFICATE_FIRST")
        ) {
            val imagePath =
                viewModel.pickedDocumentImages["BIRTH_CERTIFICATE_FIRST"] as String?
            loadImageFile(imagePath, binding.imgPickBirthCertificateFirstPageImage)
            showFirstPageImageLayout()
        }
        if (viewModel.pickedDocumentImages
                .containsKey("BIRTH_CERTIFICATE_DESC")
        ) {
            val imagePath =
                viewModel.pickedDocumentImages["BIRTH_CERTIFICATE_DESC"] as String?
            loadImageFile(imagePath, binding.imgBirthCertificateDescriptionImage)
            showDescriptionImageLayout()
        }
    }

    /**
     * Sample pictures show what each kind of certificate looks like; for null, the layout's own
     * images stay.
     */
    private fun updateBirthCertificateImages(type: BirthCertificateType?) {
        when (type) {
            BirthCertificateType.OLD -> {
                binding.firstIcon.setImageResource(R.drawable.old_first_page_sample)
                binding.secondIcon.setImageResource(R.drawable.old_description_sample)
            }

            BirthCertificateType.NEW -> {
                binding.firstIcon.setImageResource(R.drawable.new_first_page_sample)
                binding.secondIcon.setImageResource(R.drawable.new_description_sample)
            }

            else -> Unit
        }
    }

    /**
     * A null path is ignored, so a missing entry leaves the image view as it was; toInt truncates
     * the corner radius dimension to whole pixels.
     */
    private fun loadImageFile(imagePath: String?, view: ImageView) {
        if (imagePath != null) {
            view.loadUriImageHighPriority(
                Uri.fromFile(File(imagePath)),
                resources.getDimension(R.dimen.imageCornerRadius).toInt()
            )
        }
    }

    /**
     * Swaps the empty pick button for the image container and its tap target; the description page
     * uses the same pattern below.
     */
    private fun showFirstPageImageLayout() {
        binding.containerBirthCertificateFirstPageImage.setVisible(true)
        binding.btnBirthCertificateFirstPageImage.setVisible(false)
        binding.img09786d.setVisible(true)
    }

    private fun showDescriptionImageLayout() {
        binding.containerBirthDateDescriptionImage.setVisible(true)
        binding.btnPickBirthCertificateDescriptionImage.setVisible(false)
        binding.img9086.setVisible(true)
    }

    /**
     * The request code 893 here must match the branch in onActivityResult, or the picked image is
     * ignored.
     */
    private fun showFirstPageDialog() {
        navigator.openEvidenceImagePicker(
            this,
            893,
            resources.getString(R.string.firstPagePickerTitle),
            getString(R.string.firstPagePickerMessage),
            true
        )
    }

    private fun showDescriptionPickerDialog() {
        navigator.openEvidenceImagePicker(
            this,
            665,
            resources.getString(R.string.descriptionPickerTitle),
            resources.getString(R.string.descriptionPickerMessage),
            true
        )
    }

    /**
     * A denied permission does nothing at all; the action runs only once the permission is
     * granted.
     */
    private fun requestCameraPermission(allowAction: () -> Unit) {
        requestPermission(PermissionType.CAMERA_PHOTO) { isGranted ->
            if (isGranted) {
                allowAction.invoke()
            }
        }
    }

    private fun requestCameraAndUpload(
        requestId: String?,
        videoSentence: String?,
        documentType: ChangeUserDocumentType
    ) {
        requestCameraPermission {
            showCameraFlowDialogStatic(requestId, this, videoSentence, documentType)
        }
    }

    /**
     * Takes the fragment explicitly though it is called with this; the extras tell the picker it
     * was opened from the document flow and carry the request id.
     */
    private fun showCameraFlowDialogStatic(
        requestId: String?,
        fragment: ProfileDocumentPickBirthCertificatePhotoFragment,
        title: String?,
        documentType: ChangeUserDocumentType
    ) {
        val extras = Bundle().apply {
            putSerializable("EXTRA_FROM_WHICH_FLOW_ENUM", FromWhichFlow.DOCUMENT)
            putString("ECTERA_REQUEST_ID", requestId)
        }

        // Request code 1 is not checked in onActivityResult, which recognizes the video result by
        // its extra instead; the video sentence becomes the message, or an empty string if it is
        // null.
        fragment.navigator.openFaceVideoPicker(
            fragment,
            1,
            fragment.resources.getString(R.string.faceVideoDialogTitle),
            title ?: "",
            fragment.getString(R.string.faceVideoDialogButton),
            if (documentType == ChangeUserDocumentType.BIRTH_CERT) {
                fragment.getString(R.string.birthCertificateVideoTitle)
            } else {
                fragment.getString(R.string.documentsTitle)
            },
            false,
            false,
            null,
            extras,
        )
    }
}
