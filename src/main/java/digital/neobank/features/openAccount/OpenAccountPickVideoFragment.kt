/*
 * Records a short video of the user reading a sentence passed in the navigation arguments, then
 * hands the saved file path and that sentence to a preview screen. Each non-returning onResume
 * calls prepareVideo, which plays a countdown animation. The animation's start picks a file and
 * begins recording, and its end reveals the sentence, starts the view model's timer and plays a
 * beep. Recording stops from the end button or when the view model reports it finished, and the
 * camera listener's onVideoTaken stores the path and navigates on. The videoFinished flag links
 * onPause and onResume, so a screen that was paused is left rather than recorded again.
 */
package digital.neobank.features.openAccount

import android.animation.Animator
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import digital.neobank.R
import digital.neobank.platform.camera.cameraview.CameraResult
import base.BaseFragment
import extensions.invokeOnClick
import extensions.setVisible
import camera.CameraHelper
import listener.CameraListener
import options.CameraMode
import navigation.navigateWithAnim
import utils.dpToPx
import org.koin.android.ext.android.getKoin
import navargs.PickVideoArgs
import digital.neobank.databinding.FragmentPickVideoBinding
import viewmodel.OpenAccountPickVideoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt

class OpenAccountPickVideoFragment :
    BaseFragment<OpenAccountPickVideoViewModel, FragmentPickVideoBinding>() {

    private val args: PickVideoArgs by navArgs()
    private val cameraHelper by lazy { getKoin().get<CameraHelper>() }
    /**
     * Set true in onPause and read in onResume, where true means navigate up instead of preparing
     * a new recording.
     */
    private var videoFinished = false
    private var videoSentence = ""
    /**
     * Holds only the beep-stopping timer, so onPause can cancel a pending stop.
     */
    private var recordingTimer: Timer? = null

    // Stops the start beep and releases the generator once the timer fires
    private class ToneStopTask(private val generator: ToneGenerator) : TimerTask() {
        override fun run() {
            generator.stopTone()
            generator.release()
        }
    }

    override fun getTitleResId(): Int {
        return 0
    }

    override fun getMenuResId(): Int {
        return 0
    }

    override fun inflateBinding(): FragmentPickVideoBinding {
        return FragmentPickVideoBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideKeyboard()

        // Reset so a freshly created view records on its first resume.
        videoFinished = false
        videoSentence = args.videoSentence
        // Runs after every layout pass, because the preview height depends on the laid-out y
        // positions of the header and the timer text.
        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener { onLayoutReady() }
        // Stops any recording and marks it stopped with true before leaving the screen.
        binding.cancel.invokeOnClick {
            binding.cameraView.stopVideo()
            binding.anLottieCountDown.m()
            pickViewModel.setRecordingStopped(true)
            findNavController().navigateUp()
        }

        pickViewModel.getRemainingTime().observe(viewLifecycleOwner, Observer { showRemainingTime(it) })
        // When the view model reports recording finished, onCameraReady stops the video if the
        // camera is open.
        pickViewModel.getRecordingFinished().observe(viewLifecycleOwner, Observer { onCameraReady(it) })

        cameraHelper.initialize()

        binding.cameraView.setLifecycleOwner(viewLifecycleOwner)
        binding.cameraView.setMode(CameraMode.VIDEO)
        binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onVideoRecordingStart() {
                super.onVideoRecordingStart()
            }

            override fun onVideoTaken(result: CameraResult) {
                super.onVideoTaken(result)
                // A result that arrives while the fragment is not visible is dropped, so
                // navigation never starts from a hidden screen.
                if (isVisible) {
                    pickViewModel.setVideoPath(result.file.absolutePath)
                    val extras = Bundle().apply {
                        putString("videoAddress", result.file.absolutePath)
                        putString("videoSentence", videoSentence)
                    }
                    // The path and sentence travel in the bundle under the keys "videoAddress" and
                    // "videoSentence".
                    requireView().findNavController().navigateWithAnim(
                        R.id.action_pick_video_screen_to_pick_video_preview_screen,
                        extras
                    )
                }
            }
        })
    }

    private fun onLayoutReady() {
        updatePreviewHeight()
    }

    private fun onCameraReady(ready: Boolean) {
        // With a closed camera nothing changes, and the end button and countdown stay as they
        // were.
        if (binding.cameraView.isOpened()) {
            binding.btnEndVideo.visibility = View.VISIBLE
            binding.anLottieCountDown.setVisible(false)
            binding.cameraView.stopVideo()
        }
    }

    private fun showRemainingTime(remaining: Long?) {
        // A null value is ignored, and single-digit values are zero-padded, so 7 shows as "07"
        // while 12 shows as "12".
        remaining?.let {
            var txt = ""
            txt = getString(R.string.str_timer, it.toString())
            if (it < 10)
                txt = getString(R.string.str_timer, "0$it")
            binding.tvRemainVideoRecordTime.text = txt
        }
    }

    /**
     * Listeners are cleared and both timers cancelled before the camera is destroyed (if open) or
     * closed, and videoFinished is set so the next onResume leaves the screen.
     */
    override fun onPause() {
        super.onPause()
        pickViewModel.setRecordingStopped(false)
        binding.anLottieCountDown.m()
        binding.cameraView.clearCameraListeners()
        pickViewModel.cancelTimer()
        recordingTimer?.cancel()
        videoFinished = true
        if (binding.cameraView.isOpened())
            binding.cameraView.destroy()
        else
            binding.cameraView.close()
    }

    override fun onResume() {
        super.onResume()
        if (videoFinished) {
            findNavController().navigateUp()
        } else {
            prepareVideo()
            binding.cancel.setVisible(true)
        }
    }

    private fun updatePreviewHeight() {
        // Free space is the gap between the header and the timer text minus 32dp. For example,
        // timer y 900px, header y 100px and 32dp = 96px at 3x density give 704px.
        val maxHeight = (binding.tvRemainVideoRecordTime.y - binding.headerView.y - 32.dpToPx())
        val layoutParams = binding.cameraFrame.layoutParams
        val idealHeight = 400.dpToPx()
        // The height is capped at 400dp, so in that example 704px is used because 400dp is 1200px;
        // the mask bound always matches the frame height.
        if (maxHeight <= idealHeight) {
            layoutParams.height = maxHeight.roundToInt()
            binding.cameraFrame.layoutParams = layoutParams
            binding.cameraMaskView.setBoundHeight(maxHeight)
        } else {
            layoutParams.height = idealHeight.roundToInt()
            binding.cameraFrame.layoutParams = layoutParams
            binding.cameraMaskView.setBoundHeight(idealHeight)
        }
    }

    /**
     * Puts the screen back in its pre-recording state: gray frame, instruction text shown,
     * sentence hidden and end button invisible until the countdown ends.
     */
    private fun prepareVideo() {
        binding.anLottieCountDown.visibility = View.VISIBLE
        binding.anLottieCountDown.B()
        binding.btnEndVideo.visibility = View.INVISIBLE
        binding.anLottieCountDown.setVisible(true)
        binding.cameraFrame.setBackgroundResource(R.drawable.bg_circle_stroke_gray)
        binding.tvTakeVideoDesc.text = getString(R.string.str_take_video_desc)
        binding.tvVideoSentence.text = videoSentence
        binding.tvTakeVideoDesc.visibility = View.VISIBLE
        binding.tvVideoSentence.visibility = View.INVISIBLE

        // The stopped flag and timer are set before stopVideo, and the resulting onVideoTaken then
        // navigates to the preview.
        binding.btnEndVideo.invokeOnClick {
            pickViewModel.setRecordingStopped(true)
            pickViewModel.stopTimer()
            binding.cameraView.stopVideo()
        }

        binding.anLottieCountDown.addAnimatorListener(object : Animator.AnimatorListener {

            override fun onAnimationRepeat(animation: Animator?) {

            }

            // When the countdown ends, the sentence replaces the instructions, the frame turns
            // orange, and cancel is hidden for the rest of the take.
            override fun onAnimationEnd(animation: Animator?) {
                binding.btnEndVideo.visibility = View.VISIBLE
                binding.anLottieCountDown.setVisible(false)
                binding.cameraFrame.setBackgroundResource(R.drawable.bg_circle_stroke_orange)
                binding.tvTakeVideoDesc.visibility = View.INVISIBLE
                binding.tvVideoSentence.text = videoSentence
                binding.tvVideoSentence.visibility = View.VISIBLE
                startCountdownTimer()
                binding.cancel.setVisible(false)
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            // Recording starts as the countdown begins, so the file already holds footage by the
            // time the sentence appears.
            override fun onAnimationStart(animation: Animator?) {
                // Uses app-specific external storage when mounted, falling back to internal
                // filesDir if getExternalFilesDir returns null.
                val rootPath = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
                    requireActivity().getExternalFilesDir(null) ?: requireActivity().filesDir
                else requireActivity().filesDir
                val mediaDir = File(
                    rootPath,
                    "bankinoMedia"
                )
                // mkdir creates only the last directory level, which works because rootPath
                // already exists.
                if (!mediaDir.exists()) {
                    mediaDir.mkdir()
                }
                // The millisecond timestamp in the name gives each take its own file.
                val filePath = "${mediaDir.absolutePath}/video${System.currentTimeMillis()}.mp4"

                lifecycleScope.launch(Dispatchers.Main) {
                    binding.cameraView.takeVideo(File(filePath))
                }
            }
        })
    }

    private fun startCountdownTimer() {
        try {
            binding.tvRemainVideoRecordTime.setVisible(true)
            // The view model timer starts before the tone is built, so a failure creating the
            // ToneGenerator leaves the countdown running and only prints the error.
            pickViewModel.startTimer()
            // A new ToneGenerator is created on every countdown start; the tone is stopped and the
            // generator released, 150 ms later, by ToneStopTask on the timer thread.
            val generator = ToneGenerator(AudioManager.STREAM_MUSIC, 100);
            generator.startTone(ToneGenerator.TONE_DTMF_3, 150);
            recordingTimer = Timer();
            recordingTimer?.schedule(ToneStopTask(generator), 150);
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the same kind of path as onAnimationStart, returning an empty string when the
     * fragment is not added or any step throws.
     */
    private fun createVideoFile(): String {
        try {
            if (isAdded) {
                val rootPath = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
                    requireActivity().getExternalFilesDir(null) ?: requireActivity().filesDir
                else requireActivity().filesDir
                val mediaDir = File(
                    rootPath,
                    "bankinoMedia"
                )
                if (!mediaDir.exists()) {
                    mediaDir.mkdir()
                }
                return "${mediaDir.absolutePath}/video${System.currentTimeMillis()}.mp4"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
