/*
 * Drives the selfie capture screen, where a countdown animation triggers one photo. The camera
 * view is bound to the view lifecycle, and when the animation ends, takePhoto captures a frame.
 * The frame is converted, scaled, rotated, cropped to the evidence area and handed to the view
 * model for saving. When photoAddressId emits the saved file, its path is stored and passed to the
 * preview screen. Pausing hides the animation, so a later resume leaves the screen instead of
 * waiting for a capture.
 */
package digital.neobank.features.openAccount

import android.animation.Animator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import digital.neobank.R
import jg.BitmapUtils
import jg.clickWithDebounce
import jg.setVisible
import ki.BaseFragment
import oh.navigateTo
import ug.FragmentOpenAccountPickPhotoBinding
import wh.OpenAccountPickVideoViewModel
import java.io.File

class OpenAccountPickPhotoFragment : BaseFragment<OpenAccountPickVideoViewModel, FragmentOpenAccountPickPhotoBinding>() {

    override fun inflateBinding(): FragmentOpenAccountPickPhotoBinding {
        return FragmentOpenAccountPickPhotoBinding.inflate(layoutInflater)
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCamera()
        // The camera is tied to the view's lifecycle rather than the fragment's, so it follows the
        // view being created and destroyed.
        binding.c.bindToLifecycle(viewLifecycleOwner)
        binding.c.cameraLensFacing = 0
        binding.d.clickWithDebounce(action = CancelClickAction())
        binding.d.setVisible(true)
        binding.b.setVisible(true)
        binding.b.playAnimation()
        // Capture is driven entirely by this listener: no photo is taken until the animation
        // reaches its end.
        binding.b.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.b.setVisible(false)
                takePhoto()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        // Navigation to the preview waits for the view model to report a saved file, not for the
        // capture callback itself.
        viewModel.photoAddressId()
            .observe(viewLifecycleOwner) { file -> onPhotoSaved(this, view, file) }
    }

    private inner class CancelClickAction : () -> Unit {
        override fun invoke() {
            onCancelClick()
        }

        private fun onCancelClick() {
            findNavController().navigateUp()
        }
    }

    companion object {
        private fun onPhotoSaved(
            fragment: OpenAccountPickPhotoFragment,
            view: View,
            file: File
        ) { fragment.navigateToPreview(view, file) }
    }

    private fun navigateToPreview(view: View, file: File) {
        // The path is stored in the view model before navigating. A navigation exception is caught
        // and printed, so the screen stays put in that case.
        viewModel.savePhotoPath(file.absolutePath)
        try {
            val bundle = Bundle().apply {
                putString("imageAddress", file.absolutePath)
            }
            Navigation.findNavController(requireView())
                .navigateTo(R.id.action_pick_photo_screen_to_pick_photo_preview_screen, bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.b.cancelAnimation()
        // Hiding the animation marks the screen as interrupted; onResume reads this visibility.
        binding.b.setVisible(false)
    }

    override fun navigateBack() {
        activity?.let { it.onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        // After onViewCreated the animation is visible, so the first resume stays. Any resume
        // after a pause finds it hidden and navigates up.
        if (!binding.b.isVisible) {
            findNavController().navigateUp()
        }
    }

    override fun getMenuRes() = 0

    override fun getNavIconRes(): Int = R.drawable.ico_back

    private fun takePhoto() {
        // The animation may end after the fragment is detached; requireContext would then throw,
        // so the capture is skipped.
        if (!isAdded) return

        val executor = ContextCompat.getMainExecutor(requireContext())
        binding.c.takePicture(executor, object : ImageCapture.OnImageCapturedCallback() {
            @SuppressLint("UnsafeOptInUsageError")
            override fun onCaptureSuccess(image: ImageProxy) {
                binding.b.setVisible(false)

                // When the proxy holds no underlying image, the callback returns early and nothing
                // is saved.
                image.image ?: return

                val rotationDegrees = image.imageInfo.rotationDegrees
                val index = BitmapUtils.fromProxy(
                    image,
                    resources.getDimension(R.dimen.evidence_width).toInt()
                )

                // Each step runs only if the previous one produced a bitmap. The bitmap is scaled
                // to 1024, rotated by the reported degrees (for example 90), then cropped using
                // the camera view and binding.g.
                val rotatedBitmap = index?.let { BitmapUtils.scale(it, 1024) }
                    ?.let { BitmapUtils.rotate(it, rotationDegrees) }
                    ?.let { BitmapUtils.cropToEvidence(it, binding.c, binding.g) }

                // Saving happens only when the activity is attached and reports an external files
                // directory; the view model receives that directory's absolute path.
                activity?.getExternalFilesDir(null)?.let { dir ->
                    viewModel.saveCapturedBitmap(rotatedBitmap!!, dir.absolutePath)
                }

                super.onCaptureSuccess(image)
            }

            override fun onError(exception: ImageCaptureException) {
                // The error toast is shown only while an activity is attached, since it needs one
                // as its context.
                if (activity != null) {
                    Toast.makeText(
                        activity,
                        getString(R.string.str_error_in_take_photo),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
    }
}
