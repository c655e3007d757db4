/*
 * Collects front and back photos of a driving licence and then uploads them as one change request.
 * Each chosen file path is stored in ProfileViewModel.pickedDocumentImages, keyed by the
 * ChangeUserDocumentInfoType name. Because that map lives in the view model, loadSavedImages can
 * restore the previews when the view is created again. A pick first asks for camera permission,
 * then opens the navigator's evidence image picker with a request code, and the path comes back in
 * onActivityResult. Submitting is enabled only when the checkbox is ticked and both sides are
 * stored. Submit uploads under the requestId argument, observes documentUploadState, and moves to
 * the step screen with the response's documentType.
 */
package digital.neobank.features.profile.document.drivingLicence

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import args.ProfileDocumentPickDrivingLicencePhotoFragmentArgs
import app.ui.binding.CardsBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.loadUriImageHighPriority
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType
import digital.neobank.features.myAccounts.UploadDocumentChangeUserDocumentResponse
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment
import java.io.File
import digital.neobank.R

class ProfileDocumentPickDrivingLicencePhotoFragment : BaseFragment<ProfileViewModel, CardsBinding>() {
    /**
     * Holds the requestId navigation argument and is the value passed to uploadDocument on submit.
     */
    private var documentType: String? = null

        override fun inflateBinding() =
            CardsBinding.inflate(layoutInflater)

        override fun getLeftIconRes(): Int = titleRes

        override fun getRightIconRes(): Int = layoutRes

        override fun handleLeftClick() {
        }

        override fun onActivityResult(
            requestCode: Int,
            resultCode: Int,
            data: Intent?
        ) {
            super.onActivityResult(
                requestCode,
                resultCode,
                data
            )
            // Cancelled results, and results without an Intent, leave the stored images and the
            // button unchanged.
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Only a result carrying the image-path extra is processed.
                if (data.hasExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")) {
                    val path = data.getStringExtra(
                        "EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT"
                    )

                    // The request code tells the two sides apart. It must match the code given to
                    // openEvidenceImagePicker, 344 for the front and 355 for the back. Any other
                    // code stores nothing but still re-evaluates the button below.
                    when (requestCode) {
                        // front image of the licence
                        344 -> {
                            // A new pick for the same side overwrites the earlier path under the
                            // same key.
                            viewModel.pickedDocumentImages[ChangeUserDocumentInfoType.DRIVER_LICENCE_FRONT.toString()] = path!!
                            showImage(path,binding.iconFive)
                            showFrontImageState()
                        }

                        // back image of the licence
                        355 -> {
                            viewModel.pickedDocumentImages[ChangeUserDocumentInfoType.DRIVER_LICENCE_BACK.toString()] = path!!
                            showImage(path,binding.iconFour)
                            showBackImageState()
                        }
                    }

                    // This is re-checked after every accepted pick. For example, after only the
                    // front has been picked with the box ticked, it stays disabled.
                    binding.actionButton.setButtonEnabled(areImagesComplete())
                }
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            setToolbar(getString(R.string.driving_licence_title), Gravity.RIGHT, R.color.toolbar_background)

            val arg =
                arguments?.let { ProfileDocumentPickDrivingLicencePhotoFragmentArgs.fromBundle(it) }
            // Without an arguments bundle this stays null, and submit then does nothing.
            documentType = arg?.requestId

            // Previews are restored before the listeners are attached, so images picked before the
            // view was recreated show up again.
            loadSavedImages()
            bindClickListeners()
        }

        override fun handleRightClick() {
            activity?.onBackPressed()
        }

        private var titleRes = 0

        companion object {
            private fun requestBackImageCapture(fragment: ProfileDocumentPickDrivingLicencePhotoFragment) {
                // If the permission is denied the callback is skipped, and nothing else happens.
                fragment.requestCameraPermission {
                    showBackImageDialog(fragment)
                }
            }

            private fun showBackImageDialog(fragment: ProfileDocumentPickDrivingLicencePhotoFragment) {
                // Code 355 routes the picked result to the back branch of onActivityResult.
                fragment.navigator.openEvidenceImagePicker(
                    fragment,
                    355,
                    fragment.resources
                        .getString(R.string.back_image_dialog_title),
                    fragment.resources
                        .getString(R.string.back_image_dialog_message),
                    false
                )
            }

            private fun navigateToDocumentStep(
                fragment: ProfileDocumentPickDrivingLicencePhotoFragment,
                response: UploadDocumentChangeUserDocumentResponse,
            ) {
                // If the response has no documentType, the user stays on this screen.
                response.documentType?.let {
                    fragment.findNavController()
                        .navigate(
                            PickDrivingLicencePhotoScreenDirections.actionToStepScreen(
                                it
                            )
                        )
                }
            }
        }

        // Runs the callback only when the camera permission is granted
        private fun requestCameraPermission(callback: () -> Unit) {
            requestPermission(PermissionType.CAMERA_PHOTO) { isGranted ->
                if (isGranted) {
                    callback()
                }
            }
        }

        private fun loadSavedImages() {
            // Each side is restored on its own, so the layout can show one side picked and the
            // other not.
            if (viewModel.pickedDocumentImages.containsKey(ChangeUserDocumentInfoType.DRIVER_LICENCE_FRONT.toString())) {
                val frontPath = viewModel.pickedDocumentImages[ChangeUserDocumentInfoType.DRIVER_LICENCE_FRONT.toString()] as String?
                showImage(
                    frontPath, binding.iconFive
                )
                showFrontImageState()
            }

            if (viewModel.pickedDocumentImages.containsKey(ChangeUserDocumentInfoType.DRIVER_LICENCE_BACK.toString())) {
                val backPath = viewModel.pickedDocumentImages[ChangeUserDocumentInfoType.DRIVER_LICENCE_BACK.toString()] as String?
                showImage(
                    backPath, binding.iconFour
                )
                showBackImageState()
            }
        }

        private fun showImage(path: String?, imageView: ImageView) {
            // A null path leaves the ImageView as it is.
            if (path != null) {
                // The stored value is a local file path, wrapped as a file Uri. The dimension is
                // truncated to whole pixels by toInt.
                val selectedImage: Uri = Uri.fromFile(File(path))
                imageView.loadUriImageHighPriority(
                    selectedImage,
                    resources.getDimension(
                        R.dimen.document_image_size
                    ).toInt()
                )
            }
        }

        private fun areImagesComplete(): Boolean {
            // All three conditions must hold. Unticking the box disables submit even when both
            // images are present.
            return binding.checkBox.isChecked &&
                    viewModel.pickedDocumentImages
                        .containsKey(ChangeUserDocumentInfoType.DRIVER_LICENCE_FRONT.toString()) &&
                    viewModel.pickedDocumentImages
                        .containsKey(ChangeUserDocumentInfoType.DRIVER_LICENCE_BACK.toString())
        }

        /**
         * After a back pick, firstLayout is hidden and iconOne becomes visible. Because both of
         * them start a back pick, the user can still pick the back again through iconOne.
         */
        private fun showBackImageState() {
            binding.firstCard.setVisible(true)
            binding.firstLayout.setVisible(false)
            binding.iconOne.setVisible(true)
        }

        /**
         * This mirrors the back state. secondLayout is hidden and iconView becomes the way to pick
         * the front again.
         */
        private fun showFrontImageState() {
            binding.secondCard.setVisible(true)
            binding.iconView.setVisible(true)
            binding.secondLayout.setVisible(false)
        }

        private fun bindClickListeners() {
            binding.descriptionText.setOnDebouncedClickListener {
                openGuideInBrowser()
            }
            // Toggling the checkbox re-evaluates the same completeness rule that is used after a
            // pick.
            binding.checkBox.setOnCheckedChangeListener { _, _ ->
                updateSubmitState()
            }
            binding.actionButton.setOnDebouncedClickListener {
                submitDocument()
            }
            binding.secondLayout.setOnDebouncedClickListener {
                handleFrontPickClick()
            }
            binding.iconView.setOnDebouncedClickListener {
                handleFrontPickClick()
            }
            binding.firstLayout.setOnDebouncedClickListener {
                handleBackPickClick()
            }
            binding.iconOne.setOnDebouncedClickListener {
                handleBackPickClick()
            }
        }

        private fun handleFrontPickClick() {
            requestFrontImagePick()
        }

        private fun handleBackPickClick() {
            requestBackImageCapture(this)
        }

        private fun updateSubmitState() {
            binding.actionButton.setButtonEnabled(areImagesComplete())
        }

        private fun submitDocument() {
            // The upload is started before observing, and the observer replaces any earlier one,
            // so repeated taps do not stack navigations.
            documentType?.let {
                viewModel.uploadDocument(it)
                viewModel.documentUploadState.removeObservers(viewLifecycleOwner)
                viewModel.documentUploadState.observe(
                    viewLifecycleOwner
                ) { response ->
                    navigateToDocumentStep(this, response)
                }
            }
        }

        private fun openGuideInBrowser() {
            // Opens the documents section of the account-opening guide through the navigator.
            navigator.openUrl("https://guide.example/account-opening-guide?section=documents")
        }

        private fun requestFrontImagePick() {
            requestCameraPermission {
                showFrontImageRationale()
            }
        }

        private fun showFrontImageRationale() {
            // Code 344 routes the picked result to the front branch of onActivityResult.
            navigator.openEvidenceImagePicker(
                this,
                344,
                resources.getString(
                    R.string.permission_camera_photo_1
                ),
                getString(
                    R.string.front_image_dialog_message
                ),
                false
            )
        }

        private val layoutRes: Int = R.drawable.toolbar_icon
}
