/*
 * Runs a camera screen that takes one photo, then shrinks, rotates and crops it to an on-screen
 * frame, saves it through the view model and returns the compressed file's path to the calling
 * activity. onViewCreated builds the CameraComponent. The capture button raises the view model's
 * progress flag and hands the resulting ImageProxy to onImageCaptured on the capture thread. The
 * saved file comes back through the view model's photo observable, where onImageCompressed
 * compresses it and finishWithImagePath ends the activity. The helpers sit in the companion object
 * and take the fragment as a parameter, so they reach its binding and view model through it.
 */
package digital.neobank.features.pickPhoto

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
import androidx.lifecycle.Observer
import app.ui.binding.CameraPanelBinding
import digital.neobank.R
import digital.neobank.core.components.cameraComponent.CameraComponent
import digital.neobank.core.extentions.BitmapUtils
import digital.neobank.core.extentions.SecurityHelper
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.platform.BaseFragment
import id.zelory.compressor.Compressor
import java.io.File

class PickEvidencePhotoFragment : BaseFragment<PickPhotoViewModel, CameraPanelBinding>() {
    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_close_holored
    /**
     * Created in onViewCreated and null before that, so the safe calls in the lifecycle callbacks
     * do nothing until then.
     */
    private var cameraComponent: CameraComponent? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the component's executor together with the view; the next onViewCreated builds a
        // fresh component.
        cameraComponent?.shutdownExecutor()
    }

    override fun inflateBinding(): CameraPanelBinding {
        return CameraPanelBinding.inflate(layoutInflater)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds the camera use cases after a configuration change that reaches the fragment.
        cameraComponent?.bindCameraUseCases()
    }

    override fun handleRightClick() {
        super.handleRightClick()
        activity?.onBackPressed()
    }

    @SuppressLint("UnsafeExperimentalUsageError", "MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the launching intent carries a description, it replaces the label text, the toolbar
        // is hidden and the status bar turns black; otherwise the layout's defaults stay.
        if (requireActivity().intent.hasExtra("EXTRA_PICK_EVIDENCE_IMAGE_DESCRIPION")) {
            binding.resourceIdLabel.text =
                requireActivity().intent.getStringExtra("EXTRA_PICK_EVIDENCE_IMAGE_DESCRIPION")
            hideToolbarLayout()
            requireActivity().window.setStatusBarColor(Color.BLACK)
        }
        // The component gets the preview view and a callback that schedules the white flash
        // through showPreviewDelayed.
        cameraComponent = CameraComponent(
            fragment = this,
            context = requireContext(),
            previewView = binding.resourceIdPreview,
            view = view
        ) { showPreviewDelayed(this) }

        binding.resourceIdIcon.setOnDebouncedClickListener {
            startCapture(this)
        }

        // Each file the view model emits is compressed and ends the activity with its path; tying
        // the observer to viewLifecycleOwner removes it when the view is destroyed.
        viewModel.getPhotoObservable().observe(viewLifecycleOwner, Observer { onImageCompressed(this, it) })

        binding.resourceIdMessage.setOnDebouncedClickListener {
            goBack(this)
        }
    }

    /**
     * Hands the path back under EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT with RESULT_OK; leaving
     * by back press or the close icon ends the activity without this result.
     */
    private fun finishWithImagePath(path: String) {
        val intent = Intent().apply {
            putExtra("EXTRA_PICK_EVIDENCE_IMAGE_ADDRESS_RESULT", path)
        }
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    companion object {
        private fun showPreviewDelayed(fragment: PickEvidencePhotoFragment) {
            // Below API 23 no flash is shown, since View.setForeground, used by
            // showCaptureFeedback, exists for general views only from that level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fragment.binding.root.postDelayed(
                    Runnable { showCaptureFeedback(fragment) },
                    100
                )
            }
        }

        /**
         * Each step below may yield null; any null stops the chain, clearing the progress flag
         * with nothing saved.
         */
        private fun onImageCaptured(fragment: PickEvidencePhotoFragment, imageProxy: ImageProxy) {
            fragment.apply {
                var saved = false
                // A proxy without an image skips all processing and falls through to clearing the
                // flag.
                if (imageProxy.image != null) {
                    val exifOrientation = imageProxy.imageInfo.rotationDegrees

                    val bitmapFull: android.graphics.Bitmap? = imageProxy.toBitmap()
                    // Limit the bitmap size to 2048.
                    val scaledBitmap = bitmapFull?.let { BitmapUtils.scaleBitmap(it, 2048) }
                    // Rotate bitmap if needed.
                    val rotatedBitmap = scaledBitmap?.let {
                        BitmapUtils.rotateBitmap(
                            it,
                            exifOrientation
                        )
                    }
                    // Crop to the evidence frame shown over the preview.
                    val finalBitmap = rotatedBitmap?.let {
                        BitmapUtils.cropToFrame(
                            bitmap = it,
                            previewView = binding.resourceIdPreview,
                            dividerView = binding.resourceIdOverlay
                        )
                    }

                    finalBitmap?.let {
                        // A detached fragment (activity null) also leaves saved false, so the
                        // fallback below clears the flag.
                        activity?.let { _activity ->
                            // This runs on the camera's capture thread, so the flag is posted.
                            viewModel.progressFlag.postValue(false)
                            val filesDir = _activity.getExternalFilesDir(null)
                            // External files storage can be unavailable (for example, unmounted),
                            // in which case nothing is saved and the progress flag is cleared.
                            if (filesDir != null) {
                                viewModel.savePhotoBitmap(it, filesDir.absolutePath)
                                // Set only once the save call is made, so the fallback below does
                                // not post the flag a second time.
                                saved = true
                            }
                        }
                    }

                }
                if (!saved) {
                    viewModel.progressFlag.postValue(false)
                }
            }
        }

        /**
         * Runs as a LiveData observer on the main thread; the path returned is that of the
         * compressed copy, not of the file the view model emitted.
         */
        private fun onImageCompressed(fragment: PickEvidencePhotoFragment, file: File) {
            fragment.apply {
                Compressor(activity).compressToFile(file).let {
                    finishWithImagePath(it.absolutePath)
                }
            }
        }

        /**
         * The white overlay appears 100 ms after the component's callback and is removed 50 ms
         * later through SecurityHelper.clearConstraintForeground.
         */
        private fun showCaptureFeedback(fragment: PickEvidencePhotoFragment) {
            // White flash
            fragment.binding.root.foreground = ColorDrawable(Color.WHITE)
            fragment.binding.root.postDelayed({
                hideFocusFrame(fragment)
            }, 50)
        }

        private fun hideFocusFrame(fragment: PickEvidencePhotoFragment) {
            SecurityHelper.clearConstraintForeground(fragment.binding.root)
        }

        private fun goBack(fragment: PickEvidencePhotoFragment) {
            fragment.activity?.onBackPressed()
        }

        /**
         * The flag goes up before the capture request; onImageCaptured posts it back to false on
         * every one of its paths.
         */
        private fun startCapture(fragment: PickEvidencePhotoFragment) {
            fragment.viewModel.setProgressFlag(true)
            fragment.cameraComponent?.takePhoto {
                onImageCaptured(fragment, it)
            }
        }
    }
}
