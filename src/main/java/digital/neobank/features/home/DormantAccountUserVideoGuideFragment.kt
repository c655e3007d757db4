/*
 * Dormant-account video recording. Tapping start checks storage, camera and audio permissions and
 * stores the result in the view model. When granted, it opens the face-video picker with request
 * code 1452. The picked path comes back in onActivityResult and goes to uploadVideo. A non-null
 * upload result then closes the screen through the same back action as the toolbar's right icon.
 */
package digital.neobank.features.home

import digital.neobank.R

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import digital.neobank.databinding.DormantAccountUserVideoGuideBinding
import digital.neobank.core.extentions.hasCameraPermission
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.hasExternalStoragePermission
import digital.neobank.platform.BaseFragment

class DormantAccountUserVideoGuideFragment :
    BaseFragment<HomeViewModel, DormantAccountUserVideoGuideBinding>() {

    /**
     * Never changed, so getLeftIconRes returns 0.
     */
    private var menuResId = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar(getString(R.string.dormant_account), Gravity.RIGHT, R.color.stateToolbarColor)

        // Each tap checks permissions again and replaces the permission observer.
        binding.btnStartRecording.setOnClickListener {
            hasCameraAudioPermissions()
        }

        // Any non-null upload result closes the screen, whatever its content.
        viewModel.videoUploadResult().observe(viewLifecycleOwner) { result ->
            if (result != null) handleRightClick()
        }
    }

    private fun hasCameraAudioPermissions() {
        // Storage and camera are checked through activity extensions, and audio through the base
        // fragment's permission check. All three must be held.
        if (requireActivity().hasExternalStoragePermission() && requireActivity().hasCameraPermission() && isPermissionGranted(PermissionType.AUDIO))
            viewModel.setMediaPermissionsGranted(true)
        else
            viewModel.setMediaPermissionsGranted(false)

        // An observer added by an earlier tap is removed first, so one
        // granted emission opens the picker only once.
        viewModel.mediaPermissionsResult().removeObservers(viewLifecycleOwner)
        viewModel.mediaPermissionsResult().observe(viewLifecycleOwner) { granted ->
            // the result arrives in onActivityResult with request code 1452
            if (granted == true) navigator.openFaceVideoPicker(
                this,
                1452,
                getString(R.string.videoGuideText),
                "",
                getString(R.string.face_video_button),
                getString(R.string.videoGuideText),
                false,
                false,
                false,
                null
            )
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful pick under 1452 that carries the path extra reaches the upload.
        if (requestCode == 1452 && resultCode == RESULT_OK && data != null && data.hasExtra(
                "EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT"
            )
        ) {
            // The extra must hold a non-null path. If it is present but null, !! throws a
            // NullPointerException.
            viewModel.uploadVideo(data.getStringExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")!!)
        }
    }

    override fun inflateBinding() = DormantAccountUserVideoGuideBinding.inflate(layoutInflater)

    override fun getLeftIconRes() = menuResId

    override fun getRightIconRes() = R.drawable.ic_down
}
