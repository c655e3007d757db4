/*
 * Shows the guide screen for recording the account-opening video, with a looping animation,
 * highlighted hint texts and a link to an online guide. The main button asks for camera and video
 * permission. Once it is granted, the profile is loaded and identityEvent is observed. Its
 * sentence response leads to observing otpSentEvent, whose video address picks the next
 * destination. Companion functions only forward into the fragment's private methods. The
 * cameraPermissionRequested flag makes the identityEvent observer register at most once per view.
 */
package digital.neobank.features.openAccount.selfi

import digital.neobank.R

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.binding.AnimatedScrollBinding2
import digital.neobank.core.components.permission.PermissionType
import digital.neobank.core.extentions.highlightSearchTermWithColor
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.openAccount.GenerateOpenAccountSentenceResponse
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.profile.CameraLibrary
import digital.neobank.platform.BaseFragment

class OpenAccountVideoGuidFragment : BaseFragment<OpenAccountViewModel, AnimatedScrollBinding2>() {

    /**
     * Set on the first granted permission so that later grants do not add a second identityEvent
     * observer.
     */
    private var cameraPermissionRequested = false

    override fun inflateBinding() = AnimatedScrollBinding2.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so the animation restarts each time the screen becomes visible
        // again.
        binding.animation.playAnimation()
    }

    override fun getLeftIconRes() = 0

    override fun getRightIconRes(): Int = R.drawable.toolbar_back_icon

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view gets a new viewLifecycleOwner and the old observers are gone, so the guard
        // starts again for each view.
        cameraPermissionRequested = false
        setToolbar(getString(R.string.videoGuideTitle), Gravity.START)

        // The debounced listener ignores rapid repeat taps on the guide link.
        binding.text6.setOnDebouncedClickListener { openGuideLinkAction(this) }

        (binding.text3 to getString(R.string.text3Highlight)).highlightSearchTermWithColor(
            R.color.highlightPrimary
        )

        (binding.text4 to getString(R.string.text4Highlight)).highlightSearchTermWithColor(
            R.color.highlightPrimary
        )

        (binding.text5 to getString(R.string.text5Highlight)).highlightSearchTermWithColor(
            R.color.highlightPrimary
        )

        (binding.text7 to getString(R.string.text7Highlight)).highlightSearchTermWithColor(
            R.color.highlightSecondary
        )

        binding.button.setOnClickListener {
            // Only starts the request; the rest of the flow continues from the permission
            // callback.
            requestCameraPermissionAction(this, it)
        }
    }

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    private fun handleSentenceResponse(resp: GenerateOpenAccountSentenceResponse) {
        // Passes on only the sentence text; the response's other fields are not used here.
        observeVideoSentence(resp.sentence)
    }

    private fun observeVideoSentence(sentence: String?) {
        // A null sentence ends the flow here, and no otpSentEvent observer is added.
        val sentenceText = sentence ?: return
        // Read once and captured by the observer below, so navigation uses the library set at this
        // moment.
        val cameraLibrary = viewModel.repository.cameraLibrary

        viewModel.loadCardTypes()
        // Earlier observers on the view lifecycle are removed first, so only the latest sentence
        // is handled for each emission.
        viewModel.otpSentEvent.removeObservers(viewLifecycleOwner)
        // Each value is cast to String? and handed on as the video address together with the
        // captured sentence.
        viewModel.otpSentEvent.observe(
            viewLifecycleOwner,
            OpenAccountVideoGuidObserver { videoAddress ->
                navigateToVideoStep(sentenceText, this, cameraLibrary, videoAddress as String?)
            }
        )
    }

    private fun requestCameraPermission(view: View) {
        // The callback gets one flag telling whether every requested permission was granted.
        requestPermission(PermissionType.CAMERA_VIDEO) { allPermissionGranted ->
            handleCameraPermission(this, allPermissionGranted)
        }
    }

    private fun openGuideLink() {
        // Opens the guide page through the activity with a fixed address.
        requireActivity().openLink("https://app.example/account-opening-guide?section=videos")
    }

    private fun handleCameraPermission(allPermissionGranted: Boolean) {
        // A denied permission does nothing; the user can tap the button again.
        if (!allPermissionGranted) return

        // Called on every grant, even when the observer below is already registered.
        viewModel.loadProfile()

        if (cameraPermissionRequested) return
        cameraPermissionRequested = true

        // Each emitted value is treated as a GenerateOpenAccountSentenceResponse.
        viewModel.identityEvent.observe(viewLifecycleOwner, OpenAccountVideoGuidObserver { resp ->
            handleSentenceResponse(this, resp as GenerateOpenAccountSentenceResponse)
        })
    }

    /**
     * Static helpers that take the fragment explicitly and call its private members.
     */
    companion object {
        private fun openGuideLinkAction(fragment: OpenAccountVideoGuidFragment) {
            fragment.openGuideLink()
        }

        private fun requestCameraPermissionAction(fragment: OpenAccountVideoGuidFragment, view: View) {
            fragment.requestCameraPermission(view)
        }

        private fun handleSentenceResponse(fragment: OpenAccountVideoGuidFragment, resp: GenerateOpenAccountSentenceResponse) {
            fragment.handleSentenceResponse(resp)
        }

        private fun handleCameraPermission(
            fragment: OpenAccountVideoGuidFragment,
            allPermissionGranted: Boolean
        ) {
            fragment.handleCameraPermission(allPermissionGranted)
        }

        // Opens the preview when a video address exists, otherwise the camera screen of the configured library.
        private fun navigateToVideoStep(
            sentence: String,
            fragment: OpenAccountVideoGuidFragment,
            cameraLibrary: CameraLibrary?,
            videoAddress: String?
        ) {
            // A non-empty address, for example "a", opens the preview; an empty address "" goes to
            // recording instead.
            if (videoAddress!!.length > 0) {
                val bundle = Bundle()
                // Both branches pass the sentence under "videoSentence"; only the preview also
                // gets "videoAddress".
                bundle.putString("videoSentence", sentence)
                bundle.putString("videoAddress", videoAddress)
                fragment.findNavController().navigateSafely(R.id.actionVideoPreview, bundle)
            } else {
                val bundle = Bundle()
                bundle.putString("videoSentence", sentence)
                // With a null library neither record action runs, so the screen stays where it is.
                if (cameraLibrary != null) {
                    // DEFAULT opens the built-in camera recorder; any other library value opens
                    // the library recorder.
                    if (cameraLibrary == CameraLibrary.DEFAULT) {
                        fragment.findNavController().navigateSafely(R.id.actionDefaultCameraRecord, bundle)
                    } else {
                        fragment.findNavController().navigateSafely(R.id.actionCameraLibraryRecord, bundle)
                    }
                }
            }
        }
    }
}
