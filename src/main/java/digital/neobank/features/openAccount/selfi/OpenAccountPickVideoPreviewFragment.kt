/*
 * Plays back a recorded selfie video, given as a local file path or an http address in the
 * navigation arguments, in an ExoPlayer, and lets the user upload it or record it again. The
 * player is built in onStart and released in onStop, so each return to the foreground builds a new
 * one from the same address. Confirming calls uploadVideo on the shared OpenAccountViewModel. The
 * view model's addressEvent then moves the flow to card selection, and serverError and
 * failureMessage open error dialogs. The two deaf flags from the arguments choose the confirm
 * text, the sentence sent to the camera and the screen that back navigation returns to.
 */
package digital.neobank.features.openAccount.selfi

import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import digital.neobank.databinding.OptionalDialogBinding
import app.ui.binding.VideoDetailBinding
import digital.neobank.R
import digital.neobank.core.extentions.setOnDebouncedClickListener as setDebouncedClick
import digital.neobank.core.extentions.setButtonEnabled
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.GeneralServerError
import digital.neobank.features.mainPage.navigateSafely as navigateTo
import digital.neobank.features.openAccount.GenerateOpenAccountSentenceResponse
import digital.neobank.features.openAccount.MainStep
import digital.neobank.features.openAccount.OpenAccountStep
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.features.openAccount.UpdateUserDocumentResponse
import digital.neobank.features.profile.CameraLibrary
import digital.neobank.platform.BaseFragment
import java.io.File

class OpenAccountPickVideoPreviewFragment :
    BaseFragment<OpenAccountViewModel, VideoDetailBinding>() {

    /**
     * Supplies videoAddress (read in onStart) and videoSentence plus both deaf flags (read in
     * onViewCreated).
     */
    private val args: OpenAccountPickVideoPreviewFragmentArgs by navArgs()
    /**
     * Stays null until onViewCreated copies the argument; every check compares with == true, so
     * null acts like false.
     */
    private var isDeafBySignature: Boolean? = null
    private var isDeafByBodyLanguage: Boolean? = null

    /**
     * Holds the argument sentence, which is sent only when the video address is an http address.
     */
    private var videoSentence: String = ""
    private var videoAddress: String = ""
    /**
     * Assigned in initPlayer and released in onStop; releasePlayer leaves the reference set, and
     * the next onStart replaces it.
     */
    var player: SimpleExoPlayer? = null

    override fun getRightIconRes(): Int = R.drawable.ic_pick_video_preview_toolbar

    override fun inflateBinding(): VideoDetailBinding {
        return VideoDetailBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()
        // The value is cleared before observing, so the observer first receives null, which
        // showUploadError ignores, and no earlier error is shown again.
        viewModel.serverError.value = null
        // Removing observers first keeps repeated onStart calls from stacking handlers on the
        // fragment lifecycle.
        viewModel.serverError.removeObservers(this)
        viewModel.serverError.observe(this) { it: GeneralServerError? ->
            showUploadError(it)
        }
        // Any exception from reading the argument or building the player is printed and swallowed,
        // leaving the screen without playback.
        try {
            videoAddress = args.videoAddress
            initPlayer(videoAddress)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // All three possible owners are cleared so that after each resume only this one
        // view-lifecycle handler reacts to failureMessage.
        viewModel.failureMessage.removeObservers(requireActivity())
        viewModel.failureMessage.removeObservers(this)
        viewModel.failureMessage.removeObservers(viewLifecycleOwner)
        viewModel.failureMessage.observe(viewLifecycleOwner) {
            handleExceptions(it!!, false)
        }
    }

    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLeftIconRes(): Int = 0


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.pick_video_preview_title))
        setUpToolbar(Gravity.START)
        // The system back press and the toolbar right icon both go through
        // navigateBackByVideoFlags.
        registerBackPressCallback {
            navigateBackByVideoFlags()
        }
        videoSentence = args.videoSentence
        isDeafBySignature = args.isDeafBySignature
        isDeafByBodyLanguage = args.isDeafByBodyLanguage


        binding.actionButton.setButtonEnabled(true)
        // Any emitted value moves on to card selection; navigateToStep does not read the response
        // itself.
        viewModel.addressEvent.observe(viewLifecycleOwner) {
            navigateToStep(view, it)
        }
        binding.actionButton.setDebouncedClick {
            showConfirmDialog()
        }
        binding.secondaryButton.setOnClickListener {
            retakeVideo()
        }
        binding.imageView.setOnClickListener {
            onPlayAgain()
        }
    }

    override fun handleRightClick() {
        navigateBackByVideoFlags()
    }

    /**
     * Pops back to the screen where recording started and keeps it on the stack. The signature
     * flag wins when both are true. For example, signature=true with bodyLanguage=true pops to
     * deafSignatureGuideScreen, while null with null pops to selfieVideoScreen.
     */
    private fun navigateBackByVideoFlags() {
        if (isDeafBySignature == true || isDeafByBodyLanguage == true) {
            if (isDeafBySignature == true) {
                findNavController().popBackStack(R.id.deafSignatureGuideScreen, false)
            } else {
                findNavController().popBackStack(R.id.deafBodyLanguageGuideScreen, false)
            }
        } else {
            findNavController().popBackStack(R.id.selfieVideoScreen, false)
        }
    }

    /**
     * Does nothing when view is null. Otherwise the destination is fixed to the OPEN_ACCOUNT main
     * step with the SELECT_CARD sub-step.
     */
    private fun navigateToStep(view: View?, it: UpdateUserDocumentResponse) {
        view?.let {
            val mainStep = MainStep.OPEN_ACCOUNT.mainStep
            val nextStep = OpenAccountStep.SELECT_CARD.openAccountStep
            val action =
                OpenAccountPickVideoPreviewFragmentDirections.actionToStepScreen()
            action.mainStep = mainStep
            action.subStep = nextStep
            requireView().findNavController().navigate(action)
        }

    }

    /**
     * The click lambdas capture alertDialog, which is assigned after create() and before show(),
     * so it is set before any button can be tapped.
     */
    private fun showConfirmDialog() {
        var alertDialog: AlertDialog? = null

        val activity = requireActivity()
        val title = getString(R.string.pick_video_confirm_title)
        // If either deaf flag is true, the deaf variant of the confirm message is shown.
        val description = getString(
            if (isDeafBySignature == true || isDeafByBodyLanguage == true)
                R.string.pick_video_confirm_message_deaf
            else
                R.string.pick_video_confirm_message
        )
        val icon = R.drawable.ic_pick_video_confirm
        val confirmText = getString(R.string.pick_video_confirm_button)
        val cancelText = getString(R.string.pick_video_cancel_button)
        val confirmTextColor = R.color.optional_dialog_confirm_text
        val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
        val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(activity))
        builder.setView(dialogBinding.root)
        dialogBinding.tvOptionalDialogTitle.text = title
        val confirmButton = dialogBinding.btnOptionalDialogConfirm
        confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
        dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmTextColor))
        if (icon != 0) {
            dialogBinding.imgOptionalDialog.setImageResource(icon)
            dialogBinding.imgOptionalDialog.setVisible(true)
        }
        dialogBinding.btnOptionalDialogConfirm.text = confirmText
        dialogBinding.btnOptionalDialogCancel.text = cancelText
        dialogBinding.btnOptionalDialogConfirm.setDebouncedClick {
            // Runs uploadVideo and then dismisses the dialog, whether or not uploadVideo actually
            // started an upload.
            uploadVideo(videoAddress)
            alertDialog!!.dismiss()
        }
        dialogBinding.btnOptionalDialogCancel.setDebouncedClick {
            alertDialog!!.dismiss()
        }
        dialogBinding.tvOptionalDialogMessage.text = description
        // Not cancelable, so only the confirm and cancel buttons close the dialog.
        builder.setCancelable(false)
        val dialog = builder.create()
        alertDialog = dialog
        dialog.show()
    }

    /**
     * Uploads only when the view model's identityEvent holds a non-empty sentence; otherwise
     * nothing happens. A local path such as "/files/v.mp4" with sentence "abc" calls
     * uploadSelfieVideo(path, "abc"). Any address starting with "http", including "https", sends
     * an empty path together with videoSentence.
     */
    private fun uploadVideo(uri: String) {
        val isVideoContainsServerAddress = uri.startsWith("http")
        val sentence = viewModel.identityEvent.value?.sentence
        if (!isVideoContainsServerAddress) {
            if (sentence.isNullOrEmpty().not()) {
                viewModel.uploadSelfieVideo(uri, viewModel.identityEvent.value?.sentence ?: "",)
            }
        } else {
            if (sentence.isNullOrEmpty().not()) {
                viewModel.uploadSelfieVideo("", videoSentence)
            }
        }

    }

    /**
     * With the signature flag set, the bundle carries a fixed string resource instead of the
     * loaded sentence. Null flags are stored as false.
     */
    private fun navigateToCamera(library: CameraLibrary?, it: GenerateOpenAccountSentenceResponse) {
        val bundle = Bundle()
        bundle.putString(
            "videoSentence",
            if (isDeafBySignature == true) getString(R.string.deaf_by_signature_sentence) else it.sentence
        )
        bundle.putBoolean("isDeafBySignature", isDeafBySignature ?: false)
        bundle.putBoolean("isDeafByBodyLanguage", isDeafByBodyLanguage ?: false)
        hideKeyboard(requireView())
        val navController = requireView().findNavController()
        // A null library or DEFAULT opens the default camera screen; any other CameraLibrary value
        // opens the library camera screen.
        if (library == null || library == CameraLibrary.DEFAULT) {
            navController.navigateTo(R.id.action_to_default_camera_screen, bundle)
        } else {
            navController.navigateTo(R.id.action_to_library_camera_screen, bundle)
        }
    }

    /**
     * The library is captured before loadProfile, so the camera choice is fixed at tap time. Each
     * tap replaces the previous identityEvent observer, and the sentence held from before the tap
     * is skipped, so only the newly loaded sentence navigates to the camera.
     */
    private fun retakeVideo() {
        val library = viewModel.repository.cameraLibrary
        val heldSentence = viewModel.identityEvent.value
        viewModel.loadProfile()
        viewModel.identityEvent.removeObservers(viewLifecycleOwner)
        viewModel.identityEvent.observe(viewLifecycleOwner) {
            if (it !== heldSentence) navigateToCamera(library, it)
        }
    }

    /**
     * Hides the replay image and restarts playback from position 0; it does nothing to playback if
     * the player is null.
     */
    private fun onPlayAgain() {
        binding.imageView.visibility = View.GONE
        player?.seekTo(0)
        player?.playWhenReady = true
    }

    /**
     *  Exoplayer
     */
    private val dataSourceFactory: DataSource.Factory by lazy {
        // Created on first use by buildMediaSource, once a context is available, and then shared
        // by every player this fragment builds.
        DefaultDataSourceFactory(requireContext(), "exoplayer-sample")
    }

    /**
     * Frees the player's decoders and resources; calling it with no player is a no-op.
     */
    private fun releasePlayer() {
        player?.let {
            it.release()
        }
    }

    private fun initPlayer(path: String) {
        player = SimpleExoPlayer.Builder(requireContext()).build()
        // The media source is set and prepared before the player is attached to the view.
        setMediaSourceFromPath(path)
        player?.prepare()
        binding.playerView.player = player

        // Buffering shows the spinner and hides the replay image. Ready hides the spinner and
        // shows the image only when paused. Ended shows the image so a tap can replay through
        // onPlayAgain.
        player?.addListener(object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                super.onPlayerStateChanged(playWhenReady, playbackState)
                if (playbackState == Player.STATE_BUFFERING) {
                    binding.loadingView.visibility = View.VISIBLE
                    binding.imageView.visibility = View.GONE
                }
                if (playbackState == Player.STATE_READY) {
                    binding.loadingView.visibility = View.GONE
                    if (playWhenReady) {
                        binding.imageView.visibility = View.GONE
                    } else {
                        binding.imageView.visibility = View.VISIBLE
                    }
                }
                if (playbackState == Player.STATE_ENDED) {
                    binding.loadingView.visibility = View.GONE
                    binding.imageView.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun setMediaSourceFromPath(path: String) {
        // Any path with the "http" prefix, which also covers "https", is parsed as a network URI.
        // Anything else is treated as a file path on the device.
        val uri: Uri = if (path.startsWith("http")) {
            Uri.parse(path)
        } else {
            Uri.fromFile(File(path))
        }
        val videoSource: MediaSource = buildMediaSource(uri)
        player?.setMediaSource(videoSource)
    }

    private fun buildMediaSource(uri: Uri): MediaSource {
        // A progressive source loads a single media file through the shared data source factory.
        return ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
    }

    /**
     * Null errors are ignored. An error whose code equals the upload-error string resource gets a
     * dialog whose confirm returns to the recording start. Any other code gets a generic dialog
     * that only closes.
     */
    private fun showUploadError(it: GeneralServerError?) {
        it?.let {
            // The server code is compared as text against a string resource, so the match depends
            // on that resource's exact value.
            if (it.code == getString(R.string.upload_video_error_code)) {
                var alertDialog: AlertDialog? = null
                val activity = requireActivity()
                val title = getString(R.string.upload_video_error_title)
                val description = it.message ?: ""
                val icon = R.drawable.ic_error_dialog
                val confirmText = getString(R.string.upload_video_error_confirm)
                val cancelText = activity.getString(R.string.dialog_cancel)
                val confirmTextColor = R.color.optional_dialog_confirm_text
                val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
                val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(activity))
                builder.setView(dialogBinding.root)
                dialogBinding.tvOptionalDialogTitle.text = title
                val confirmButton = dialogBinding.btnOptionalDialogConfirm
                confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
                dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmTextColor))
                if (icon != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(icon)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                // The cancel button is hidden, and since the dialog is not cancelable, confirm is
                // the only way to close it.
                dialogBinding.btnOptionalDialogCancel.setVisible(false)
                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText
                dialogBinding.btnOptionalDialogConfirm.setDebouncedClick {
                    // Navigates back before dismissing, so the user is sent back to record the
                    // video again.
                    navigateBackByVideoFlags()
                    alertDialog!!.dismiss()
                }
                dialogBinding.btnOptionalDialogCancel.setDebouncedClick {
                    alertDialog!!.dismiss()
                }
                dialogBinding.tvOptionalDialogMessage.text = description
                builder.setCancelable(false)
                val dialog = builder.create()
                alertDialog = dialog
                dialog.show()
            } else {
                var alertDialog: AlertDialog? = null
                val activity = requireActivity()
                val description = it.message ?: ""
                val icon = R.drawable.ic_error_dialog
                val confirmText = activity.getString(R.string.error_dialog_confirm)
                val cancelText = activity.getString(R.string.dialog_cancel)
                val confirmTextColor = R.color.optional_dialog_confirm_text
                val builder = AlertDialog.Builder(activity, R.style.OptionalDialogTheme)
                val dialogBinding = OptionalDialogBinding.inflate(LayoutInflater.from(activity))
                builder.setView(dialogBinding.root)
                // Uses a hard-coded literal title, unlike the resource-based title in the
                // upload-code branch.
                dialogBinding.tvOptionalDialogTitle.text = "\u062e\u0637\u0627"
                val confirmButton = dialogBinding.btnOptionalDialogConfirm
                confirmButton.setTypeface(confirmButton.typeface, Typeface.BOLD)
                dialogBinding.btnOptionalDialogConfirm.setTextColor(ContextCompat.getColor(activity, confirmTextColor))
                if (icon != 0) {
                    dialogBinding.imgOptionalDialog.setImageResource(icon)
                    dialogBinding.imgOptionalDialog.setVisible(true)
                }
                // As in the other branch, cancel is hidden, leaving confirm, which only dismisses,
                // as the single exit.
                dialogBinding.btnOptionalDialogCancel.setVisible(false)
                dialogBinding.btnOptionalDialogConfirm.text = confirmText
                dialogBinding.btnOptionalDialogCancel.text = cancelText
                dialogBinding.btnOptionalDialogConfirm.setDebouncedClick {
                    alertDialog!!.dismiss()
                }
                dialogBinding.btnOptionalDialogCancel.setDebouncedClick {
                    alertDialog!!.dismiss()
                }
                dialogBinding.tvOptionalDialogMessage.text = description
                builder.setCancelable(false)
                val dialog = builder.create()
                alertDialog = dialog
                dialog.show()
            }
        }
    }
}
