/*
 * Lets the user pick a signature photo, accept the terms, upload it, and then record a video of a
 * sentence the server returns. The picked image path is kept in viewModel.pickedDocumentImages
 * under the SIGNATURE_PHOTO key, so onViewCreated can show it again when the view is rebuilt.
 * Picking and editing both open the evidence image picker once camera permission is granted, and
 * onActivityResult stores the chosen path. Submitting uploads the document for requestId and waits
 * on documentUploadState. A usable response then leads, through video and photo permissions, to
 * the face video picker, whose result moves navigation on.
 */
package digital.neobank.features.profile.document.signature

import digital.neobank.R

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.FragmentProfileDocumentPickSignaturePhotoBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.loadUriImageHighPriority
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnSafeClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType
import digital.neobank.features.pickPhoto.FromWhichFlow
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment
import signature.PickSignaturePhotoFragmentArgs
import java.io.File

class ProfileDocumentPickSignaturePhotoFragment :
    BaseFragment<ProfileViewModel, FragmentProfileDocumentPickSignaturePhotoBinding>() {

    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_back
    /**
     * Read from the navigation arguments in onViewCreated; it stays null when there are no
     * arguments, and then submit does nothing.
     */
    private var requestId: String? = null

    /**
     * The map lives in the view model and outlives this view, so a photo picked earlier is shown
     * again and the screen goes to its edit state. The submit button state is not changed here.
     */
    private fun restoreSavedSignature() {
        if (viewModel.pickedDocumentImages.containsKey(ChangeUserDocumentInfoType.SIGNATURE_PHOTO.toString())) {
            showSignatureImage(
                path = viewModel.pickedDocumentImages[ChangeUserDocumentInfoType.SIGNATURE_PHOTO.toString()],
                imgPickSignatureImage = binding.imgPickSignatureImage
            )
            showSignatureEditState()
        }
    }

    /**
     * A null path does nothing. Otherwise the file path becomes a file Uri, and the image loads at
     * the image_size_medium dimension truncated to whole pixels.
     */
    private fun showSignatureImage(path: String?, imgPickSignatureImage: ImageView) {
        path?.let {
            val evidenceImageFile = File(path)
            val imageURI: Uri = Uri.fromFile(evidenceImageFile)
            imgPickSignatureImage.loadUriImageHighPriority(
                imageURI,
                resources.getDimension(R.dimen.image_size_medium).toInt()
            )

        }
    }


    override fun handleLeftClick() {
    }

    override fun inflateBinding(): FragmentProfileDocumentPickSignaturePhotoBinding =
        FragmentProfileDocumentPickSignaturePhotoBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.signature_title), Gravity.RIGHT, R.color.color_white)
        binding.title.setVisible(false)
        requestId =
            arguments?.let { PickSignaturePhotoFragmentArgs.fromBundle(it).requestId }
        restoreSavedSignature()
        bindListeners()
    }

    /**
     * Both conditions must hold: for example, a checked box with no stored photo gives false, so
     * the button stays disabled.
     */
    private fun isSubmitEnabled(): Boolean {
        return binding.agreeCheckBox.isChecked &&
                viewModel.pickedDocumentImages.containsKey(ChangeUserDocumentInfoType.SIGNATURE_PHOTO.toString())
    }

    private fun showSignatureEditState() {
        binding.containerPickSignatureImage.setVisible(true)
        binding.btnPickSignatureImage.setVisible(false)
        binding.iBtnEdit.setVisible(true)
    }

    private fun bindListeners() {
        // Open the document guide page
        binding.guidLink.setOnSafeClick {
            navigator.openUrl("https://app.example/account-opening-guide?section=documents")
        }

        // The listener ignores its arguments and recomputes the whole condition, so unchecking
        // disables submit even when a photo is stored.
        binding.agreeCheckBox.setOnCheckedChangeListener { _, _ ->
            binding.btnSubmitVerifySignature setEnabledSelected isSubmitEnabled()
        }

        // Ask for camera permission before picking the signature photo
        binding.btnPickSignatureImage.setOnSafeClick {
            requestCameraPermission {
                navigator.openEvidenceImagePicker(
                    this,
                    665,
                    getString(R.string.camera_permission_title),
                    getString(R.string.camera_permission_message),
                    false
                )
            }
        }

        // Opens the same picker with the same arguments as the pick button, so a new result
        // replaces the stored path under the same key.
        binding.iBtnEdit.setOnSafeClick {
            requestCameraPermission {
                navigator.openEvidenceImagePicker(
                    this,
                    665,
                    getString(R.string.camera_permission_title),
                    getString(R.string.camera_permission_message),
                    false
                )
            }
        }

        // Register the request id and wait for the upload response with the video sentence
        binding.btnSubmitVerifySignature.setOnSafeClick {
            // Without a requestId the click is silently ignored.
            requestId?.let { id ->
                viewModel.uploadDocument(id)
                // Removing earlier observers first stops repeated clicks from stacking observers,
                // each of which would request permission and open the video picker again.
                viewModel.documentUploadState.removeObservers(viewLifecycleOwner)
                viewModel.documentUploadState.observe(viewLifecycleOwner) { uploadResponse ->
                    if (uploadResponse.id != null && uploadResponse.videoSentence != null) {
                        requestPermission(PermissionType.CAMERA_VIDEO) { isGranted ->
                            if (isGranted) {
                                onSignatureUploaded(uploadResponse.id, uploadResponse.videoSentence)
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Runs after CAMERA_VIDEO has been granted, and it also needs CAMERA_PHOTO before opening the
     * video picker. The bundle carries the flow enum and the request id returned by the upload,
     * and the returned sentence is passed to the picker as the text to show.
     */
    private fun onSignatureUploaded(requestId: String, videoSentence: String) {
        requestCameraPermission {
            val bundle = Bundle()

            bundle.putSerializable(
                "EXTRA_FROM_WHICH_FLOW_ENUM",
                FromWhichFlow.DOCUMENT_DIGITAL_SIGNATURE
            )
            bundle.putString("ECTERA_REQUEST_ID", requestId)
            navigator
                .openFaceVideoPicker(
                    this,
                    1,
                    resources.getString(R.string.write_text_on_paper),
                    videoSentence,
                    getString(R.string.done),
                    getString(R.string.signature_title),
                    false,
                    false,
                    null,
                    bundle
                )
        }
    }

    /**
     * If permission is denied, the action is dropped without feedback.
     */
    private fun requestCameraPermission(action: () -> Unit) {
        requestPermission(PermissionType.CAMERA_PHOTO) { isGranted ->
            if (isGranted) action()
        }
    }

    // Handle the picked signature photo or the recorded video
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled or failed results are ignored entirely.
        if (resultCode == Activity.RESULT_OK) {
            // A recorded video result moves on to the next destination with the document type
            // "USER_SIGNATURE". The two extras are checked independently.
            if (intent != null && intent.hasExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")) {
                findNavController().navigate(
                    ProfileDocumentPickSignaturePhotoDirections
                        .withDocumentType("USER_SIGNATURE")
                )
            }
            if (intent != null && intent.hasExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")) {

                val evidenceImagePath = intent.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
                // Stored under the same key that isSubmitEnabled and restoreSavedSignature read.
                viewModel.pickedDocumentImages[ChangeUserDocumentInfoType.SIGNATURE_PHOTO.toString()] = evidenceImagePath!!
                showSignatureImage(
                    path = evidenceImagePath,
                    imgPickSignatureImage = binding.imgPickSignatureImage
                )
                showSignatureEditState()
                // Refreshed here because the photo condition may only now have become true.
                binding.btnSubmitVerifySignature setEnabledSelected isSubmitEnabled()
            }
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }
}
