/*
 * Runs the automatic selfie capture for account opening. The front camera preview starts while a
 * countdown animation plays, and a photo is requested when the animation ends and again when a
 * one-shot timer fires 6000 ms after setup. Each captured frame is scaled, rotated and cropped to
 * the focus frame, then handed to the view model to save. The saved File comes back through the
 * view model's photo observable, which sends its path to the preview screen. The animation view's
 * visibility also acts as state: once it is hidden, resuming this screen navigates back up.
 */
package digital.neobank.features.openAccount.selfi

import digital.neobank.R

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.camera.core.ImageProxy
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.ui.binding.FaceCaptureBinding
import app.ui.binding.FaceCaptureBinding2
import digital.neobank.core.components.cameraComponent.CameraComponent
import digital.neobank.core.extentions.BitmapUtils.cropToFrame
import digital.neobank.core.extentions.BitmapUtils.rotateBitmap
import digital.neobank.core.extentions.BitmapUtils.scaleBitmap as resizeBitmap
import digital.neobank.core.extentions.SecurityHelper.clearRelativeForeground as resetForeground
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.pickPhoto.PickPhotoViewModel
import digital.neobank.platform.BaseFragment
import java.io.File
import java.util.Timer
import java.util.TimerTask

class OpenAccountPickPhotoFragment :
    BaseFragment<PickPhotoViewModel, FaceCaptureBinding>() {

    /**
     * Created in onViewCreated and kept so that takePhoto can reach it later; while it is null,
     * takePhoto does nothing.
     */
    var cameraComponent: CameraComponent? = null

    override fun getLeftIconRes() = 0
    override fun getRightIconRes() = R.drawable.res_id_de
    private var timer: Timer? = null

    override fun inflateBinding() = FaceCaptureBinding.inflate(layoutInflater)

    /**
     * Stops and hides the animation and cancels the pending timer, so the timed capture cannot run
     * after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.animationView.cancelAnimation()
        binding.animationView.setVisible(false)
        timer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated makes the animation visible before the first onResume, so a fresh screen
        // stays. After a capture has hidden it, returning here leaves the screen instead of
        // showing the camera again.
        if (binding.animationView.visibility == View.VISIBLE) return
        findNavController().navigateUp()
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbarLayout()
        // Tapping the status text leaves the screen without capturing.
        binding.statusText.setOnDebouncedClickListener { findNavController().navigateUp() }
        // face_capture.xml also holds the face photo's controls (FaceCaptureBinding2), which do nothing here.
        FaceCaptureBinding2.bind(binding.root).run { listOf(primaryButton, secondaryButton, consentCheckBox, consentText, iconView).forEach { it.setVisible(false) } }
        // flashScreen is passed as a callback, so the camera component decides when the white
        // flash overlay appears.
        val component = CameraComponent(
            this,
            requireContext(),
            binding.cameraPreview,
            view,
            { flashScreen() }
        )
        cameraComponent = component
        component.useFrontCamera()
        binding.statusText.setVisible(true)
        binding.animationView.setVisible(true)
        binding.animationView.playAnimation()
        // When the countdown animation finishes, the view is hidden first and then a capture is
        // requested; the other callbacks are empty.
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.animationView.setVisible(false)
                takePhoto()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        // Second capture path: it runs takePhoto once, 6000 ms later, on the Timer's own thread,
        // whatever state the animation is in. Only onDestroyView cancels it.
        timer = Timer()
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                takePhoto()
            }
        }
        timer?.schedule(task, 6000)
        // Bound to viewLifecycleOwner, so saved-photo results arrive only while the view exists,
        // and each one navigates to the preview.
        viewModel.getPhotoObservable().observe(viewLifecycleOwner) { file ->
            onPhotoSaved(file)
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    /**
     * The captured frame arrives later, asynchronously, through onImageCaptured.
     */
    fun takePhoto() {
        cameraComponent?.takePhoto { imageProxy -> onImageCaptured(imageProxy) }
    }

    // Briefly covers the screen with white to imitate a camera flash
    private fun flashScreen() {
        // View.foreground can only be set from API 23, so older devices get no flash. Timing: wait
        // 100 ms, show white for 50 ms, then resetForeground clears it.
        if (Build.VERSION.SDK_INT >= 23) {
            binding.root.postDelayed({ showFlashOverlay() }, 100)
        }
    }

    private fun showFlashOverlay() {
        binding.root.foreground = ColorDrawable(Color.WHITE)
        binding.root.postDelayed({ hideFlashOverlay() }, 50)
    }

    private fun hideFlashOverlay() {
        resetForeground(binding.root)
    }

    /**
     * Records the saved path in the view model, then opens the preview screen with the path under
     * "imageAddress", the navigation argument the preview fragment reads. Navigation failures are
     * only printed.
     */
    private fun onPhotoSaved(file: File) {
        viewModel.updateAddress(file.absolutePath)
        try {
            val bundle = Bundle()
            bundle.putString("imageAddress", file.absolutePath)
            Navigation.findNavController(requireView()).navigateSafely(R.id.faceImagePreview, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onImageCaptured(imageProxy: ImageProxy) {
        binding.animationView.setVisible(false)
        binding.animationView.setVisible(false)
        // A proxy without an image leads to no save and so no navigation. The pipeline scales the
        // bitmap with 1024 passed to resizeBitmap, rotates it by the frame's rotationDegrees so it
        // is upright, and then crops it to focusView's area within cameraPreview.
        if (imageProxy.image != null) {
            val rotationDegrees = imageProxy.imageInfo.rotationDegrees
            val bitmap = imageProxy.toBitmap()
            val croppedBitmap = bitmap?.let { resizeBitmap(it, 1024) }
                ?.let { rotateBitmap(it, rotationDegrees) }
                ?.let { cropToFrame(it, binding.cameraPreview, binding.focusView) }
            val context: Context? = activity
            // Nothing is saved if the fragment is detached or getExternalFilesDir returns null
            // because external storage is unavailable.
            context?.getExternalFilesDir(null)?.let { externalFilesDir ->
                viewModel.savePhotoBitmap(croppedBitmap!!, externalFilesDir.absolutePath)
            }
        }
    }
}
