/*
 * Camera screen that captures a vertical evidence photo and returns its file path to the caller.
 * CameraComponent drives the preview and capture. Each frame is converted by BitmapUtils into a
 * bitmap cut to the on-screen frame view and handed to the view model, which saves it under the
 * app's external files directory. When the view model's photo observable emits the saved file, its
 * absolute path is set as an OK result and the host activity finishes. Capture, the progress flag
 * and the result therefore follow a fixed order: click, take photo, save, observe, finish.
 */
package digital.neobank.features.pickPhoto

import digital.neobank.R

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.camera.core.ImageProxy
import digital.neobank.databinding.PickVerticalEvidencePhotoBinding
import digital.neobank.core.components.cameraComponent.CameraComponent
import digital.neobank.core.extentions.BitmapUtils
import digital.neobank.core.extentions.SecurityHelper
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.platform.BaseFragment
import java.io.File

class PickVerticalEvidencePhotoFragment :
    BaseFragment<PickPhotoViewModel, PickVerticalEvidencePhotoBinding>() {
    private var cameraComponent: CameraComponent? = null

    @SuppressLint("UnsafeExperimentalUsageError")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbarLayout()

        // The caller can replace the layout's description text through this extra. The key is
        // matched exactly as spelled.
        if (requireActivity().intent.hasExtra("EXTRA_PICK_EVIDENCE_IMAGE_DESCRIPION")) {

            binding.descriptionText.text =
                requireActivity().intent.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_DESCRIPION")
        }

        // The trailing lambda is handed to CameraComponent as a callback that runs
        // startCameraPreview.
        cameraComponent = CameraComponent(
            this,
            requireContext(),
            binding.previewView,
            view,
        ) { startCameraPreview() }

        binding.btnPickVerticalImage.setOnDebouncedClickListener { captureImage() }
        binding.btnCancel.setOnDebouncedClickListener { goBack() }

        // The observer is tied to the fragment view's lifecycle, so a saved photo is handled
        // only while this view is alive.
        viewModel.getPhotoObservable().observe(viewLifecycleOwner) { onImageSaved(it) }
    }

    /**
     * The path goes back under EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT with RESULT_OK. Finishing
     * the activity ends the whole pick flow.
     */
    private fun setResultAddress(address: String) {
        val resultIntent = Intent()
        resultIntent.putExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT", address)
        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
        requireActivity().finish()
    }

    override fun getLeftIconRes(): Int {
        return 0
    }

    override fun getRightIconRes(): Int {
        return R.drawable.right_toolbar_icon
    }

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    private fun startCameraPreview() {
        // View.foreground is only available from API 23, so older devices get no flash. The flash
        // starts 100 ms after the callback and lasts about 50 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.root.postDelayed({ flashPreview() }, 100)
        }
    }

    private fun captureImage() {
        // The progress flag is set before capture and cleared when the frame arrives, with or
        // without an image.
        viewModel.setProgressFlag(true)
        cameraComponent?.takePhoto { onImageCaptured(it) }
    }

    private fun goBack() {
        activity?.onBackPressed()
    }

    // Briefly covers the screen in white as a capture flash
    private fun flashPreview() {
        binding.root.foreground = ColorDrawable(Color.WHITE)
        binding.root.postDelayed({ clearFrameView() }, 50)
    }

    private fun clearFrameView() {
        SecurityHelper.clearRelativeForeground(binding.root)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Shuts the capture executor down when the view goes.
        cameraComponent?.shutdownExecutor()
    }

    override fun inflateBinding(): PickVerticalEvidencePhotoBinding {
        return PickVerticalEvidencePhotoBinding.inflate(layoutInflater)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The camera use cases are bound again after a configuration change, such as a rotation,
        // so the camera matches the new layout.
        cameraComponent?.bindCameraUseCases()
    }

    private fun onImageCaptured(imageProxy: ImageProxy) {
        // A frame without an image only clears the progress flag. Nothing is saved and no result
        // is set.
        if (imageProxy.image == null) viewModel.progressFlag.postValue(false)
        if (imageProxy.image != null) {
            // The rotation lets BitmapUtils map the preview-space frame view onto the captured
            // image before cropping.
            val rotation = imageProxy.imageInfo.rotationDegrees
            val saveImg = BitmapUtils.toBitmap(
                image = imageProxy,
                frameView = binding.frameViewVerticalEvidence,
                previewView = binding.previewView,
                rotation = rotation,
            )

            activity?.apply {
                // This runs on the camera's capture thread, so the flag is posted.
                viewModel.progressFlag.postValue(false)
                // If the external files directory is unavailable, the method returns without
                // saving. The flag is already cleared, so the screen simply stays open.
                val fileDir = this.getExternalFilesDir(null) ?: return
                viewModel.savePhotoBitmap(saveImg, fileDir.absolutePath)
            }
        }
    }

    /**
     * This is reached only through the view model's photo observable, after savePhotoBitmap has
     * written the file.
     */
    private fun onImageSaved(imgFile: File) {
        imgFile.absolutePath.also { setResultAddress(it) }
    }


}
