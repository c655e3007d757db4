/*
 * Records a face video behind an animated overlay and hands the file to a confirm screen. Each
 * onResume resets the overlay and plays an intro animation. The animation's start begins recording
 * into a new mp4, and its end shows the retake button and description, plays a short start sound
 * and starts the view model countdown. Ticks from the view model update textFour, and the expired
 * flag stops the recording. The camera listener's onVideoTaken stores the file path and navigates
 * on, and audio focus is held from onViewCreated until that navigation.
 */
package digital.neobank.features.pickPhoto

import android.animation.Animator
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Environment
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.bankino.camera.cameraview.CameraListener
import com.bankino.camera.cameraview.CameraResult
import com.bankino.camera.cameraview.controls.Mode
import app.ui.binding.CameraCaptureBinding
import digital.neobank.core.components.DpConverter
import digital.neobank.core.extentions.setDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.AudioFocusController
import digital.neobank.features.mainPage.navigateSafely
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

class PickFaceVideoOldVersionFragment : BaseFragment<PickPhotoViewModel, CameraCaptureBinding>() {
    /**
     * Read from the intent in onViewCreated; it only selects which of two strings textThree shows.
     */
    private var isDeaf: Boolean = false
    /**
     * When true, the end of the intro animation shows the guide description extra in textTwo
     * instead of videoDescription, and secondaryButton stays invisible.
     */
    private var isKycByBodyLanguage: Boolean = false
    /**
     * Injected with Koin; focus is requested in onViewCreated and abandoned only in
     * navigateToConfirm.
     */
    private val helper: AudioFocusController by inject()
    /**
     * Holds the timer that stops and releases the start-sound player; it is replaced on each
     * playStartSound and cancelled in onDestroyView.
     */
    private var recordTimer: Timer? = null

    /**
     * Stays empty unless the intent carries a non-null description extra.
     */
    private var videoDescription = ""

    override fun inflateBinding() = CameraCaptureBinding.inflate(layoutInflater)
    override fun getLeftIconRes(): Int = 0
    override fun getRightIconRes(): Int = 0

    /**
     * Teardown clears the progress flag, cancels the animation, stops the countdown and cancels
     * the sound timer. It also removes the camera listeners, so the listener added in
     * onViewCreated stops receiving results for this view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.setProgressFlag(false)
        binding.animationView.cancelAnimation()
        binding.cameraView.clearCameraListeners()
        viewModel.stopCountdown()
        recordTimer?.cancel()
        if (binding.cameraView.isTakingVideo) {
            binding.cameraView.destroy()
        } else {
            binding.cameraView.close()
        }

    }

    /**
     * Runs on every resume, so coming back from the background replays the animation and with it
     * starts a new recording. The caption is shown again because onAnimationEnd hides it.
     */
    override fun onResume() {
        super.onResume()
        prepareRecording()
        binding.captionText.setVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbarLayout()
        Log.d("Camera---", "PickFaceVideoOldVersionFragment")

        isDeaf = requireActivity().intent.getBooleanExtra(
            "EXTRA_IS_DEAF",
            false
        )

        isKycByBodyLanguage = requireActivity().intent.getBooleanExtra(
            "EXTRA_PICK_FACE_IS_KYC_BY_BODY_LANGUAGE",
            false
        )

        binding.textThree.text = getString(if (isDeaf) R.string.je0 else R.string.ie0)

        binding.secondaryButton.setDebouncedClickListener {
            toggleDescription()
        }

        // The hasExtra check and the elvis fallback keep videoDescription non-null even when the
        // extra is present but null.
        if (requireActivity().intent.hasExtra("EXTRA_PICK_FACE_VIDEO_DESCRIPTION")) {
            videoDescription =
                requireActivity().intent.getStringExtra("EXTRA_PICK_FACE_VIDEO_DESCRIPTION")
                    ?: ""
        }

        binding.textTwo.text = videoDescription

        // Runs on every layout pass, because the y positions of overlayTop and textFour used by
        // refreshFaceViewHeight are only valid after layout.
        binding.coordinatorRoot.viewTreeObserver.addOnGlobalLayoutListener { refreshFaceViewHeight() }

        val description = requireActivity().intent.getStringExtra(
            "EXTRA_PICK_FACE_VIDEO_GUID_DESCRIPTION"
        )
        // An empty guide description falls back to the default text here and in prepareRecording.
        binding.textOne.text = if (description.isNullOrEmpty()) {
            getString(R.string.p70)
        } else {
            description
        }
        binding.captionText.setDebouncedClickListener {
            onBackPressedAction()
        }


        // Both observers are bound to viewLifecycleOwner, so they stop with the view while the
        // view model may keep counting.
        viewModel.getTickObservable().observe(viewLifecycleOwner, ::onCountdownTick)
        viewModel.getExpiredFlagObservable().observe(viewLifecycleOwner, ::onRecordingFinished)

        helper.requestFocus()
        // The camera follows the view lifecycle, and VIDEO mode is set before any takeVideo call
        // that comes from the animation.
        binding.cameraView.setLifecycleOwner(viewLifecycleOwner)
        binding.cameraView.mode = Mode.VIDEO
        binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onCameraOpened() {
                super.onCameraOpened()
            }

            override fun onVideoTaken(result: CameraResult) {
                super.onVideoTaken(result)
                // This is the fragment's only route to the confirm screen; the absolute path of
                // the finished file is passed on.
                navigateToConfirm(result.file.absolutePath)
            }
        })
    }

    /**
     * Stops the video, raises the progress flag and cancels the animation before delegating to the
     * activity's back handling.
     */
    private fun onBackPressedAction() {
        binding.cameraView.stopVideo()
        viewModel.setProgressFlag(true)
        binding.animationView.cancelAnimation()
        requireActivity().onBackPressed()
    }

    /**
     * Example: at a density where 32dp is 64px and 400dp is 800px, overlayTop.y = 100 and
     * textFour.y = 700 give space 600 and height 536. That is under 800, so 536 is used. A space
     * of 1000 gives 936, which is capped to 800.
     */
    private fun refreshFaceViewHeight() = with(binding) {
        // available height between the top overlay and the remaining-time text
        val topBarY = overlayTop.y
        val textBottomY = textFour.y
        val space = textBottomY - topBarY

        // margins kept free around the cut-out
        val desiredMargins = DpConverter.dpToPx(32)
        val height = space - desiredMargins

        val faceViewLayoutParams = overlayBottom.layoutParams
        val maxHeightPx = DpConverter.dpToPx(400)
        // The layout height and the faceFocusView bound always receive the same value, so the
        // overlay and the cut-out stay aligned.
        if (height <= maxHeightPx) {
            faceViewLayoutParams.height = height.roundToInt()
            overlayBottom.layoutParams = faceViewLayoutParams

            faceFocusView.setBoundHeight(height)             // <-- update the cutout
        } else {
            faceViewLayoutParams.height = maxHeightPx.roundToInt()
            overlayBottom.layoutParams = faceViewLayoutParams

            faceFocusView.setBoundHeight(maxHeightPx)             // <-- update the cutout
        }


    }

    /**
     * Null ticks are ignored. Values below 10 get a leading zero, so 7 becomes "07" and 12 stays
     * "12", before being formatted into the w80 string.
     */
    private fun onCountdownTick(tick: Long?) {
        tick?.let {
            var tickTitle: String = getString(R.string.w80, tick.toString())
            if (tick < 10) {
                tickTitle = getString(R.string.w80, "0$tick")
            }
            binding.textFour.text = tickTitle
        }
    }

    private fun navigateToConfirm(recordedFilePath: String) {
        // The camera result can arrive after the fragment is detached; this guard skips the view
        // model, focus and navigation work in that case.
        if (isAdded) {
            viewModel.setAddress(recordedFilePath)

            helper.abandonFocus()

            val bundle = Bundle().apply {
                putString(
                    "EXTRA_CONFIRM_FACE_VIDEO_VIDEO_ADDRESS",
                    recordedFilePath
                )
            }
            requireView().findNavController().navigateSafely(
                R.id.action_pick_video_fragment_to_pick_face_confirm_video_fragment,
                bundle
            )
        }

    }

    /**
     * Acts only while a recording is running: it shows the retake button, hides the animation and
     * stops the video.
     */
    private fun onRecordingFinished(isZoomed: Boolean?) {
        if (binding.cameraView.isTakingVideo) {
            binding.primaryButton.visibility = View.VISIBLE
            binding.animationView.setVisible(false)
            binding.cameraView.stopVideo()
        }
    }

    /**
     * The current state is read from the button's own text. Any text that matches neither label
     * leaves the layout unchanged. Expanding hides the cut-out and bottom overlay, enlarges
     * textTwo and makes it scrollable; collapsing restores them.
     */
    private fun toggleDescription() {
        if (binding.secondaryButton.text == getString(R.string.uh0)) {
            binding.secondaryButton.text = getString(R.string.vh0)
            binding.faceFocusView.setVisible(false)
            binding.contentLayout.setBackgroundResource(0)
            binding.overlayBottom.visibility = View.INVISIBLE

            // Both the expanded and the collapse branch pass the dimension in pixels as PX.
            binding.textTwo.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.textSizeLarge)
            )
            binding.textTwo.isVerticalScrollBarEnabled = true
            binding.textTwo.movementMethod = ScrollingMovementMethod()
        } else if (binding.secondaryButton.text == getString(R.string.vh0)){
            binding.secondaryButton.text = getString(R.string.uh0)
            binding.faceFocusView.setVisible(true)
            binding.contentLayout.setBackgroundResource(R.drawable.v1)
            binding.overlayBottom.visibility = View.VISIBLE

            binding.textTwo.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.textSizeSmall)
            )
            // The scroll is reset before scrolling is disabled, so the text is not left offset
            // once the movement method is removed.
            binding.textTwo.scrollTo(0, 0)
            binding.textTwo.isVerticalScrollBarEnabled = false
            binding.textTwo.movementMethod = null
        }
    }

    /**
     * Resets the countdown, raises the progress flag and stops the current recording.
     */
    private fun onRetakeClicked() {
        viewModel.resetCountdown()
        viewModel.setProgressFlag(true)
        binding.cameraView.stopVideo()
    }

    /**
     * Puts the screen into its pre-recording state: the retake button and description are hidden,
     * the animation is shown, the overlay uses l0 and the guide text is visible. The guide text
     * falls back to p70 the same way onViewCreated does.
     */
    private fun prepareRecording() {

        binding.primaryButton.visibility = View.INVISIBLE
        binding.animationView.setVisible(true)
        binding.overlayBottom.setBackgroundResource(R.drawable.l0)

        val description = requireActivity().intent.getStringExtra(
            "EXTRA_PICK_FACE_VIDEO_GUID_DESCRIPTION"
        ).takeUnless { it.isNullOrEmpty() } ?: getString(R.string.p70)

        binding.textOne.text = description
        binding.textTwo.text = videoDescription
        binding.textOne.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.INVISIBLE
        binding.secondaryButton.visibility = View.INVISIBLE
        // Reattached on each resume, so the retake button always calls onRetakeClicked.
        binding.primaryButton.setDebouncedClickListener { onRetakeClicked() }

        // Earlier listeners are removed before a new one is added on every onResume, so each
        // animation calls startRecordingToFile and playStartSound once.
        binding.animationView.removeAllAnimatorListeners()
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                startRecordingToFile()
            }

            // Switches to the recording state: the retake button appears, the overlay changes to
            // o0 and the guide text gives way to the description layout. It then plays the start
            // sound, which also starts the countdown, and hides the caption.
            override fun onAnimationEnd(animation: Animator) {
                binding.primaryButton.visibility = View.VISIBLE
                binding.animationView.setVisible(false)
                binding.overlayBottom.setBackgroundResource(R.drawable.o0)

                binding.textOne.visibility = View.GONE
                binding.textTwo.text = videoDescription
                binding.contentLayout.visibility = View.VISIBLE
                binding.textTwo.text = if (isKycByBodyLanguage) {
                    requireActivity().intent.getStringExtra(
                        "EXTRA_PICK_FACE_VIDEO_GUID_DESCRIPTION"
                    )
                } else {
                    videoDescription
                }

                binding.contentLayout.visibility = View.VISIBLE
                binding.secondaryButton.visibility =
                    if (isKycByBodyLanguage) View.INVISIBLE else View.VISIBLE
                playStartSound()
                binding.captionText.setVisible(false)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        // The animation starts about 100 ms after resume in the fragment's lifecycleScope; its
        // start listener is what begins the recording.
        lifecycleScope.launch {

            delay(100)

            with(binding.animationView) {
                visibility = View.VISIBLE
                playAnimation()
            }
        }
    }

    /**
     * Shows textFour, plays the raw start sound once, and schedules the player to be stopped and
     * released after 250 ms on the Timer's thread. Any exception, such as MediaPlayer.create
     * returning null, is printed and skips both the timer and viewModel.startCountdown.
     */
    private fun playStartSound() {
        try {
            binding.textFour.setVisible(true)
            val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
            val mp =
                MediaPlayer.create(requireContext(), R.raw.start_sound)
            mp.setAudioAttributes(audioAttributes)
            mp.isLooping = false
            mp.start()

            recordTimer?.cancel()
            recordTimer = Timer()
            recordTimer?.schedule(object : TimerTask() {
                override fun run() {
                    mp.stop()
                    mp.release()
                }
            }, 250)
            viewModel.startCountdown()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The base folder is the external files dir when storage is mounted and that dir is non-null,
     * and filesDir otherwise. The file goes into an appMedia subfolder; for example,
     * currentTimeMillis 123 gives appMedia/video123.mp4.
     */
    private fun startRecordingToFile() {
        val base = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
            requireActivity().getExternalFilesDir(null) ?: requireActivity().filesDir
        else requireActivity().filesDir

        val dir = File(base, "appMedia").apply { if (!exists()) mkdir() }

        val dataName = "video" + System.currentTimeMillis() + ".mp4"
        val dataPath = dir.absolutePath + "/" + dataName

        // takeVideo is launched on the IO dispatcher within the fragment's lifecycleScope.
        lifecycleScope.launch(Dispatchers.IO) {
            // record the video into the given file
            binding.cameraView.takeVideo(File(dataPath))
        }
    }
}
