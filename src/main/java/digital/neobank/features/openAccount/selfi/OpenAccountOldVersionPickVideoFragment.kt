/*
 * Records a video of the user reading or signing a sentence that arrives in the navigation
 * arguments, then hands the saved file to a preview screen. onViewCreated reads the arguments and
 * wires the camera listener and the countdown observers, and each onResume calls setupRecordingUi.
 * When the countdown animation starts, takeVideo begins writing a new file. When it ends, a short
 * beep plays and the view model countdown starts. Ticks update the remaining-time label, the
 * expiry signal stops a running video, and onVideoTaken navigates to the preview with the file
 * path. shouldPopBack is set in onDestroyView and cleared in onViewCreated, so only an onResume
 * without a fresh onViewCreated in between navigates up.
 */
package digital.neobank.features.openAccount.selfi

import android.animation.Animator
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Environment
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bankino.camera.cameraview.CameraListener
import com.bankino.camera.cameraview.CameraResult
import com.bankino.camera.cameraview.controls.Mode as CameraMode
import app.ui.binding.CameraCaptureBinding
import digital.neobank.core.components.DpConverter
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.AudioFocusController
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.features.pickPhoto.PickPhotoViewModel
import digital.neobank.platform.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import digital.neobank.R
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt

class OpenAccountOldVersionPickVideoFragment :
    BaseFragment<PickPhotoViewModel, CameraCaptureBinding>() {

    /**
     * Injected through Koin; focus is requested once per view, in onViewCreated.
     */
    private val audioFocusController: AudioFocusController by inject()
    private val args by navArgs<OpenAccountPickVideoFragmentArgs>()
    private var videoSentence: String = ""
    /**
     * Read in onResume to choose between navigating up and restarting the recording UI.
     */
    private var shouldPopBack = false
    /**
     * Copied from the arguments in onViewCreated; a null value fails every == true check and
     * becomes false in the preview bundle.
     */
    private var isDeafBySignature: Boolean? = null
    private var isDeafByBodyLanguage: Boolean? = null

    /**
     * Only schedules StopPlayerTask for the beep; the previous timer is cancelled before a new one
     * is made and again in onDestroyView.
     */
    private var videoTimer: Timer? = null

    /**
     * Runs from the primary button while recording; it marks progress and resets the countdown
     * before stopping the camera video.
     */
    private fun resetVideoRecording() {
        viewModel.setProgressFlag(true)
        viewModel.resetCountdown()
        binding.cameraView.stopVideo()
    }

    private fun updateRemainingTime(seconds: Long?) {
        seconds?.let {
            val remaining = getString(R.string.remaining_record_time, it.toString())
            // Pads one-digit values, so 7 shows as "07" while 12 stays "12"; a null tick leaves
            // the label unchanged.
            val remainingText = if (it < 10) getString(R.string.remaining_record_time, "0${it.toString()}") else remaining
            binding.textFour.text = remainingText
        }
    }

    // Switches between the normal layout and an enlarged, scrollable video sentence
    private fun toggleVideoSentenceView() {
        // The button's current text holds the zoom state; if the text matches neither string,
        // nothing changes.
        if (binding.secondaryButton.text == getString(R.string.video_sentence_zoom_in)) {
            binding.secondaryButton.text = getString(R.string.video_sentence_zoom_out)
            binding.faceFocusView.setVisible(false)
            binding.contentLayout.setBackgroundResource(0)
            binding.overlayBottom.visibility = View.INVISIBLE
            // The enlarged size and the normal size below both use COMPLEX_UNIT_PX, both from
            // getDimension, which returns pixels.
            binding.textTwo.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.video_sentence_zoomed_text_size)
            )
            binding.textTwo.isVerticalScrollBarEnabled = true
            // Without a movement method the enlarged TextView would not scroll to show overflowing
            // text.
            binding.textTwo.movementMethod = ScrollingMovementMethod()
        } else if (binding.secondaryButton.text == getString(R.string.video_sentence_zoom_out)) {
            binding.secondaryButton.text = getString(R.string.video_sentence_zoom_in)
            binding.faceFocusView.setVisible(true)
            binding.contentLayout.setBackgroundResource(R.drawable.bg_video_sentence)
            binding.overlayBottom.visibility = View.VISIBLE
            binding.textTwo.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.video_sentence_text_size)
            )
            // Returns to the top so the normal-size view starts at the sentence's first line.
            binding.textTwo.scrollTo(0, 0)
            binding.textTwo.isVerticalScrollBarEnabled = false
            binding.textTwo.movementMethod = null
        }
    }

    /**
     * Runs on every global layout pass. The face area is the gap between overlayTop and textFour
     * minus a 32dp bar, capped at 400dp. Example: textFour.y 900 px, overlayTop.y 100 px and a 64
     * px bar give 736 px, which is used when 400dp exceeds that.
     */
    private fun resizeFaceView() {
        val faceTopBarHeight = DpConverter.dpToPx(32)
        val faceViewHeight = binding.textFour.y - binding.overlayTop.y - faceTopBarHeight
        val bottomOverLay = binding.overlayBottom.layoutParams
        val maxHeight = DpConverter.dpToPx(400)
        // A negative gap also takes this branch and is applied as it stands.
        if (faceViewHeight <= maxHeight) {
            bottomOverLay.height =
                faceViewHeight.roundToInt()
            binding.overlayBottom.layoutParams = bottomOverLay
            binding.faceFocusView.setBoundHeight(faceViewHeight)
        } else {
            bottomOverLay.height = maxHeight.roundToInt()
            binding.overlayBottom.layoutParams = bottomOverLay
            binding.faceFocusView.setBoundHeight(maxHeight)
        }
    }

    /**
     * If anything before startCountdown throws, for example when MediaPlayer.create returns null,
     * the exception is only printed and the countdown is not started.
     */
    private fun playCountdownSoundAndStartTimer() {
        try {
            binding.textFour.setVisible(true)
            val audioAttributes = AudioAttributes.Builder().setContentType(
                AudioAttributes.CONTENT_TYPE_MUSIC
            ).build()
            val mediaPlayer =
                MediaPlayer.create(requireContext(), R.raw.countdown_beep)
            mediaPlayer.setAudioAttributes(audioAttributes)
            mediaPlayer.isLooping = false
            mediaPlayer.start()
            videoTimer?.cancel()
            videoTimer = Timer()
            val stopPlayerTask = StopPlayerTask(mediaPlayer)
            // The task runs on the Timer's own background thread 250 ms after the beep starts,
            // then stops and releases that player.
            videoTimer?.schedule(stopPlayerTask, 250)
            viewModel.startCountdown()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Plays the countdown animation; recording starts with it and the UI switches to recording mode when it ends
    private fun setupRecordingUi() {
        // The coroutine belongs to lifecycleScope, so it is cancelled with the fragment; the
        // animation only becomes visible after the 100 ms delay.
        lifecycleScope.launch {
            delay(100)
            binding.animationView.visibility = View.VISIBLE
            binding.animationView.playAnimation()
        }
        binding.primaryButton.visibility = View.INVISIBLE
        binding.animationView.setVisible(true)
        binding.overlayBottom.setBackgroundResource(R.drawable.bg_camera_overlay_countdown)
        // Signature users see the sentence itself, body-language users get their own guide, and
        // everyone else gets the default guide.
        binding.textOne.text =
            if (isDeafBySignature == true) {
                videoSentence
            } else if (isDeafByBodyLanguage == true) {
                getString(R.string.video_record_guide_body_language)
            } else {
                getString(R.string.video_record_guide)
            }
        binding.textTwo.text = videoSentence
        binding.textOne.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.INVISIBLE
        binding.secondaryButton.visibility = View.INVISIBLE
        // The button stays hidden until the animation ends, so this listener only matters during
        // recording.
        binding.primaryButton.setOnDebouncedClickListener {
            resetVideoRecording()
        }
        // setupRecordingUi runs on every onResume; without clearing, listeners would stack and
        // each start would call takeVideo again.
        binding.animationView.removeAllAnimatorListeners()
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.primaryButton.visibility = View.VISIBLE
                binding.animationView.setVisible(false)
                binding.overlayBottom.setBackgroundResource(R.drawable.bg_camera_overlay_recording)
                binding.textOne.visibility = View.INVISIBLE
                binding.textTwo.text = videoSentence
                binding.contentLayout.visibility = View.VISIBLE
                // Signature users get no zoom button while recording.
                binding.secondaryButton.visibility =
                    if (isDeafBySignature != true) View.VISIBLE else View.INVISIBLE
                playCountdownSoundAndStartTimer()
                binding.captionText.setVisible(false)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            // The file goes to the app's external files directory when storage is mounted and that
            // directory is non-null, otherwise to internal files. Each name is time-based, such as
            // video123456.mp4.
            override fun onAnimationStart(animation: Animator) {
                val rootPath: File =
                    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                        requireActivity().getExternalFilesDir(null) ?: requireActivity().filesDir
                    } else {
                        requireActivity().filesDir

                    }
                val dir = File(rootPath, "bankinoMedia")
                if (!dir.exists()) {
                    // The mkdir result is ignored; takeVideo gets the path either way.
                    dir.mkdir()
                }
                val fileAddress = "${dir.absolutePath}/video${System.currentTimeMillis()}.mp4"
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.cameraView.takeVideo(File(fileAddress))
                }
            }

        })
    }

    /**
     * The expired value is not read; the stop only happens while a video is being taken, so later
     * emissions do nothing.
     */
    private fun stopRecordingIfRecording(expired: Boolean?) {
        if (binding.cameraView.isTakingVideo()) {
            binding.primaryButton.visibility = View.VISIBLE
            binding.animationView.setVisible(false)
            binding.cameraView.stopVideo()
        }
    }

    /**
     * Wired to the caption text: stops the video, marks progress, then leaves the screen.
     */
    private fun navigateBackAfterRecording() {
        binding.cameraView.stopVideo()
        viewModel.setProgressFlag(true)
        findNavController().navigateUp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.setProgressFlag(false)
        binding.animationView.cancelAnimation()
        // Listeners are cleared before the video is stopped or destroyed, so onVideoTaken cannot
        // navigate from a view that is going away.
        binding.cameraView.clearCameraListeners()
        viewModel.stopCountdown()
        videoTimer?.cancel()
        shouldPopBack = true
        // A camera that is still recording is destroyed; an idle one is only closed.
        if (binding.cameraView.isTakingVideo()) {
            binding.cameraView.destroy()
        } else {
            binding.cameraView.close()
        }
    }

    override fun onResume() {
        super.onResume()
        if (shouldPopBack) {
            findNavController().navigateUp()
        } else {
            setupRecordingUi()
            binding.captionText.setVisible(true)
        }
    }

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = 0

    override fun inflateBinding() = CameraCaptureBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleBackPressIfRoot()
        Log.d("Camera---", "oldCamera")
        shouldPopBack = false
        videoSentence = args.videoSentence
        isDeafBySignature = args.isDeafBySignature
        isDeafByBodyLanguage = args.isDeafByBodyLanguage
        binding.textThree.text = getString(
            if (isDeafByBodyLanguage == true) R.string.record_video_body_language_title else R.string.record_video_title
        )
        binding.textTwo.text = videoSentence
        // This listener is never removed, so resizeFaceView runs after each layout of the root.
        binding.coordinatorRoot.viewTreeObserver.addOnGlobalLayoutListener {
            resizeFaceView()
        }
        binding.captionText.setOnDebouncedClickListener {
            navigateBackAfterRecording()
        }

        binding.secondaryButton.setOnDebouncedClickListener {
            toggleVideoSentenceView()
        }
        viewModel.getTickObservable().observe(viewLifecycleOwner) {
            updateRemainingTime(it)
        }
        viewModel.getExpiredLiveDataObservable().observe(viewLifecycleOwner) {
            stopRecordingIfRecording(it)
        }
        audioFocusController.requestFocus()
        // Binding the camera to the view lifecycle lets it follow that lifecycle's state changes.
        binding.cameraView.setLifecycleOwner(viewLifecycleOwner)
        binding.cameraView.setMode(CameraMode.VIDEO)


        binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onCameraOpened() {
                super.onCameraOpened()
            }

            override fun onVideoTaken(result: CameraResult) {
                super.onVideoTaken(result)
                // The result is used only while the fragment is attached. The path is saved in the
                // view model and sent, with the sentence and flags (null becomes false), to the
                // preview destination.
                if (isAdded) {
                    viewModel.setAddress(result.file.absolutePath)
                    val bundle = bundleOf(
                        "videoAddress" to result.file.absolutePath,
                        "videoSentence" to videoSentence,
                        "isDeafBySignature" to (isDeafBySignature ?: false),
                        "isDeafByBodyLanguage" to (isDeafByBodyLanguage ?: false)
                    )
                    Navigation.findNavController(requireView())
                        .navigateSafely(R.id.action_pick_video_to_preview, bundle)
                }
            }
        })
    }

    /**
     * Each beep gets its own instance, so every player is stopped and released exactly once by its
     * task.
     */
    class StopPlayerTask(
        private val player: MediaPlayer
    ) : TimerTask() {

        override fun run() {
            player.stop()
            player.release()
        }
    }
}
