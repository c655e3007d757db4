/*
 * Runs the second step of the signature-video guide: it gates a recording button on camera, audio
 * and storage permissions, and it sends a captured face-video address to the view model to be
 * saved. onStart turns the permission check into a permission-state event; a true success hides
 * the guide text and shows a button that opens the camera in face-video mode. A video address
 * returned through onActivityResult goes to saveFaceVideo. The face-video state observed in
 * onViewCreated then updates the button and, after a short pause, navigates on. The handler shared
 * by these steps has its pending callbacks cleared in onDestroyView.
 */
package digital.neobank.features.profile.document.signature

import digital.neobank.R

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import digital.neobank.databinding.ProfileDocumentSignatureVideoGuid2Binding
import digital.neobank.core.extentions.hasCameraPermission
import digital.neobank.core.extentions.hasRecordAudioPermission
import digital.neobank.core.extentions.hasStoragePermission
import digital.neobank.core.extentions.setSafeOnClickListener
import digital.neobank.features.profile.ProfileDocumentSignatureViewModel
import digital.neobank.platform.BaseFragment
import resources.ToolbarRes

class ProfileDocumentSignatureVideoGuid2Fragment :
    BaseFragment<ProfileDocumentSignatureViewModel, ProfileDocumentSignatureVideoGuid2Binding>() {

    override val layoutId = R.layout.fragment_signature_video_guide
    /**
     * Read from the navigation arguments in onViewCreated and passed to the next step; it stays
     * null when the fragment has no arguments bundle.
     */
    private var faceVideoAddress: String? = null
    /**
     * Bound to the main looper, so the delayed navigation runs on the UI thread; it is used only
     * for that one delayed call.
     */
    private val navigationHandler = Handler(Looper.getMainLooper())

    /**
     * Permissions are checked again on every start, so a change made while the fragment was
     * stopped is picked up when it becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        // All three permissions must be granted; if any one is missing, false is reported.
        if (requireActivity().hasCameraPermission() && requireActivity().hasRecordAudioPermission() && requireActivity().hasStoragePermission()) {
            viewModel.setPermissionGranted(true)
        } else {
            viewModel.setPermissionGranted(false)
        }

        // Observers are removed from both owners before observing again, so repeated onStart calls
        // do not stack observers on the same permission state.
        viewModel.permissionState().removeObservers(this)
        viewModel.permissionState()
            .removeObservers(viewLifecycleOwner)
        viewModel.permissionState()
            .observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { res ->
                    when (res.status) {
                        Status.SUCCESS -> {
                            // Only a true result changes the UI; with false, the guide text and
                            // button keep their current visibility.
                            if (res.data!!) {
                                binding.tvGuid.isGone = true
                                binding.btnSubmitUserFaceVideo.apply {
                                    isVisible = true
                                }

                                binding.btnSubmitUserFaceVideo.setSafeOnClickListener {
                                    navigateTo(
                                        ProfileDocumentSignatureVideoGuid2FragmentDirections
                                            .actionPdsV2ToCamera(
                                                isFaceVideo = true
                                            ))
                                }

                            }
                        }

                        // For error, plain message and server message statuses, only the message
                        // is shown, and a null message does nothing; the error popup gets an empty
                        // title.
                        Status.ERROR -> {
                            res.message?.let { popUpErrorMessage("", it) }
                        }

                        Status.MESSAGE -> {
                            res.message?.let { showToast(it) }
                        }

                        Status.SUCCESS_MESSAGE_FROM_SERVER -> {
                            res.message?.let {
                                showServerMessageToast(it)
                            }
                        }
                        else -> {}
                    }
                }
            }

    }

    /**
     * Left empty; all wiring is done in onStart and onViewCreated.
     */
    override fun setupUi() {
    }

    /**
     * Back is handed to the host activity.
     */
    override fun navigateBack() {
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(getString(R.string.signature_video_guide_title), 5, ToolbarRes.toolbar_icon)
        // Null when there is no arguments bundle, so every value read from it becomes null.
        val args = arguments?.let { ProfileDocumentSignatureVideoGuid2FragmentArgs.fromBundle(it) }
        faceVideoAddress = args?.faceVideoAddress()
        // Clears earlier observers on this view owner so that a recreated view observes the save
        // result only once.
        viewModel.faceVideoState()
            .removeObservers(viewLifecycleOwner)
        viewModel.faceVideoState()
            .observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { res ->
                    when (res.status) {
                        Status.SUCCESS -> {
                            // The button shows success during the 1500 ms pause before navigation.
                            binding.btnSubmitUserFaceVideo.setState(ButtonState.SUCCESS)
                            // If the view is destroyed within the 1.5 seconds, this pending
                            // callback is removed in onDestroyView.
                            navigationHandler.postDelayed({
                                // merchantId is taken from the arguments and is null if there are
                                // none.
                                val args = arguments?.let { ProfileDocumentSignatureVideoGuid2FragmentArgs.fromBundle(it) }
                                navigateTo(
                                    ProfileDocumentSignatureVideoGuid2FragmentDirections.actionPdsV2ToPdsV3(faceVideoAddress=faceVideoAddress,merchantId = args?.merchantId()  )
                                )
                            }, 1500)
                        }

                        Status.ERROR -> {
                            // The button returns to idle after an error so the user can submit
                            // again.
                            binding.btnSubmitUserFaceVideo.setState(ButtonState.IDLE)
                            res.message?.let { popUpErrorMessage("", it) }
                        }

                        Status.MESSAGE -> {
                            res.message?.let { showToast(it) }
                        }

                        Status.SUCCESS_MESSAGE_FROM_SERVER -> {
                            res.message?.let {
                                showServerMessageToast(it)
                            }
                        }
                        else -> {}
                    }
                }
            }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only when the request code is 1 and the result is OK; other codes, a null intent,
        // or an intent without the address extra are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (data.hasExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")) {
                    val faceVideoAddress = data.getStringExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT")
                    val args = arguments?.let { ProfileDocumentSignatureVideoGuid2FragmentArgs.fromBundle(it) }
                    val userId = args?.userId()
                    // A missing userId is sent as an empty string; the outcome of the save arrives
                    // through the face-video state observed in onViewCreated.
                    viewModel.saveFaceVideo(userId ?: "", faceVideoAddress!!)
                }

            }
        }
    }

    override fun onDestroyView() {
        // A null token removes every pending callback and message on this handler, which cancels
        // any navigation that is still waiting.
        navigationHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Inflated with the fragment's own layoutInflater, with no parent view.
     */
    override fun inflateBinding() =
        ProfileDocumentSignatureVideoGuid2Binding.inflate(layoutInflater)

    override fun getMenuResId(): Int = 0

}
