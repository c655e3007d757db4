/*
 * Lets the user pick a passport photo and upload it for the change request named by the requestId
 * navigation argument. The picked file path is kept in the view model's pickedDocumentImages map
 * under the PASSPORT key. It outlives this view, so showSavedImage can restore the preview and
 * isSubmitEnabled can count it. Both image buttons ask for camera/photo permission and open the
 * evidence picker. The result comes back in onActivityResult, which stores the path, shows the
 * preview and rechecks the submit button. Submit calls uploadDocument and observes
 * documentUploadState, then navigates to the step for the returned documentType.
 */
package digital.neobank.features.profile.document.passport

import digital.neobank.R

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import digital.neobank.databinding.FragmentProfileDocumentPickPassportPhotoBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.loadUriImageHighPriority
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType
import digital.neobank.features.myAccounts.UploadDocumentChangeUserDocumentResponse
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment
import java.io.File
import profile.passport.nav.PickPassportPhotoFragmentArgs

class ProfileDocumentPickPassportPhotoFragment :
    BaseFragment<ProfileViewModel, FragmentProfileDocumentPickPassportPhotoBinding>() {

    /**
     * Request id from the previous screen; it stays null when there are no arguments, and submit
     * then does nothing.
     */
    private var documentId: String? = null

    override fun handleLeftClick() {
        // no ops!
    }

    override fun getLeftIconRes(): Int = toolbarId

    private var toolbarId: Int = 0

    override fun getRightIconRes(): Int = titleRes

    private val titleRes = R.drawable.toolbar_right_icon

    override fun inflateBinding() = FragmentProfileDocumentPickPassportPhotoBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.cancel_request_account_opening), Gravity.RIGHT, R.color.toolbarColor)
        documentId = arguments?.let {
            PickPassportPhotoFragmentArgs.fromBundle(it)
        }?.requestId
        // Restores the preview when the view is rebuilt, for example after coming back to this
        // screen.
        showSavedImage()
        bindListeners()
    }

    private fun showSavedImage() {
        // The key is the enum's toString(). onActivityResult and isSubmitEnabled use the same key,
        // so all three must match.
        if (viewModel.pickedDocumentImages.containsKey(ChangeUserDocumentInfoType.PASSPORT.toString())) {
            loadImageInto(
                viewModel.pickedDocumentImages[ChangeUserDocumentInfoType.PASSPORT.toString()],
                binding.imgPickPassportImage
            )
            showImageContainer()
        }
    }

    private fun loadImageInto(
        imageUrl: String?,
        iconImage: ImageView
    ) {
        // The stored value is used as a local file path and turned into a file Uri. A null path
        // leaves the ImageView unchanged.
        imageUrl?.let {
            val uri = Uri.fromFile(File(it))
            iconImage.loadUriImageHighPriority(
                uri,
                resources.getDimension(R.dimen.imageCornerRadius).toInt()
            )
        }
    }

    private fun bindListeners() {
        binding.guidLink.setOnDebouncedClickListener {
            navigator.openUrl("https://docs.example/account-opening-guide?section=documents")
        }
        // Checking the box alone does not enable submit; an image must also be in the map.
        binding.agreeCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.btnSubmit.setButtonEnabled(isSubmitEnabled())
        }
        binding.btnSubmit.setOnDebouncedClickListener {
            // With no request id, tapping submit neither uploads nor observes.
            if (documentId != null) {
                viewModel.uploadDocument(documentId ?: "")
                // navigateToDocumentStep does not remove itself, so this observer stays attached
                // until the view's lifecycle ends or the next tap replaces it.
                viewModel.documentUploadState.removeObservers(viewLifecycleOwner)
                viewModel.documentUploadState
                    .observe(
                        viewLifecycleOwner,
                        this::navigateToDocumentStep
                    )
            }
        }
        // btnPassportImage is the button shown before a pick. showImageContainer hides it and
        // shows img09786d, which opens the same picker.
        binding.btnPassportImage.setOnDebouncedClickListener {
            checkPermission {
                navigator.openEvidenceImagePicker(
                    this,
                    665,
                    resources.getString(R.string.pickImageTitle),
                    getString(R.string.pickImageMessage),
                    true
                )
            }
        }
        binding.img09786d.setOnDebouncedClickListener {
            checkPermission {
                navigator.openEvidenceImagePicker(
                    this,
                    665,
                    resources.getString(R.string.pickImageTitle),
                    getString(R.string.pickImageMessage),
                    true
                )
            }
        }
    }

    private fun navigateToDocumentStep(it: UploadDocumentChangeUserDocumentResponse) {
        // Navigation happens only when the response carries a documentType.
        if (it.documentType != null)
            findNavController().navigate(
                ProfileDocumentPickPassportPhotoDirections.actionToStep(
                    it.documentType
                )
            )
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so any OK result carrying the image-address extra is treated
        // as the passport image.
        if ((resultCode == Activity.RESULT_OK) && data != null &&
            data.hasExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
        ) {
            val imageUrl = data.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
            // The path is stored before isSubmitEnabled runs below, so the new key is already
            // counted when the button state is recomputed.
            viewModel.pickedDocumentImages[ChangeUserDocumentInfoType.PASSPORT.toString()] = imageUrl!!
            loadImageInto(
                imageUrl,
                binding.imgPickPassportImage
            )
            showImageContainer()
            binding.btnSubmit.setButtonEnabled(isSubmitEnabled())
        }
    }

    /**
     * Example: box checked but no image picked gives false; after a successful pick it gives true.
     */
    private fun isSubmitEnabled() =
        binding.agreeCheckBox.isChecked &&
                viewModel.pickedDocumentImages.containsKey(ChangeUserDocumentInfoType.PASSPORT.toString())

    /**
     * The callback runs only when permission is granted; a denial does nothing further.
     */
    private fun checkPermission(function: () -> Unit) {
        this.requestPermission(PermissionType.CAMERA_PHOTO) { isGranted ->
            if (isGranted) {
                function()
            }
        }
    }

    /**
     * Swaps the initial pick button for the preview container and img09786d, which lets the user
     * pick again.
     */
    private fun showImageContainer() {
        binding.containerPassportImage.setVisible(true)
        binding.btnPassportImage.setVisible(false)
        binding.img09786d.setVisible(true)
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }
}
