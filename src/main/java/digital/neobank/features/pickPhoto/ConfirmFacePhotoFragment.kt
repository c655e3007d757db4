/*
 * Shows a taken face photo for the user to confirm before it goes back to the calling activity.
 * The image path comes from the fragment arguments in onStart and is shown as a remote image or a
 * local file. The confirm button stays enabled only while the opt-in checkbox is checked.
 * Confirming sets the path as the activity's result and finishes the activity. The secondary
 * button navigates back to retake the photo.
 */
package digital.neobank.features.pickPhoto

import digital.neobank.R

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import androidx.navigation.findNavController
import app.ui.binding.CheckoutBinding3
import digital.neobank.core.extentions.loadUrlImageWithLoading
import digital.neobank.core.extentions.loadUriImage
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import java.io.File

class ConfirmFacePhotoFragment : BaseFragment<PickPhotoViewModel, CheckoutBinding3>() {

    /**
     * Filled in onStart; if the argument is missing it stays "" and that empty path is what
     * confirmation returns.
     */
    private var imagePath = ""

    override fun inflateBinding() = CheckoutBinding3.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()

        try {
            // A missing argument or null arguments both give "".
            imagePath = arguments?.getString("EXTRA_CONFIRM_FACE_IMAGE_ADDRESS", "") ?: ""

            if (imagePath.startsWith("http"))
                binding.iconImage.loadUrlImageWithLoading(this.imagePath, 0)
            else
                binding.iconImage.loadUriImage(Uri.fromFile(File(this.imagePath)), 0)
        } catch (e: Exception) {
            // A failed load is only logged, and the screen stays open with no image.
            e.printStackTrace()
        }
    }

    override fun getLeftIconRes() = 0

    override fun getRightIconRes(): Int = R.drawable.toolbar_back_icon

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Matches the button to the checkbox's current state before any toggle happens.
        binding.actionButton.setButtonEnabled(isConfirmChecked())
        if (requireActivity().intent.hasExtra("EXTRA_CONFIRM_FACE_IMAGE_TITLE")) {
            // The title comes from the activity's intent, not from the fragment arguments.
            setToolbar(requireActivity().intent.getStringExtra("EXTRA_CONFIRM_FACE_IMAGE_TITLE")!!)
            setUpToolbar(Gravity.START)
        }

        binding.actionButton.setOnDebouncedClickListener {
            returnPhotoAction(this)
        }

        binding.secondaryButton.setOnDebouncedClickListener {
            navigateBackAction(view)
        }

        // Each toggle re-reads the checkbox to enable or disable the button.
        binding.optInCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onConfirmCheckedChanged(this, buttonView, isChecked)
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun isConfirmChecked(): Boolean {
        return binding.optInCheckBox.isChecked
    }

    private fun updateConfirmButton(buttonView: CompoundButton?) {
        binding.actionButton.setButtonEnabled(isConfirmChecked())
    }

    private fun returnCurrentPhoto() {
        returnSavedPhoto(imagePath)
    }

    /**
     * Returns the path under "EXTRA_PICK_FACE_IMAGE_ADDRESS_RESULT" with "openStepView" set to
     * false, marks the result RESULT_OK and closes the activity.
     */
    fun returnSavedPhoto(savedPath: String) {
        val data = Intent()
        data.putExtra("EXTRA_PICK_FACE_IMAGE_ADDRESS_RESULT", savedPath)
        data.putExtra("openStepView", false)
        requireActivity().setResult(Activity.RESULT_OK, data)
        requireActivity().finish()
    }

    companion object {
        private fun onConfirmCheckedChanged(
            fragment: ConfirmFacePhotoFragment,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            // The button state is read back from the checkbox, so the isChecked argument is not
            // needed here.
            fragment.updateConfirmButton(buttonView)
        }

        private fun navigateBackAction(view: View) {
            navigateToRetake(view)
        }

        private fun navigateToRetake(view: View) {
            try {
                // A failed navigation is only logged, and the user stays on the confirm screen.
                view.findNavController().navigateSafely(R.id.actionRetakeFacePhoto)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun returnPhotoAction(fragment: ConfirmFacePhotoFragment) {
            fragment.returnCurrentPhoto()
        }
    }
}
