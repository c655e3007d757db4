/*
 * Shows the face-photo guide with an animation and sends the user either to a preview of an
 * existing face image or to the face camera. The action button's click listener is set in
 * onResume, and a click first requests camera-photo permission. Once permission is granted,
 * loadFaceImageAddress is called and the getFaceImageAddress LiveData is observed, so each emitted
 * address decides where to navigate.
 */
package digital.neobank.features.openAccount.selfi

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.SuccessScreenBinding
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.platform.BaseFragment

class OpenAccountFaceGuideFragment :
    BaseFragment<OpenAccountViewModel, SuccessScreenBinding>() {

    private fun openCamera() {
        // A denied request ends here without loading or observing anything.
        requestPermission(
            permissionType = PermissionType.CAMERA_PHOTO,
            onGranted = { granted ->
                if (granted) {
                    viewModel.loadFaceImageAddress()
                    // A new observer is added on each granted click, bound to the view lifecycle
                    // so it is removed when the view is destroyed.
                    viewModel.getFaceImageAddress().observe(viewLifecycleOwner) { imageAddress ->
                        if (imageAddress.isNotEmpty()) {
                            val bundle = Bundle()
                            // Only the non-empty case passes an argument. For example, "face.jpg"
                            // opens the preview with imageAddress set, while "" opens the camera
                            // with no bundle.
                            bundle.putString("imageAddress", imageAddress)
                            findNavController().navigate(R.id.faceImagePreview, bundle)
                        } else {
                            findNavController().navigate(R.id.faceCamera)
                        }
                    }
                }
            }
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(
            getString(R.string.openAccountAuthenticationTitle), Gravity.START
        )
    }

    override fun onResume() {
        super.onResume()
        // Restarts the animation and sets the click listener each time the screen resumes, not
        // once at view creation.
        binding.animation.playAnimation()
        binding.actionButton.setDebouncedClickListener {
            openCamera()
        }
    }

    override fun getLeftIconRes(): Int {
        return 0
    }

    override fun getRightIconRes(): Int {
        return R.drawable.toolbar_right_icon
    }

    override fun handleRightClick() {
        // Delegates to the activity's back handling instead of calling super or navigateUp as the
        // other guide screens do. Nothing happens if the fragment has no activity.
        activity?.onBackPressed()
    }

    override fun inflateBinding(): SuccessScreenBinding =
        SuccessScreenBinding.inflate(layoutInflater)
}
