/*
 * Lets the user pick a photo of their residence document, confirm a checkbox and submit it for
 * upload. The picked file path is stored in viewModel.pickedDocumentImages under the
 * RESIDENCE_DOCUMENT key, so it outlives this view and restoreDocumentImage can show it again when
 * the view is rebuilt. Both the pick and edit buttons ask for camera permission and, once it is
 * granted, open the evidence image picker with request code 344. The result comes back through
 * onActivityResult, which stores and shows the image and recomputes the submit state. Submitting
 * uploads imagePath, observes documentUploadState and navigates to the step named by the returned
 * document type.
 */
package digital.neobank.features.profile.document.mileVia

import digital.neobank.R

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView

import androidx.navigation.fragment.findNavController

import digital.neobank.databinding.FragmentProfileDocumentPickAddressPhotoBinding

import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.loadUriImageHighPriority as loadFromUri
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setEnabledSelected as setEnabledState
import digital.neobank.core.extentions.setOnDebouncedClickListener as setSafeOnClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.myAccounts.ChangeUserDocumentInfoType
import digital.neobank.features.myAccounts.UploadDocumentChangeUserDocumentResponse
import digital.neobank.features.profile.ProfileViewModel
import digital.neobank.platform.BaseFragment

import java.io.File

import milevia.PickAddressPhotoFragmentArgs


class ProfileDocumentPickAddressPhotoFragment :
    BaseFragment<ProfileViewModel, FragmentProfileDocumentPickAddressPhotoBinding>() {
    private var menuId: Int = 0
    private val contentLayoutId: Int = R.drawable.right_icon
    /**
     * Filled from the requestId navigation argument in onViewCreated; submitAddressDocuments
     * uploads this value and does nothing while it is null.
     */
    private var imagePath: String? = null

    override fun getLeftIconRes(): Int = menuId

    override fun getRightIconRes(): Int = contentLayoutId

    private fun restoreDocumentImage() {
        // The map key is the enum's toString(), and the same key is used by setImageUrl and
        // isSubmitEnabled.
        if (viewModel.pickedDocumentImages.containsKey(ChangeUserDocumentInfoType.RESIDENCE_DOCUMENT.toString())) {
            val imagePath =
                viewModel.pickedDocumentImages[ChangeUserDocumentInfoType.RESIDENCE_DOCUMENT.toString()]
            // This local shadows the field; a null stored value loads no image, yet the container
            // is still shown because the key exists.
            imagePath.loadImageInto(binding.imgDocumentImage)
            showImageContainer()
        }
    }

    /**
     * Treats the string as a local file path, wraps it in a file Uri and loads it at the
     * documentImageDimen size; a null receiver does nothing.
     */
    private fun String?.loadImageInto(imageView: ImageView) {
        this?.let {
            imageView.loadFromUri(
                Uri.fromFile(File(it)),
                resources.getDimension(R.dimen.documentImageDimen).toInt()
            )
        }
    }

    /**
     * The callback runs only when the permission result is true; a denial leaves the screen
     * unchanged.
     */
    private fun requestPermissionAndShow(callback: () -> Unit) {
        requestPermission(PermissionType.CAMERA_PHOTO) { granted ->
            invokeIfTrue(callback, granted)
        }
    }

    /**
     * Both parts must hold: with the box checked but no stored image, or with an image but the box
     * unchecked, submit stays disabled.
     */
    private fun isSubmitEnabled(): Boolean {
        return binding.checkBox.isChecked &&
                viewModel.pickedDocumentImages
                    .containsKey(ChangeUserDocumentInfoType.RESIDENCE_DOCUMENT.toString())
    }

    /**
     * Replaces the pick button with the preview and the edit button, so later changes go through
     * btnEdit.
     */
    private fun showImageContainer() {
        binding.containerDocumentImage.setVisible(true)
        binding.btnEdit.setVisible(true)
        binding.btnPickDocumentImage.setVisible(false)
    }

    private fun bindClickListeners() {
        binding.guidLink.setSafeOnClickListener { openAccountGuide() }
        // Recomputes the submit state on every toggle, using the checkbox and the stored image.
        binding.checkBox.setOnCheckedChangeListener { button, isChecked ->
            updateSubmitState(button, isChecked)
        }
        binding.btnSubmitAddressDocuments.setSafeOnClickListener { submitAddressDocuments() }
        binding.btnPickDocumentImage.setSafeOnClickListener { onCameraClicked() }
        binding.btnEdit.setSafeOnClickListener { onGalleryClicked() }
    }

    private fun onCameraClicked() {
        requestPermissionAndShow {
            openPermissionDialog()
        }
    }

    private fun setImageUrl(imageUrl: String) {
        // Storing in the view model makes the image count for isSubmitEnabled and lets
        // restoreDocumentImage show it after the view is recreated.
        viewModel.pickedDocumentImages[ChangeUserDocumentInfoType.RESIDENCE_DOCUMENT.toString()] = imageUrl
        imageUrl.loadImageInto(binding.imgDocumentImage)
        showImageContainer()
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Cancelled results, or intents without the picker extra, leave the stored image and the
        // button state untouched.
        if (resultCode == Activity.RESULT_OK) {
            intent?.run {
                if (hasExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")) {
                    val imageUrl =
                        getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT")
                    // 344 is the request code the image picker is opened with
                    when (requestCode) {
                        344 -> {
                            // The !! throws if the extra key is present but holds null.
                            setImageUrl(imageUrl!!)
                        }
                    }
                    // Recomputed for any OK result that carries the extra, whatever the request
                    // code.
                    binding.btnSubmitAddressDocuments.setEnabledState(isSubmitEnabled())
                }
            }
        }
    }

    private fun onGalleryClicked() {
        requestPermissionAndShow {
            openGalleryPermissionDialog()
        }
    }

    private fun updateSubmitState(button: CompoundButton, isChecked: Boolean) =
        binding.btnSubmitAddressDocuments.setEnabledState(isSubmitEnabled())

    private fun openAccountGuide() {
        val mViewActivity = requireActivity()
        mViewActivity.openLink(
            "https://accounts.example/account-opening-guide?section=documents"
        )
    }

    private fun submitAddressDocuments() {
        // The upload starts before the observer is attached; clearing old observers first keeps
        // repeated taps from adding duplicate navigations.
        imagePath?.let {
            viewModel.uploadDocument(it)
            viewModel.documentUploadState.removeObservers(viewLifecycleOwner)
            viewModel.documentUploadState.observe(viewLifecycleOwner) { response ->
                navigateToDocumentStep(response)
            }
        }
    }

    private fun navigateToDocumentStep(response: UploadDocumentChangeUserDocumentResponse) {
        // A null document type means no navigation.
        response.documentType?.let {
            val navAction =
                ProfileDocumentPickMileViaPhotoDirections.actionToStep(
                    it
                )
            findNavController().navigate(navAction)
        }
    }

    override fun handleLeftClick() {
    }

    override fun inflateBinding(): FragmentProfileDocumentPickAddressPhotoBinding {
        return FragmentProfileDocumentPickAddressPhotoBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.residenceDocumentTitle),
            Gravity.RIGHT,
            R.color.toolbarColor,
        )
        // The arguments bundle is optional; without it imagePath stays null and submit does
        // nothing.
        imagePath = arguments?.let {
            PickAddressPhotoFragmentArgs.fromBundle(it).requestId
        }
        // Runs before the listeners are bound, so a previously picked image is visible as soon as
        // the view appears.
        restoreDocumentImage()

        bindClickListeners()
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun openGalleryPermissionDialog() {

        // The request code must match the 344 branch in onActivityResult, or the picked image is
        // never stored.
        navigator.openEvidenceImagePicker(
            this,
            344,
            this.resources.getString(R.string.imagePickerTitle),
            getString(R.string.imagePickerDescription),
            true
        )
    }

    private fun openPermissionDialog() {
        navigator.openEvidenceImagePicker(
            this, 344,
            this.resources.getString(R.string.imagePickerTitle),
            getString(R.string.imagePickerDescription),
            true
        )
    }

    /**
     * Lets the permission callback run the follow-up action only on a true result.
     */
    private fun invokeIfTrue(
        callback: () -> Unit, condition: Boolean
    ) {
        if (condition) callback.invoke()
    }
}
