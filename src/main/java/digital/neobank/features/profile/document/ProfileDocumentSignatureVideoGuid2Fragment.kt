/*
 * Plays a guide video, then starts face video capture once permissions are granted, and passes the
 * captured video and a face image address to the view model. onViewCreated stores videoAddress
 * from the arguments and plays each path that videoGuideVideoAddress emits. onStart runs after
 * that: it reports the location check result and observes allPermissionGranted. A true value calls
 * openFaceVideoCapture with the stored videoAddress. The capture result arrives in
 * onActivityResult, which calls sendFaceCapture.
 */
package digital.neobank.features.profile.document

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import digital.neobank.core.extentions.checkMockLocation
import digital.neobank.core.extentions.isLocationEnable
import digital.neobank.core.extentions.isRealMobile
import digital.neobank.features.profile.ProfileDocumentViewModel
import digital.neobank.platform.BaseFragment

import digital.neobank.databinding.FragmentProfileDocumentSignatureVideoGuid2Binding
import digital.neobank.R

class ProfileDocumentSignatureVideoGuid2Fragment :
    BaseFragment<ProfileDocumentViewModel, FragmentProfileDocumentSignatureVideoGuid2Binding>() {

    /**
     * This is set in onViewCreated, which runs before onStart, so the permission observer sees the
     * argument value. It stays null when there are no arguments.
     */
    private var videoAddress: String? = null

    override val layoutId: Int = R.layout.fragment_show_document_photo
    override val themeId: Int = 0

    override fun onStart() {
        super.onStart()
        // The location is reported valid only when all three checks return true. Any false result
        // reports false.
        if (requireActivity().isLocationEnable()
            && requireActivity().isRealMobile() && requireActivity().checkMockLocation()
        ) {
            viewModel.setDeviceLocationValid(true)
        } else {
            viewModel.setDeviceLocationValid(false)
        }

        // Observers tied to both owners are removed before one is added again. onStart can run
        // many times for the same view, and each pass would otherwise stack another observer.
        viewModel.allPermissionGranted.removeObservers(this)
        viewModel.allPermissionGranted.removeObservers(viewLifecycleOwner)
        viewModel.allPermissionGranted.observe(viewLifecycleOwner) { isGranted ->
            if (isGranted == true) {
                openFaceVideoCapture(videoAddress)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle(
            getString(R.string.videoGuideTitle),
            5,
            R.drawable.ico_back
        )

        videoAddress = arguments?.let { VideoGuideArgs.fromBundle(it).videoAddress }

        viewModel.videoGuideVideoAddress.removeObservers(viewLifecycleOwner)
        viewModel.videoGuideVideoAddress.observe(viewLifecycleOwner) { address ->
            binding.videoGuide.setVideoPath(address)
        }
    }

    override fun onToolbarMenuClick() {}

    override fun onToolbarBackClick() {
        activity?.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // request code 1 is the face video capture screen
        if (requestCode == 1
            && resultCode == Activity.RESULT_OK
            && data != null
            && data.hasExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")
        ) {
            // This is read only after hasExtra has confirmed that the key is present.
            val capturedFaceVideoAddress =
                data.getStringExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")

            // A missing argument becomes an empty string through orEmpty on the next call.
            val faceImageAddress =
                arguments?.let { VideoGuideArgs.fromBundle(it).faceImageAddress }

            viewModel.sendFaceCapture(faceImageAddress.orEmpty(), capturedFaceVideoAddress!!)
        }
    }

    override fun getViewBinding(): FragmentProfileDocumentSignatureVideoGuid2Binding =
        FragmentProfileDocumentSignatureVideoGuid2Binding.inflate(layoutInflater)
}
