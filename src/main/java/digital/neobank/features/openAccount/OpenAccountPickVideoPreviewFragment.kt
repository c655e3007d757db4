/*
 * Shows a preview of the user's recorded identity video in an ExoPlayer view and lets the user
 * confirm it, retake it or replay it. The confirm button only works once the consent checkbox is
 * ticked. Confirming a local file uploads it with its sentence, and an observer then navigates to
 * the card-selection step; an http address navigates there directly. The view model's server
 * errors appear as full-screen dialogs. onActivityCreated reads the video address and builds the
 * player, onPlayerStateChanged drives the spinner and replay button, and onDestroyView releases
 * the player.
 */
package digital.neobank.features.openAccount

import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import digital.neobank.R
import java.io.File
import jg.setEnabledWithAlpha
import jg.setOnSafeClickListener
import jg.setShown
import ki.BaseFragment
import oh.navigateSafely
import uh.OpenAccountAddressTypeSelectionViewModel
import uh.OpenAccountPickVideoPreviewFragmentArgs
import uh.OpenAccountPickVideoPreviewFragmentDirections
import ug.OpenAccountPickVideoPreviewBinding
import ug.OptionalDialogBinding

class OpenAccountPickVideoPreviewFragment :
    BaseFragment<OpenAccountAddressTypeSelectionViewModel, OpenAccountPickVideoPreviewBinding>(), Player.EventListener {

    /**
     * Created lazily on the first media source, so it needs an attached context; the second
     * argument is the user agent sent on HTTP requests.
     */
    private val dataSourceFactory: DataSource.Factory by lazy {
        DefaultDataSourceFactory(requireContext(), "exoplayer-sample")
    }

    private val args: OpenAccountPickVideoPreviewFragmentArgs by navArgs()
    /**
     * Stays null until onActivityCreated builds it, so the earlier `?.` calls do nothing before
     * then.
     */
    var player: SimpleExoPlayer? = null

    /**
     * Empty until onActivityCreated copies it from the navigation arguments; the confirm handler
     * reads it later to choose between uploading and navigating directly.
     */
    private var videoAddress: String = ""
    private var videoSentence: String = ""

    override fun getMenuResId(): Int {
        return 0
    }

    override fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun getNavigationIconResId(): Int {
        return R.drawable.ico_back
    }

    /**
     * The source is prepared before the player is attached to the view, and the fragment registers
     * as listener so that state changes reach onPlayerStateChanged.
     */
    private fun initializePlayer(videoAddress: String) {
        player = SimpleExoPlayer.Builder(requireContext()).build()
        setVideoSource(videoAddress)
        binding.playerView.player = player
        player?.addListener(this@OpenAccountPickVideoPreviewFragment)
    }

    private fun setVideoSource(videoAddress: String) {
        // Remote addresses are streamed, anything else is a local file path
        val uri = if (videoAddress.startsWith("http")) Uri.parse(videoAddress)
        else {
            Uri.fromFile(File(videoAddress))
        }

        val mediaSource = createMediaSource(uri)
        // Preparing starts loading, which first reports STATE_BUFFERING and shows the progress
        // bar.
        player?.prepare(mediaSource)
    }

    private fun releasePlayer() {
        player?.release()
    }

    private fun createMediaSource(uri: Uri): MediaSource {
        return ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(uri)
    }

    /**
     * The player renders into this view's PlayerView, so it is released together with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        releasePlayer()
    }

    override fun inflateBinding() =
        OpenAccountPickVideoPreviewBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getString(R.string.str_open_account).also {
            setToolbarTitle(it)
            setToolbarGravity(Gravity.START)
        }

        videoSentence = args.videoSentence
        // The initial enabled state follows the checkbox's current state, which may be restored
        // rather than unchecked.
        binding.btnConfirmUserVideo.setEnabledWithAlpha(isConsentChecked())

        // A path without the "http" prefix is uploaded with the sentence; an http address skips
        // the upload and goes straight to the step screen.
        binding.btnConfirmUserVideo.setOnSafeClickListener {
            if (!videoAddress.startsWith("http")) {
                viewModel.uploadUserVideo(videoAddress, videoSentence)
                // Earlier observers are removed before a new one is added, so repeated taps leave a
                // single observer that navigates when the response arrives.
                viewModel.uploadVideoResponse.removeObservers(viewLifecycleOwner)
                viewModel.uploadVideoResponse.observe(viewLifecycleOwner, UploadResponseObserver(view, this))
            } else {
                // These two values tell the step screen to show the card-selection step of the
                // open-account flow.
                val mainStep = MainStep.OPEN_ACCOUNT.mainStep
                val openAccountStep = OpenAccountStep.SELECT_CARD.openAccountStep
                val action = OpenAccountPickVideoPreviewFragmentDirections
                    .actionPickVideoPreviewScreenToStepScreen().apply {
                        setMainStep(mainStep)
                        setOpenAccountStep(openAccountStep)
                    }
                Navigation.findNavController(requireView()).navigate(action)
            }
        }

        // Retake clears the current video, then navigates back to the recording screen each time a
        // sentence is emitted, passing it under the "videoSentence" key.
        binding.btnRetakeVideo.setOnClickListener {
            viewModel.resetVideo()
            viewModel.generateSentenceResponse.observe(viewLifecycleOwner) { sentenceData ->
                val bundle = Bundle().apply {
                    putString("videoSentence", sentenceData.sentence)
                }

                Navigation.findNavController(view).navigateSafely(
                    R.id.action_pick_video_preview_screen_to_pick_video_screen,
                    bundle
                )
            }
        }

        // Re-checked on every toggle, so unticking the box disables confirmation again.
        binding.cbConfirmVideo.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.btnConfirmUserVideo.setEnabledWithAlpha(isConsentChecked())
        }

        // Replay rewinds to the start and resumes playback; the READY callback then keeps the
        // button hidden.
        binding.btnReplayVideo.setOnClickListener {
            binding.btnReplayVideo.visibility = View.GONE
            player?.seekTo(0)
            player?.playWhenReady = true
        }
    }

    private fun isConsentChecked(): Boolean {
        return binding.cbConfirmVideo.isChecked
    }

    /**
     * Only BUFFERING, READY and ENDED change the UI; other states leave it as it is. For example,
     * playback ends → ENDED shows replay → a tap seeks to 0 with playWhenReady true → READY hides
     * it again. READY with playWhenReady false, that is paused, also shows replay.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        if (playbackState == Player.STATE_BUFFERING) {
            binding.progressBar.visibility = View.VISIBLE
            binding.btnReplayVideo.visibility = View.GONE
        }
        if (playbackState == Player.STATE_READY) {
            binding.progressBar.visibility = View.GONE
            if (playWhenReady) {
                binding.btnReplayVideo.visibility = View.GONE
            } else {
                binding.btnReplayVideo.visibility = View.VISIBLE
            }
        }
        if (playbackState == Player.STATE_ENDED) {
            binding.progressBar.visibility = View.GONE
            binding.btnReplayVideo.visibility = View.VISIBLE
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
    }

    /**
     * The value is cleared before observing because LiveData hands its current value to a new
     * observer, which would otherwise show an old error as soon as the screen opens.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.serverError.value = null
        // Observed with the view as owner, so the observer goes away with the view.
        viewModel.serverError.observe(viewLifecycleOwner) { error ->
            error?.let {
                // A code equal to the expired-video resource gets a dialog that sends the user to
                // the video guide screen; any other code gets a plain error dialog that only
                // closes.
                val isCodeEqual = error.code == getString(R.string.str_video_expire_error_code)
                if (isCodeEqual) {
                    // The dialog uses the custom OptionalDialogBinding layout; its cancel button
                    // is hidden, so only the confirm button is reachable.
                    val errorBuilder = AlertDialog.Builder(requireActivity(), R.style.full_screen_dialog_with_dim)
                    val errorBinding = requireActivity().let { activity -> OptionalDialogBinding.inflate(LayoutInflater.from(activity)) }

                    errorBuilder.setView(errorBinding.root)
                    errorBinding.tvOptionalDialogTitle.text  = getString(R.string.str_expired_video)
                    errorBinding.btnOptionalDialogConfirm.also { t ->
                        t.setTypeface(t.typeface, Typeface.BOLD)
                        t.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary1))
                    }
                    errorBinding.imgOptionalDialog.also { v ->
                        v.setImageResource(R.drawable.ic_error)
                        v.setShown(true)
                    }
                    errorBinding.btnOptionalDialogCancel.also { b -> b.setShown(false) }

                    val message = it.message ?: ""
                    // Declared before the click handlers so they can capture it; it is assigned
                    // before show(), so the `!!` in the handlers runs only after assignment.
                    var errorDialog : AlertDialog ?= null
                    errorBinding.btnOptionalDialogConfirm.also { btn ->
                        val text = getString(R.string.str_understanded)
                        btn.text = text
                        btn.setOnSafeClickListener {
                            // Navigation runs before dismiss, and both happen in the same tap.
                            findNavController().navigate(R.id.action_pick_video_preview_screen_to_video_guid_screen)
                            errorDialog!!.dismiss()
                        }
                    }

                    val actionTxt = requireActivity().getString(R.string.cancel_txt)
                    errorBinding.btnOptionalDialogCancel.also { dialogBtn->
                        dialogBtn.text = actionTxt
                        dialogBtn.setOnSafeClickListener {
                            errorDialog!!.dismiss()
                        }
                    }
                    errorBinding.tvOptionalDialogMessage.text = message
                    // Not cancelable, so back presses and outside taps do not close it; only the
                    // button does.
                    errorBuilder.setCancelable(false)
                    errorDialog = errorBuilder.create()

                    errorDialog?.show()
                } else {
                    val errorBuilder = AlertDialog.Builder(requireActivity(), R.style.full_screen_dialog_with_dim)
                    val errorBinding = requireActivity().let { activity -> OptionalDialogBinding.inflate(LayoutInflater.from(activity)) }

                    errorBuilder.setView(errorBinding.root)
                    // A fixed title string is used here instead of a resource.
                    errorBinding.tvOptionalDialogTitle.text  = "خطا"
                    errorBinding.btnOptionalDialogConfirm.also { t ->
                        t.setTypeface(t.typeface, Typeface.BOLD)
                        t.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimary1))
                    }
                    errorBinding.imgOptionalDialog.also { v ->
                        v.setImageResource(R.drawable.ic_error)
                        v.setShown(true)
                    }
                    errorBinding.btnOptionalDialogCancel.also { b -> b.setShown(false) }

                    val message = it.message ?: ""
                    var errorDialog : AlertDialog ?= null
                    errorBinding.btnOptionalDialogConfirm.also { btn ->
                        val text = getString(R.string.str_got_it)
                        btn.text = text
                        btn.setOnSafeClickListener {
                            errorDialog!!.dismiss()
                        }
                    }

                    val actionTxt = requireActivity().getString(R.string.cancel_txt)
                    errorBinding.btnOptionalDialogCancel.also { dialogBtn->
                        dialogBtn.text = actionTxt
                        dialogBtn.setOnSafeClickListener {
                            errorDialog!!.dismiss()
                        }
                    }
                    errorBinding.tvOptionalDialogMessage.text = message
                    errorBuilder.setCancelable(false)
                    errorDialog = errorBuilder.create()

                    errorDialog?.show()
                }
            }
        }

        // Any exception from reading the argument or building the player is only printed, which
        // leaves the player null and the preview empty.
        try {
            videoAddress = args.videoAddress
            initializePlayer(videoAddress)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Failure observers owned by the activity or by the fragment itself are removed first, then
     * one tied to the view is added; handleFailure is told not to show a message.
     */
    override fun onStart() {
        super.onStart()
        viewModel.failure.removeObservers(requireActivity())
        viewModel.failure.removeObservers(this)
        viewModel.failure.observe(viewLifecycleOwner) { throwable -> handleFailure(throwable, isShowMessage = false) }
    }

    override fun onStop() {
        super.onStop()
    }
}
