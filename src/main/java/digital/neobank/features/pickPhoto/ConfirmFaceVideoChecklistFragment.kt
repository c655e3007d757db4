/*
 * Shows a recorded face or body-language video for review and lets the user replay it, record it
 * again, or confirm it. The player is built in onStart from the address in the fragment arguments
 * and released in onStop, so each return to the screen rebuilds it. Activity intent extras choose
 * the dialog wording, the back destination and the toolbar title. Confirming routes the address
 * through handleFlowResult, which picks a view model upload by flow. It then hands the address
 * back to the calling activity and finishes it.
 */
package digital.neobank.features.pickPhoto

import digital.neobank.R
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import app.ui.binding.LoadingScrollBinding2
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.core.extentions.showOptionalDialog
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.myAccounts.ChangeUserDocumentStatusType
import digital.neobank.features.profile.CameraLibrary
import digital.neobank.platform.BaseFragment
import java.io.File

class ConfirmFaceVideoChecklistFragment : BaseFragment<PickPhotoViewModel, LoadingScrollBinding2>() {

    /**
     * Null until the first onStart; each onStart replaces it with a new instance, and onStop
     * releases the current one.
     */
    var player: SimpleExoPlayer? = null
    /**
     * Set together with isKycByBodyLanguage in onViewCreated from activity extras; both pick the
     * dialog message and the screen that back navigation returns to.
     */
    private var isDeaf = false
    private var isKycByBodyLanguage = false
    /**
     * Filled from EXTRA_PICK_FACE_VIDEO_DESCRIPTION when that extra exists; otherwise it keeps the
     * empty default.
     */
    private var description: String = ""
    /**
     * Lazy because requireContext needs an attached fragment; the first use comes from
     * buildMediaSource during onStart.
     */
    private val mediaSourceFactory: DataSource.Factory by lazy {
        DefaultDataSourceFactory(requireContext(), "exoplayer-sample")
    }
    /**
     * Read in onStart from the fragment arguments and passed on to the upload and the result
     * intent on confirmation.
     */
    private var videoAddress: String = ""

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = R.drawable.icon_help

    /**
     * CameraLibrary.DEFAULT opens the default camera action; every other value opens the library
     * camera action.
     */
    private fun openCameraPage() {
        val cameraLibrary = viewModel.getCameraLibrary()
        findNavController().navigateSafely(when (cameraLibrary) {
            CameraLibrary.DEFAULT -> R.id.action_to_default_camera
            else -> R.id.action_to_library_camera
        })
    }

    override fun inflateBinding(): LoadingScrollBinding2 =
        LoadingScrollBinding2.inflate(layoutInflater)


    /**
     * The source is set before prepare, so the player starts loading at once. Once ready, it
     * reports STATE_READY with playWhenReady false, which shows the replay icon.
     */
    private fun initPlayer(uri: String) {
        player = SimpleExoPlayer.Builder(requireContext()).build()
        loadVideo(uri)
        player?.prepare()
        // The media source is set and prepared before the view is attached. Playback waits
        // until the user taps the replay icon.
        binding.playerView.player = player
        player?.addListener(object : Player.Listener {
            // Buffering shows the spinner and hides the icon. Ready hides the spinner and shows
            // the icon only while paused. Ended hides the spinner and shows the icon so the video
            // can be watched again.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                if (playbackState == Player.STATE_BUFFERING) {
                    binding.loadingView.visibility = View.VISIBLE
                    binding.icon.visibility = View.GONE
                }
                if (playbackState == Player.STATE_READY) {
                    binding.loadingView.visibility = View.GONE
                    if (playWhenReady) {
                        binding.icon.visibility = View.GONE
                    } else {
                        binding.icon.visibility = View.VISIBLE
                    }
                }
                if (playbackState == Player.STATE_ENDED) {
                    binding.loadingView.visibility = View.GONE
                    binding.icon.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun loadVideo(url: String) {
        // Any address starting with "http", including https, is streamed as a URI; every other
        // string is treated as a local file path.
        val uri: Uri = if (url.startsWith("http")) {
            Uri.parse(url)
        } else {
            // Local file
            Uri.fromFile(File(url))
        }
        val mediaSource = buildMediaSource(uri)
        player?.setMediaSource(mediaSource)
    }

    /**
     * The reference is not cleared here; the next onStart overwrites it with a fresh player.
     */
    private fun releasePlayer() {
        player?.release()
    }

    /**
     * The positive action dismisses and then uploads. The negative action only dismisses, leaving
     * the user free to replay or to record again with secondButton.
     */
    private fun showConfirmDialog() {
        requireActivity().showOptionalDialog(
            getString(R.string.doYouConfirmTheVideo),
            getString(
                if (isDeaf) R.string.theBodyLanguageConformation
                else R.string.theFaceRecognitionConfirmation
            ),
            R.drawable.icon_faceid,
            getString(R.string.confirm),
            getString(R.string.editt),
            R.color.dialog_sub_title, negativeAction = {
                it.dismiss()
            }, positiveAction = {
                it.dismiss(); handleFlowResult(videoAddress)
            }
        )
    }

    /**
     * Uploads the confirmed video through the upload call chosen by the flow enum, which sits in
     * the activity's "EXTRA_FROM_WHICH_FLOW" bundle. When no bundle or no known enum is present,
     * nothing is uploaded here: the address goes back to the caller, which sends the video itself.
     */
    private fun handleFlowResult(videoAddress: String) {
        // The flow enum sits in a bundle nested inside the activity intent. If the bundle or the
        // enum is missing, fromWhichFlow is null and the else branch runs.
        val intent = requireActivity().intent.getBundleExtra("EXTRA_FROM_WHICH_FLOW")
        val fromWhichFlow = intent?.getSerializable("EXTRA_FROM_WHICH_FLOW_ENUM")
        when (fromWhichFlow) {
            FromWhichFlow.EDIT_DISABILITY_TYPE -> {
                // A missing request id becomes an empty string rather than stopping the upload.
                val requestId = intent?.getString("ECTERA_REQUEST_ID") ?: ""
                viewModel.uploadVideoForSign(videoAddress, requestId)
                // Clearing earlier observers first means a second confirmation does not leave two
                // observers that would each finish the activity.
                viewModel.getResultObservable().removeObservers(viewLifecycleOwner)
                viewModel.getResultObservable().observe(viewLifecycleOwner) {
                    it?.let {
                        returnResultAndFinish(videoAddress)
                    }
                }
            }

            FromWhichFlow.DOCUMENT, FromWhichFlow.DOCUMENT_DIGITAL_SIGNATURE -> {
                val requestId = intent?.getString("ECTERA_REQUEST_ID") ?: ""
                viewModel.uploadDocumentVideo(requestId, videoAddress)
                viewModel.getResultObservable().removeObservers(viewLifecycleOwner)
                viewModel.getResultObservable().observe(viewLifecycleOwner) {
                    it?.let {
                        // Only WAIT_FOR_VERIFY finishes the activity; any other status, or a
                        // result of another type, leaves the page open.
                        if (it is ChangeUserDocumentStatusType) {
                            if (it == ChangeUserDocumentStatusType.WAIT_FOR_VERIFY) {
                                returnResultAndFinish(videoAddress)
                            }
                        }
                    }
                }
            }

            // Like the branches below, this one starts its own upload call and finishes on any
            // non-null result from the shared result observable.
            FromWhichFlow.TRUSTED_DEVICE -> {
                val requestId = intent?.getString("ECTERA_REQUEST_ID") ?: ""
                viewModel.uploadTrustedDeviceImage(requestId, videoAddress)
                viewModel.getResultObservable().observe(viewLifecycleOwner) {
                    it?.let { returnResultAndFinish(videoAddress) }
                }
            }

            FromWhichFlow.FORGET_PASSWORD -> {
                val requestId = intent?.getString("ECTERA_REQUEST_ID") ?: ""
                viewModel.uploadImage(videoAddress, requestId)
                viewModel.getResultObservable().observe(viewLifecycleOwner) {
                    it?.let { returnResultAndFinish(videoAddress) }
                }
            }

            FromWhichFlow.TRANSACTION_PIN -> {
                val requestId = intent?.getString("ECTERA_REQUEST_ID") ?: ""
                viewModel.uploadVideoWithId(videoAddress, requestId)
                viewModel.getResultObservable().observe(viewLifecycleOwner) {
                    it?.let { returnResultAndFinish(videoAddress) }
                }
            }

            FromWhichFlow.DIGITAL_SIGNATURE -> {
                val requestId = intent?.getString("ECTERA_REQUEST_ID") ?: ""
                viewModel.uploadSignatureVideo(requestId, videoAddress)
                viewModel.getResultObservable().observe(viewLifecycleOwner) {
                    it?.let { returnResultAndFinish(videoAddress) }
                }
            }

            FromWhichFlow.SATNA_PLUS -> {
                val requestId = intent?.getString("ECTERA_REQUEST_ID") ?: ""
                viewModel.uploadSatnaPlusVideo(videoAddress, requestId)
                viewModel.getResultObservable().observe(viewLifecycleOwner) {
                    it?.let { returnResultAndFinish(videoAddress) }
                }
            }

            FromWhichFlow.REACTIVE_DORMANT_ACCOUNT -> {
                val requestId = intent?.getString("ECTERA_REQUEST_ID") ?: ""
                viewModel.uploadProtectedVideoById(videoAddress, requestId)
                viewModel.getResultObservable().observe(viewLifecycleOwner) {
                    it?.let { returnResultAndFinish(videoAddress) }
                }
            }

            FromWhichFlow.CLOSE_ACCOUNT -> {
                val requestId = intent?.getString("ECTERA_REQUEST_ID") ?: ""
                viewModel.uploadProtectedVideo(videoAddress, requestId)
                viewModel.getResultObservable().observe(viewLifecycleOwner) {
                    it?.let { returnResultAndFinish(videoAddress) }
                }
            }

            FromWhichFlow.RENEW_CARD -> {
                val requestId = intent?.getString("ECTERA_REQUEST_ID") ?: ""
                viewModel.uploadCardVideo(requestId, videoAddress)
                viewModel.getResultObservable().observe(viewLifecycleOwner) {
                    it?.let { returnResultAndFinish(videoAddress) }
                }
            }

            else -> returnResultAndFinish(videoAddress)
        }
    }

    /**
     * The address is reread each time the fragment starts. Any exception while building the player
     * is printed, and the page stays without playback.
     */
    override fun onStart() {
        super.onStart()
        try {
            videoAddress = arguments?.getString("EXTRA_CONFIRM_FACE_VIDEO_VIDEO_ADDRESS") ?: ""
            initPlayer(videoAddress)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Releasing on stop frees the player while the page is hidden; onStart builds a new one.
     */
    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun handleRightClick() {
        goToNextDestination()
    }

    /**
     * With inclusive set to false, each pop keeps the target recording screen on the stack. Deaf
     * with body-language KYC returns to the body-language guide, deaf alone to the deaf screen,
     * and all other users to the standard face video screen.
     */
    private fun goToNextDestination() {
        if (isDeaf) {
            if (isKycByBodyLanguage) {
                findNavController().popBackStack(R.id.pickFaceVideoBodyLanguageGuideFragment, false)
            } else {
                findNavController().popBackStack(R.id.pickFaceVideoDeafFragment, false)
            }
        } else {
            findNavController().popBackStack(R.id.pickFaceVideoFragment, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These values come from the activity intent, not the fragment arguments, so they are read
        // in the same way on each visit.
        isDeaf = requireActivity().intent.getBooleanExtra("EXTRA_IS_DEAF", false)
        isKycByBodyLanguage =
            requireActivity().intent.getBooleanExtra("EXTRA_PICK_FACE_IS_KYC_BY_BODY_LANGUAGE", false)
        if (requireActivity().intent.hasExtra("EXTRA_PICK_FACE_VIDEO_TITLE")) {
            // The toolbar title is replaced only when the title extra is present.
            setToolbar(requireActivity().intent.getStringExtra("EXTRA_PICK_FACE_VIDEO_TITLE")!!, Gravity.START)
        }
        if (requireActivity().intent.hasExtra("EXTRA_PICK_FACE_VIDEO_DESCRIPTION")) {
            description = requireActivity().intent.getStringExtra("EXTRA_PICK_FACE_VIDEO_DESCRIPTION") ?: ""
        }
        // Back press and the right toolbar action both go to the same recording screen.
        registerBackPressCallback {
            goToNextDestination()
        }

        // The confirm button is enabled from the start because a video already exists when this
        // page opens.
        binding.button.setEnabledSelected(true)
        binding.button.setOnDebouncedClickListener {
            showConfirmDialog()
        }
        binding.secondButton.setOnClickListener {
            openCameraPage()
        }
        // Seeking to zero lets a video that has ended play again from the beginning instead of
        // staying at its last frame.
        binding.icon.setOnClickListener {
            binding.icon.visibility = View.GONE
            player?.seekTo(0L)
            player?.playWhenReady = true
        }
    }

    /**
     * Builds a progressive source from the lazy data source factory, which covers both a remote
     * URI and a local file URI.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        return ProgressiveMediaSource.Factory(mediaSourceFactory).createMediaSource(MediaItem.fromUri(uri))
    }

    /**
     * Every flow ends here with RESULT_OK and the same address under
     * EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT; finishing the activity closes this page along with it.
     */
    private fun returnResultAndFinish(result: String) {
        val resultIntent = Intent()
        resultIntent.putExtra("EXTRA_PICK_FACE_VIDEO_ADDRESS_RESULT", result)
        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
        requireActivity().finish()
    }

}
