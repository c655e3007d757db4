/*
 * Runs the selfie step: the front camera takes one photo, which is shrunk, rotated, cropped to an
 * on-screen frame and saved through the view model. When the saved file comes back through the
 * photo observable, the fragment navigates to the confirm screen with its path. The capture icon
 * raises the view model's progress flag and passes the ImageProxy to processFaceImageProxy on the
 * capture thread, which posts its view changes to the main thread. A consent check box drives the
 * primary button, which only finishes the activity. As on the evidence screen, the helpers live in
 * the companion object and receive the fragment explicitly.
 */
package digital.neobank.features.pickPhoto

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.camera.core.ImageProxy
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import app.ui.binding.FaceCaptureBinding
import app.ui.binding.FaceCaptureBinding2
import digital.neobank.R
import digital.neobank.core.components.cameraComponent.CameraComponent
import digital.neobank.core.extentions.BitmapUtils
import digital.neobank.core.extentions.SecurityHelper
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import java.io.File

class PickFacePhotoFragment : BaseFragment<PickPhotoViewModel, FaceCaptureBinding2>() {

    /**
     * Built in onViewCreated; until then the safe calls in the lifecycle callbacks do nothing.
     */
    private var cameraComponent: CameraComponent? = null
    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = R.drawable.ic_close_holored

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the component's executor with the view; a recreated view gets a new component.
        cameraComponent?.shutdownExecutor()
    }

    override fun inflateBinding() = FaceCaptureBinding2.inflate(layoutInflater)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        cameraComponent?.bindCameraUseCases()
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * Switches between the captured state (title and avatar shown, subtitle hidden) and the prompt
     * state; the avatar drawable is cleared in both cases.
     */
    private fun setSuccessState(success: Boolean) {
        binding.titleText.setVisible(success)
        binding.avatarView.setImageDrawable(null)
        binding.avatarView.setVisible(success)
        binding.subtitleText.setVisible(!success)

    }

    /**
     * Wires the button and the check box, then applies the box's current state once, so the
     * button's initial state matches the box before any change event fires.
     */
    private fun bindContinueButton() {

        binding.primaryButton.setOnDebouncedClickListener {
            finishActivityIfAny(this)
        }

        binding.consentCheckBox.setOnCheckedChangeListener { compoundButton, isChecked ->
            setContinueEnabled(this, compoundButton, isChecked)
        }
        setContinueEnabled(this, binding.consentCheckBox, binding.consentCheckBox.isChecked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A description from the launching intent replaces the subtitle and hides the toolbar;
        // unlike the evidence screen, the status bar colour is left as it is.
        if (requireActivity().intent.hasExtra("EXTRA_PICK_FACE_IMAGE_DESCRIPION")) {
            binding.subtitleText.text =
                requireActivity().intent.getStringExtra("EXTRA_PICK_FACE_IMAGE_DESCRIPION")
            hideToolbarLayout()

        }
        bindContinueButton()
        // face_capture.xml also holds the selfie's "Cancel" (FaceCaptureBinding); this screen's own Cancel has no code.
        FaceCaptureBinding.bind(binding.root).statusText.setVisible(false)
        // The secondary button is hidden along with the status text, so only the capture icon and
        // primary button act on this screen.
        binding.secondaryButton.setVisible(false)

        // The callback passed to the component schedules the white flash through delayFaceShow.
        cameraComponent = CameraComponent(
            fragment = this,
            context = requireContext(),
            previewView = binding.previewView,
            view = view
        ) { delayFaceShow(this) }

        // The face is taken with the front camera, unlike the evidence screens, which keep the
        // back one.
        cameraComponent?.useFrontCamera()

        binding.iconView.setOnDebouncedClickListener {
            startFaceCapture(this)
        }
        // Each file the view model emits moves on to the confirm screen; the observer lives only
        // as long as the view.
        viewModel.getPhotoObservable().observe(viewLifecycleOwner, Observer {
            onFacePhotoSaved(
                this, view, it
            )
        })
    }

    companion object {
        private fun delayFaceShow(fragment: PickFacePhotoFragment) {
            // Before API 23 the flash is skipped, because View.setForeground for general views
            // exists only from that level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fragment.binding.root.postDelayed(
                    Runnable { showFaceFlash(fragment) },
                    100
                )
            }
        }

        /**
         * The overlay starts 100 ms after the component's callback and lasts 50 ms; it is cleared
         * with clearRelativeForeground, where the evidence screen uses clearConstraintForeground.
         */
        private fun showFaceFlash(fragment: PickFacePhotoFragment) {
            // White flash
            fragment.binding.root.foreground = ColorDrawable(Color.WHITE)
            fragment.binding.root.postDelayed({
                hideFaceView(fragment)
            }, 50)
        }

        private fun hideFaceView(fragment: PickFacePhotoFragment) {
            SecurityHelper.clearRelativeForeground(fragment.binding.root)
        }

        /**
         * Finishes only while the view exists, and sets no activity result, so the caller sees the
         * default cancelled result.
         */
        private fun finishActivityIfAny(fragment: PickFacePhotoFragment) {
            if (fragment.view != null) {
                fragment.requireActivity().finish()
            }
        }

        /**
         * Raises the flag before asking for a photo; processFaceImageProxy posts it back to false
         * when the frame has no image, or when a frame with an image arrives while the fragment is
         * attached.
         */
        private fun startFaceCapture(fragment: PickFacePhotoFragment) {
            fragment.viewModel.setProgressFlag(true)
            fragment.cameraComponent?.takePhoto {
                processFaceImageProxy(fragment, it)
            }
        }

        private fun processFaceImageProxy(fragment: PickFacePhotoFragment, imageProxy: ImageProxy) {
            // The countdown animation is hidden as soon as a frame arrives, even if it holds no
            // image. This runs on the camera's capture thread, so view changes are posted to the
            // main thread and the flag is posted.
            fragment.binding.root.post { fragment.binding.lottieView.setVisible(false) }
            fragment.apply {
                // Only a frame with an image is decoded; otherwise the else branch just clears the
                // flag.
                if (imageProxy.image != null) {
                    // Success state is posted before decoding, so it appears even when a later step
                    // fails.
                    fragment.binding.root.post { fragment.setSuccessState(true) }

                    val exifOrientation = imageProxy.imageInfo.rotationDegrees

                    // The full frame is converted first, then capped at 1024, half the evidence
                    // screen's 2048, before rotation and cropping.
                    val bitmapFull: android.graphics.Bitmap? = imageProxy.toBitmap()

                    // Limit the bitmap size to 1024.
                    val scaledBitmap = bitmapFull?.let { BitmapUtils.scaleBitmap(it, 1024) }
                    // Rotate bitmap if needed.
                    val rotatedBitmap = scaledBitmap?.let {
                        BitmapUtils.rotateBitmap(
                            it,
                            exifOrientation
                        )
                    }
                    // Crop to the frame shown over the preview.
                    val finalBitmap = rotatedBitmap?.let {
                        BitmapUtils.cropToFrame(
                            bitmap = it,
                            previewView = binding.previewView,
                            dividerView = binding.dividerView
                        )
                    }


                    // The flag is cleared before storage is checked, so a missing external files
                    // directory ends the progress state with no file saved and no navigation.
                    activity?.let { _activity ->
                        viewModel.progressFlag.postValue(false)
                        val filesDir = _activity.getExternalFilesDir(null)
                        if (filesDir != null) {
                            viewModel.savePhotoBitmap(finalBitmap!!, filesDir.absolutePath)
                        }
                    }

                } else {
                    viewModel.progressFlag.postValue(false)
                }
            }

        }

        private fun onFacePhotoSaved(fragment: PickFacePhotoFragment, view: View, file: File) {


            // The path is kept in the view model and also passed to the confirm screen as
            // EXTRA_CONFIRM_FACE_IMAGE_ADDRESS.
            fragment.viewModel.setAddress(file.absolutePath)
            // If finding the controller or navigating throws, the exception is printed and the
            // user stays on this screen.
            try {
                val args = Bundle()
                args.putString("EXTRA_CONFIRM_FACE_IMAGE_ADDRESS", file.absolutePath)
                Navigation.findNavController(fragment.requireView())
                    .navigateSafely(R.id.action_pickPhotoFragment_to_confirmFacePhotoFragment, args)

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        private fun setContinueEnabled(
            fragment: PickFacePhotoFragment,
            compoundButton: CompoundButton,
            isChecked: Boolean
        ) {
            // The primary button's enabled and selected state follows isChecked through
            // setEnabledSelected.
            fragment.binding.primaryButton.setEnabledSelected(isChecked)
        }
    }

}
