/*
 * Records a short front-camera video for face verification. CameraX binds a preview, a recorder
 * and, where the device allows, a face analyzer. Analyzer results arrive on the main thread and
 * count consecutive single-face frames, and a timeout posted on the view can stand in for
 * detection. Either path calls onFaceConfirmed once, which starts recording with a three-second
 * on-screen countdown. When the countdown ends, the idle UI appears, a beep plays with the
 * recording briefly muted, and the view model's countdown starts. The recording stops on capture,
 * cancel or the view model's expired flag, and its Finalize event navigates to the confirmation
 * screen with the file path. isFaceConfirmed and isGuideShown tie these callbacks together across
 * pause and resume.
 */
package digital.neobank.features.pickPhoto

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.util.Range
import android.util.TypedValue
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import digital.neobank.R
import com.google.common.util.concurrent.ListenableFuture
import app.ui.binding.FaceScanBinding
import digital.neobank.core.components.cameraComponent.ImageAnalyzerCallback
import digital.neobank.core.components.cameraComponent.aspectRatioOf
import digital.neobank.core.components.cameraComponent.dimensionRatioOf
import digital.neobank.platform.dpToPx
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.AudioFocusController
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.FaceGuideFrameView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.roundToInt

class PickFaceVideoFragment : BaseFragment<PickPhotoViewModel, FaceScanBinding>() {

    companion object {
        private const val COUNTDOWN_SECONDS = 3
        /**
         * Two single-face results in a row confirm the face, and any result without a single face
         * resets the run to zero.
         */
        private const val FACE_CONFIRM_FRAMES = 2
        /**
         * This is used only as the default face-detection timeout: if no face is confirmed within
         * 20 s of onResume, the timeout confirms anyway.
         */
        private const val MAX_RECORDING_MILLIS = 20000L
        /**
         * When analysis cannot be bound, this replaces the timeout, so recording starts 1.5 s
         * after resume without any detection.
         */
        private const val PREVIEW_DELAY_MILLIS = 1500L
        /**
         * This is both the tone's length and the delay before the Timer stops and releases the
         * ToneGenerator.
         */
        private const val TONE_DELAY_MILLIS = 150L
        /**
         * Recording audio stays muted from the beep's start until this delay ends.
         */
        private const val BEEP_STOP_DELAY_MILLIS = 400L
    }

    private val logTag = PickFaceVideoFragment::class.java.simpleName
    private var recordAudio = true
    private val mainExecutor by lazy { mainExecutorOf() }
    private var videoDescription = ""

    /**
     * onResume re-posts the timeout with this value, so the 1.5 s fallback also holds after a
     * pause.
     */
    private var faceDetectTimeoutMillis = MAX_RECORDING_MILLIS
    /**
     * A single instance is needed so that removeCallbacks can cancel the exact runnable that was
     * posted.
     */
    private val timeoutRunnable = Runnable { confirmFaceFromTimer() }
    private val beepStopRunnable = Runnable { onBeepStopped() }

    private lateinit var videoCapture: VideoCapture<Recorder>
    private var activeRecording: Recording? = null
    private var recordingJob: Job? = null
    /**
     * Holds the last non-Status event. onCancelClicked checks it for null, and stopRecording
     * checks it against Finalize.
     */
    private var lastRecordEvent: VideoRecordEvent? = null
    private var isDeaf = false
    private var isKycByBodyLanguage = false
    private var isRecordingActive = false
    private var beepTimer: Timer? = null

    private var faceAnalysis: ImageAnalysis? = null
    private var analysisExecutor: ExecutorService? = null
    private var countDownTimer: CountDownTimer? = null
    private var consecutiveFaceFrames = 0
    /**
     * Once true, analyzer results and timeouts are ignored. A Finalize event navigates only while
     * it is true.
     */
    private var isFaceConfirmed = false
    /**
     * Becomes true when the idle UI is shown. After that, onPause no longer stops the recording or
     * resets detection.
     */
    private var isGuideShown = false

    private val sessionStore by inject<AudioFocusController>()

    private fun mainExecutorOf(): Executor {
        return ContextCompat.getMainExecutor(requireContext())
    }

    /**
     * Runs from the provider future's listener, so get() returns the completed provider without
     * blocking.
     */
    private fun bindCameraUseCases(providerFuture: ListenableFuture<ProcessCameraProvider>) {
        val provider = providerFuture.get()
        val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
        val quality = Quality.SD
        // SD is preferred. If the camera lacks it, the fallback picks a higher quality or else a
        // lower one.
        val recorder = QualitySelector.from(quality, FallbackStrategy.higherQualityOrLowerThan(quality))

        // Sets the preview's constraint ratio from the same quality and the current orientation
        // that the preview and recorder use.
        binding.previewView.layoutParams =
            (binding.previewView.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = dimensionRatioOf(
                    quality,
                    quality,
                    resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                )
            }

        val preview = Preview.Builder()
            .setTargetAspectRatio(aspectRatioOf(quality, quality))
            .setTargetFrameRate(Range(30, 30))
            .build()
            .also { it.setSurfaceProvider(binding.previewView.surfaceProvider) }

        val recordOptions = Recorder.Builder()
            .setTargetVideoEncodingBitRate(500_000)
            .setAspectRatio(aspectRatioOf(quality, quality))
            .setQualitySelector(recorder)
            .build()
        // startRecording reads this lateinit field, so it must be set before any recording starts.
        videoCapture = VideoCapture.withOutput(recordOptions)

        val analysis = createImageAnalysis()
        faceAnalysis = analysis
        // Binding with analysis is tried first. If CameraX throws, for example on a use-case
        // combination it rejects, the code retries with only video and preview.
        val boundWithAnalysis = bindUseCasesSafely(
            provider,
            cameraSelector,
            videoCapture,
            preview,
            analysis
        )
        if (!boundWithAnalysis) {
            // Detaches the analyzer and drops the reference, so resetForRetry and onDestroyView
            // find no analysis to touch.
            analysis.clearAnalyzer()
            faceAnalysis = null
            val boundWithoutAnalysis = bindUseCasesSafely(
                provider,
                cameraSelector,
                videoCapture,
                preview
            )
            // Without face analysis, the countdown starts after a short fixed delay.
            if (boundWithoutAnalysis) {
                faceDetectTimeoutMillis = PREVIEW_DELAY_MILLIS
                scheduleTimeout(faceDetectTimeoutMillis)
            }
        }
    }

    private fun bindUseCasesSafely(
        provider: ProcessCameraProvider,
        cameraSelector: CameraSelector,
        vararg useCases: UseCase
    ): Boolean {
        // Unbinding first means each attempt, including the retry, starts with nothing bound.
        // Binding to viewLifecycleOwner ties the camera to the fragment's view.
        return try {
            provider.unbindAll()
            provider.bindToLifecycle(viewLifecycleOwner, cameraSelector, *useCases)
            true
        } catch (e: Exception) {
            Log.e(
                logTag,
                "Use case binding failed",
                e
            )
            false
        }
    }

    private fun createImageAnalysis(): ImageAnalysis {
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(0)
            .build()

        attachImageAnalyzer(analysis)

        return analysis
    }

    private fun attachImageAnalyzer(analysis: ImageAnalysis) {
        // One single-thread executor is created lazily and reused whenever the analyzer is
        // reattached. onDestroyView shuts it down.
        val executor = analysisExecutor ?: Executors.newSingleThreadExecutor().also {
            analysisExecutor = it
        }

        val callbackExecutor = mainExecutor
        // Analysis runs on the background executor, but each result is posted to the main executor
        // so that the counters and views change only on the main thread.
        analysis.setAnalyzer(
            executor,
            ImageAnalyzerCallback { hasSingleFace ->
                callbackExecutor.execute { onFaceFrameAnalyzed(hasSingleFace) }
            }
        )
    }

    /**
     * Fits the guide between the divider and the timer with 32 dp to spare, capped at 400 dp. For
     * example, with a 1000 px gap at a density of 2: 1000 − 64 = 936, and the cap of 800 gives 800
     * px.
     */
    private fun updateGuideHeight() {
        val parentHeight = binding.timerText.y - binding.topDivider.y
        val maxSize = requireContext().dpToPx(32f)
        val availableHeight = parentHeight - maxSize
        val maxHeight = requireContext().dpToPx(400f)
        val finalHeight = availableHeight.coerceAtMost(maxHeight)

        val params = binding.faceGuideFrame.layoutParams
        params.height = finalHeight.roundToInt()
        binding.faceGuideFrame.layoutParams = params
    }


    /**
     * Counts consecutive single-face results. The sequence true, false, true, true gives counts 1,
     * 0, 1, 2, so the face is confirmed on the fourth frame.
     */
    private fun onFaceFrameAnalyzed(hasSingleFace: Boolean) {
        if (isFaceConfirmed || view == null) return

        if (!hasSingleFace) {
            consecutiveFaceFrames = 0
            return
        }

        consecutiveFaceFrames += 1
        if (consecutiveFaceFrames >= FACE_CONFIRM_FRAMES) {
            onFaceConfirmed()
        }
    }

    /**
     * Both the analyzer and the timeout reach this method. The guard makes it act once, and it
     * then cancels the other trigger by removing the timeout and clearing the analyzer.
     */
    private fun onFaceConfirmed() {
        if (isFaceConfirmed || view == null) return
        isFaceConfirmed = true
        view?.removeCallbacks(timeoutRunnable)
        faceAnalysis?.clearAnalyzer()
        binding.faceGuideFrame.state =
            FaceGuideFrameView.State.DETECTED
        binding.instructionText.text = getFaceGuideDescription()
        binding.instructionText.visibility = View.VISIBLE
        startFaceCountdown()
    }

    private fun scheduleTimeout(delayMillis: Long) {
        // Does nothing without a view. Removing first keeps at most one timeout pending.
        val targetView = view ?: return
        targetView.removeCallbacks(timeoutRunnable)
        targetView.postDelayed(timeoutRunnable, delayMillis)
    }

    /**
     * Recording starts immediately, so the three-second countdown plays over the start of the
     * video.
     */
    private fun startFaceCountdown() {
        countDownTimer?.cancel()
        binding.counterText.text = "3"
        binding.counterText.setVisible(true)
        startRecording()

        countDownTimer = object : CountDownTimer(
            (COUNTDOWN_SECONDS * 1000).toLong(),
            1_000L
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds to the nearest second and keeps it within 1..3. For example, 2995 ms
                // shows 3 and 1990 ms shows 2.
                val seconds = (millisUntilFinished / 1000.0)
                    .roundToInt()
                    .coerceIn(1, COUNTDOWN_SECONDS)
                binding.counterText.text = seconds.toString()
            }

            // Clears the field before showing the idle UI, so a later cancel has no finished timer
            // to cancel.
            override fun onFinish() {
                countDownTimer = null
                binding.counterText.setVisible(false)
                showIdleUi()
            }
        }
        countDownTimer?.start()
    }

    private fun showIdleUi() {
        if (view == null) return
        // From here on, onPause leaves the recording running.
        isGuideShown = true
        binding.faceGuideFrame.state = FaceGuideFrameView.State.HIDDEN
        binding.captureButton.visibility = View.VISIBLE
        binding.instructionText.visibility = View.GONE
        // In body-language mode, the subtitle shows the guide description instead of the video
        // description.
        binding.subtitleText.text =
            if (isKycByBodyLanguage) {
                getFaceGuideDescription()
            } else {
                videoDescription
            }
        binding.overlayView.visibility = View.VISIBLE
        binding.footerText.visibility = if (isKycByBodyLanguage) View.INVISIBLE else View.VISIBLE
        startRecordingUi()
        binding.retakeButton.setVisible(false)
    }

    /**
     * Exceptions are only printed, so a failed beep or view-model call does not abort the UI
     * change.
     */
    private fun startRecordingUi() {
        try {
            binding.timerText.setVisible(true)
            startBeep()
            viewModel.startCountdown()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onCancelClicked() {
        // A recording is stopped only if some Start, Finalize or other non-Status event has
        // arrived.
        if (lastRecordEvent != null) {
            stopRecording()
        }
        viewModel.setProgressFlag(true)
        cancelFaceCountdown()
        requireActivity().onBackPressed()
    }

    @SuppressLint("MissingPermission")
    private fun startRecording() {
        // Each recording goes to a new timestamped file.
        val outputOptions = FileOutputOptions.Builder(
            File(createOutputFilePath())
        ).build()

        val recording = videoCapture.output
            .prepareRecording(requireActivity(), outputOptions)

        if (recordAudio) {
            recording.withAudioEnabled()
        }

        // Events are delivered on the main executor to recordingListener, which forwards them to
        // onRecordEvent.
        activeRecording = recording.start(mainExecutor, recordingListener)
        Log.i(logTag, "Recording started")
    }

    private fun onRecordEvent(event: VideoRecordEvent) {
        // Status events arrive repeatedly while recording and are not stored, so lastRecordEvent
        // keeps the last lifecycle event.
        if (event !is VideoRecordEvent.Status) {
            lastRecordEvent = event
        }
        // resetForRetry clears isFaceConfirmed right after stopRecording on the main thread. The
        // resulting Finalize is therefore delivered later and does not navigate.
        if (event is VideoRecordEvent.Finalize && isFaceConfirmed) {
            lifecycleScope.launch {
                val path = event.outputResults.outputUri.path
                val videoFile = File(path ?: "").absolutePath
                navigateToConfirmVideo(videoFile)
            }
        }
    }

    private fun navigateToConfirmVideo(videoFile: String) {
        // Returns when the fragment is no longer attached, because navigation needs requireView.
        if (!isAdded) return

        viewModel.setAddress(videoFile)
        val bundle = Bundle()
        // Passes the path both to the view model and in the bundle for the destination.
        bundle.putString("EXTRA_CONFIRM_FACE_VIDEO_VIDEO_ADDRESS", videoFile)
        Navigation.findNavController(requireView()).navigateSafely(
            R.id.W6,
            bundle
        )
    }

    private fun stopRecording() {
        // Removes the pending unmute first, then closes the recording. stop() is called and the
        // reference cleared only when Finalize has not yet been seen.
        view?.removeCallbacks(beepStopRunnable)
        activeRecording?.close()
        activeRecording?.let { recording ->
            if (lastRecordEvent !is VideoRecordEvent.Finalize) {
                recording.stop()
                activeRecording = null
            }
        }
    }

    /**
     * Cancels both the countdown and the pending face timeout. The recording is left running.
     */
    private fun cancelFaceCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
        view?.removeCallbacks(timeoutRunnable)
    }

    /**
     * A timeout counts as a confirmed face, so recording starts even if no face was detected.
     */
    private fun confirmFaceFromTimer() {
        onFaceConfirmed()
    }

    private fun resetFaceGuide() {
        // Once a face is confirmed, resuming keeps the current countdown or recording UI instead
        // of the search UI.
        if (isFaceConfirmed) return

        binding.captureButton.visibility = View.INVISIBLE
        binding.counterText.setVisible(false)
        binding.faceGuideFrame.state =
            FaceGuideFrameView.State.SEARCHING
        binding.instructionText.text =
            getString(R.string.Jv)
        binding.subtitleText.text = videoDescription
        binding.instructionText.visibility = View.VISIBLE
        binding.overlayView.visibility = View.INVISIBLE
        binding.footerText.visibility = View.INVISIBLE
    }

    /**
     * Stops recording and rearms detection. If the fallback path cleared faceAnalysis, nothing is
     * reattached and only the timeout can confirm.
     */
    private fun resetForRetry() {
        stopRecording()
        isFaceConfirmed = false
        consecutiveFaceFrames = 0
        faceAnalysis?.let(::attachImageAnalyzer)
    }

    private fun createOutputFilePath(): String {
        val outputDirectory =
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                requireActivity().getExternalFilesDir(null) ?: requireActivity().filesDir
            } else {
                requireActivity().filesDir
            }

        val mediaDir = File(outputDirectory, "appMedia")
        if (!mediaDir.exists()) {
            mediaDir.mkdir()
        }
        return mediaDir.absolutePath +
            "/" +
            "video" +
            System.currentTimeMillis() +
            ".mp4"
    }

    /**
     * Zero-pads single digits: 7 becomes "07", and 12 stays "12". A null tick changes nothing.
     */
    private fun updateRemainingTime(tick: Long?) {
        tick?.let {
            val remainingText = getString(R.string.w80, it.toString())
            binding.timerText.text =
                if (it < 10L) getString(R.string.w80, "0$it") else remainingText
        }
    }

    /**
     * Stops the timers and the analyzer before super so that no callback touches the binding after
     * the view is gone.
     */
    override fun onDestroyView() {
        cancelFaceCountdown()
        faceAnalysis?.clearAnalyzer()
        faceAnalysis = null
        analysisExecutor?.shutdown()
        analysisExecutor = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        viewModel.setProgressFlag(false)
        cancelFaceCountdown()
        // Before the idle UI appears, a pause stops the recording and resets detection, so
        // resuming starts the search over.
        if (!isGuideShown) {
            resetForRetry()
        }
        viewModel.stopCountdown()
        // Cancels the Timer, so a tone still playing is not released by its scheduled task.
        this.beepTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        resetFaceGuide()
        // Re-arms the timeout only while no face is confirmed, using the normal or the fallback
        // delay.
        if (!isFaceConfirmed) {
            scheduleTimeout(faceDetectTimeoutMillis)
        }
        binding.retakeButton.setVisible(true)
    }

    override fun inflateBinding(): FaceScanBinding {
        return FaceScanBinding.inflate(layoutInflater)
    }

    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = 0

    /**
     * Mutes the recording, plays a 150 ms tone, releases the tone on a Timer thread, and unmutes
     * 400 ms later through beepStopRunnable. On failure, audio is unmuted at once.
     */
    private fun startBeep() {
        try {
            setAudioMuted(true)
            val tone = ToneGenerator(AudioManager.STREAM_MUSIC, 100)
            tone.startTone(ToneGenerator.TONE_DTMF_3, TONE_DELAY_MILLIS.toInt())
            beepTimer?.cancel()
            beepTimer = Timer()
            beepTimer?.schedule(
                object : TimerTask() {
                    override fun run() {
                        tone.stopTone()
                        tone.release()
                    }
                },
                TONE_DELAY_MILLIS
            )
            view?.removeCallbacks(beepStopRunnable)
            view?.postDelayed(beepStopRunnable, BEEP_STOP_DELAY_MILLIS)
        } catch (e: Exception) {
            e.printStackTrace()
            setAudioMuted(false)
        }
    }

    private fun onBeepStopped() {
        setAudioMuted(false)
    }

    /**
     * Does nothing when no recording is active. An IllegalStateException from mute is swallowed.
     */
    private fun setAudioMuted(muted: Boolean) {
        try {
            activeRecording?.mute(muted)
        } catch (e: IllegalStateException) {
            // ignore
        }
    }

    /**
     * Called when the view model's expired flag changes, whatever its value. Stopping produces
     * Finalize, which leads to navigation.
     */
    private fun onRecordingReady(state: Boolean?) {
        binding.captureButton.visibility = View.VISIBLE
        stopRecording()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbarLayout()
        Log.d("Camera---", "PickFaceVideoFragment")

        // These activity extras select the title, the body-language mode, the subtitle and the
        // guide text.
        isDeaf = requireActivity().intent.getBooleanExtra("EXTRA_IS_DEAF", false)
        binding.titleText.text =
            if (isDeaf) {
                getString(R.string.je0)
            } else {
                getString(R.string.ie0)
            }
        isKycByBodyLanguage =
            requireActivity().intent.getBooleanExtra("EXTRA_PICK_FACE_IS_KYC_BY_BODY_LANGUAGE", false)
        binding.footerText.setOnDebouncedClickListener {
            toggleZoom()
        }

        setupCameraButton()

        if (requireActivity().intent.hasExtra("EXTRA_PICK_FACE_VIDEO_DESCRIPTION")) {
            videoDescription =
                requireActivity().intent.getStringExtra("EXTRA_PICK_FACE_VIDEO_DESCRIPTION") ?: ""
        }

        binding.subtitleText.text = videoDescription

        // Recomputes the guide height on every global layout pass, because it depends on measured
        // view positions.
        binding.coordinatorLayout.viewTreeObserver.addOnGlobalLayoutListener {
            updateGuideHeight()
        }

        binding.retakeButton.setOnDebouncedClickListener {
            onCancelClicked()
        }

        // Ticks drive the timer label, and the expired flag ends the recording.
        viewModel.getTickObservable().observe(viewLifecycleOwner) { updateRemainingTime(it) }
        viewModel.getExpiredFlagObservable().observe(viewLifecycleOwner) { onRecordingReady(it) }

        sessionStore.requestFocus()
    }

    /**
     * This is created with the fragment instance and used only when startRecording starts a
     * recording.
     */
    private val recordingListener = Consumer<VideoRecordEvent> { onRecordEvent(it) }

    /**
     * Nothing here suspends. The binding happens later, when the provider future completes on the
     * main executor.
     */
    @SuppressLint("RestrictedApi")
    private suspend fun initCameraProvider() {
        val context = requireContext()
        val providerFuture = ProcessCameraProvider.getInstance(context)
        providerFuture.addListener(
            { bindCameraUseCases(providerFuture) },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    private fun getFaceGuideDescription(): String {
        val description = requireActivity().intent.getStringExtra("EXTRA_PICK_FACE_VIDEO_GUID_DESCRIPTION")
        // Falls back to a string resource when the extra is missing or empty.
        if (!description.isNullOrEmpty()) return description
        return getString(R.string.p70)
    }

    private fun toggleZoom() {
        // Switches between the two footer texts. Any other footer text leaves the views unchanged.
        if (binding.footerText.text == getString(R.string.uh0)) {
            binding.footerText.text = getString(R.string.vh0)
            binding.overlayView.setBackgroundResource(0)
            binding.faceGuideFrame.visibility = View.INVISIBLE
            binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.o2))
            binding.subtitleText.isVerticalScrollBarEnabled = true
            binding.subtitleText.movementMethod = ScrollingMovementMethod()
        } else if (binding.footerText.text == getString(R.string.vh0)) {
            binding.footerText.text = getString(R.string.uh0)
            // Restores the overlay and guide, then scrolls the subtitle back to the top before
            // turning off scrolling.
            binding.overlayView.setBackgroundResource(R.drawable.v1)
            binding.faceGuideFrame.visibility = View.VISIBLE
            binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.e2))
            binding.subtitleText.scrollTo(0, 0)
            binding.subtitleText.isVerticalScrollBarEnabled = false
            binding.subtitleText.movementMethod = null
        }
    }

    private fun setupCameraButton() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Waits for any earlier recordingJob to finish before initializing the camera.
            if (recordingJob != null) {
                recordingJob!!.join()
                recordingJob = null
            }

            CoroutineScope(Dispatchers.Main).launch {
                initCameraProvider()
            }

            // The capture button ends the recording early. Its Finalize event then navigates if a
            // face was confirmed.
            binding.captureButton.setOnDebouncedClickListener {
                viewModel.setProgressFlag(true)
                viewModel.resetCountdown()
                stopRecording()
            }
        }
    }
}
