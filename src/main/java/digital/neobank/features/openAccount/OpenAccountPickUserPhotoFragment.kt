/*
 * Lets the user choose a face photo during account opening, preview it, upload it and then go on
 * to the video step. On creation it wires all listeners and asks the view model for the stored
 * image only when none is cached. A picker result with request code 465 shows the local file,
 * switches to review mode and starts the upload. The stored-image observer and a successful upload
 * both switch to review mode, which enables submit. A failed upload opens an error dialog built
 * from the returned field statuses, and the descriptionVisible flag tracks the expandable help
 * panel.
 */
package digital.neobank.features.openAccount

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import digital.neobank.platform.BaseBindingFragment
import digital.neobank.databinding.OpenAccountPickUserPhotoBinding
import digital.neobank.core.util.createDialog
import digital.neobank.R
import digital.neobank.core.extentions.loadUriImageWithSpinner as loadCircleImageUri
import digital.neobank.core.extentions.loadUrlImage as loadCircleImageUrl
import digital.neobank.core.extentions.setOnDebouncedClickListener as onClick
import digital.neobank.core.extentions.setButtonEnabled
import java.io.File
import digital.neobank.features.mainPage.navigateSafely as safeNavigate
import androidx.transition.TransitionManager

class OpenAccountPickUserPhotoFragment :
    BaseBindingFragment<OpenAccountViewModel, OpenAccountPickUserPhotoBinding>() {

    /**
     * Starts true, so the first tap on the description header takes the collapse branch and
     * rotates the arrow back to 0.
     */
    private var descriptionVisible = true

    override fun createBinding(): OpenAccountPickUserPhotoBinding =
        OpenAccountPickUserPhotoBinding.inflate(layoutInflater)

    override fun navigationMenuRes(): Int = 0

    override fun backIconRes(): Int = R.drawable.ico_back

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        // Skips the reload when a URL is already held, for example on returning to this screen;
        // the observer registered in setupListeners then receives the existing value.
        if (viewModel.userImageUrl().value == null) {
            viewModel.loadUserImage()
        }
    }

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    // 465 is the request code used when opening the face image picker
    override fun onActivityResult(requestCode: Int, resultCode: Int, imageReturnedIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent)
        // A cancelled picker, a different request code or an intent without the path extra leaves
        // the screen unchanged.
        if (requestCode == 465 && resultCode == Activity.RESULT_OK && imageReturnedIntent != null && imageReturnedIntent.hasExtra("EXTRA_PICK_FACE_IMAGE_ADDRESS_RESULT")) {
            val filePath = imageReturnedIntent.getStringExtra("EXTRA_PICK_FACE_IMAGE_ADDRESS_RESULT")!!
            binding.imgPickUserImage.loadCircleImageUri(
                Uri.fromFile(File(filePath)),
                resources.getDimension(R.dimen.medium_radius).toInt()
            )
            // The preview and enabled submit button appear before the upload finishes; the
            // uploadResult observer reacts to the outcome afterwards.
            showImageReviewState()
            viewModel.uploadUserImage(filePath)
        }
    }

    /**
     * Called from the picker result, the stored-image observer and a successful upload; repeated
     * calls give the same state.
     */
    fun showImageReviewState() {
        binding.clUserImagePreview.visibility = View.VISIBLE
        binding.btnPickUserImage.visibility = View.GONE
        binding.btnEditUserImage.visibility = View.VISIBLE
        binding.ivUserImageReview.visibility = View.VISIBLE
        binding.btnSubmitUserImage.setButtonEnabled(true)
    }

    fun setupListeners() {

        binding.btnSubmitUserImage.onClick {
            // A debounced click can arrive after the view is destroyed, and requireView would
            // throw in that case.
            if (view != null) {
                Navigation.findNavController(requireView()).safeNavigate(R.id.action_get_user_image_screen_to_get_user_video_screen)
            }
        }

        viewModel.userImageUrl().observe(viewLifecycleOwner, Observer { imageUrl ->
            if (imageUrl != null) {
                binding.imgPickUserImage.loadCircleImageUrl(imageUrl, resources.getDimension(R.dimen.medium_radius).toInt())
                // Asks the parent to bring the submit button into view once an existing image is
                // shown.
                binding.btnSubmitUserImage?.parent?.requestChildFocus(binding.btnSubmitUserImage, binding.btnSubmitUserImage)
                showImageReviewState()
            }
        })

        binding.btnPickUserImage.onClick {
            // Uses the same request code that onActivityResult checks; the edit button below opens
            // the identical picker.
            navigator.openPickFaceImage(this, 465, resources.getString(R.string.str_user_image), getString(R.string.str_pick_user_image_desc))
        }

        binding.btnEditUserImage.onClick {
            navigator.openPickFaceImage(this, 465, resources.getString(R.string.str_user_image), getString(R.string.str_pick_user_image_desc))
        }

        viewModel.uploadResult().observe(viewLifecycleOwner, Observer { result ->
            if (result.status == GeneralOpenAccountFormStatus.SUCCESS) {
                showImageReviewState()
            } else {
                // On failure the result is treated as a DocumentDtoForm carrying per-field
                // statuses; a null form shows nothing.
                val form = result.result as DocumentDtoForm?
                if (form != null) {
                    showFormError(form)
                }
            }
        })

        binding.clUserPickCorrectImageDescription.onClick {
            if (!descriptionVisible) {
                binding.ivArrow.animate().rotation(180f).setDuration(500L).start()
                TransitionManager.beginDelayedTransition(binding.llDescription)
                binding.llDescription.visibility = View.VISIBLE
                descriptionVisible = true
            } else {
                binding.ivArrow.animate().rotation(0f).setDuration(500L).start()
                TransitionManager.beginDelayedTransition(binding.llDescription)
                binding.llDescription.visibility = View.GONE
                descriptionVisible = false
            }
        }
    }

    fun showFormError(result: DocumentDtoForm) {
        // Later checks overwrite earlier ones, so the last failing field in the order body,
        // checksum, data, mimeType, type wins; if both checksum and type report ERROR, the type
        // message is shown. With no failing field the dialog message stays empty.
        var message = ""
        if (result.body?.status == GeneralOpenAccountFieldChangeStatus.ERROR) {
            message = result.body?.message ?: ""
        }
        if (result.checksum?.status == GeneralOpenAccountFieldChangeStatus.ERROR) {
            message = result.checksum?.message ?: ""
        }
        if (result.data?.status == GeneralOpenAccountFieldChangeStatus.ERROR) {
            message = result.data?.message ?: ""
        }
        if (result.mimeType?.status == GeneralOpenAccountFieldChangeStatus.ERROR) {
            message = result.mimeType?.message ?: ""
        }
        message = if (result.type?.status == GeneralOpenAccountFieldChangeStatus.ERROR) {
            result.type?.message ?: ""
        } else {
            message
        }
        // Declared before assignment so the confirm lambda can dismiss its own dialog; the lambda
        // only runs after createDialog has returned and set it.
        var dialog: AlertDialog? = null
        dialog = requireActivity().createDialog(getString(R.string.str_error), message, {
            dialog!!.dismiss()
            // Clearing the error on confirm resets the error state held in the view model.
            viewModel.clearError()
        }, {}, R.drawable.error_dialog_icon, getString(R.string.confirmLabel), null)
        dialog.show()
    }
}
