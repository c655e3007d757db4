/*
 * Records a short front-camera video for account opening once a face has been seen, then navigates
 * on with the saved file's path. Setup binds preview, recorder and face analysis. Analysis results
 * are posted to the main thread, and two consecutive face frames, or the detection timeout, start
 * recording under a 3-second countdown. After the countdown the sentence appears, a beep plays and
 * the view model countdown runs; its tick and expiry LiveData update the time label and stop the
 * recording. The Finalize event triggers navigation, and any pause makes the next resume pop the
 * back stack.
 */
package digital.neobank.features.openAccount.selfi

import digital.neobank.R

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
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import digital.neobank.databinding.OpenAccountPickVideoBinding
import digital.neobank.core.components.cameraComponent.ImageAnalyzerCallback
import digital.neobank.core.components.cameraComponent.aspectRatioOf as getAspectRatio
import digital.neobank.core.components.cameraComponent.dimensionRatioOf as getDimensionRatio
import digital.neobank.core.components.DpConverter
import digital.neobank.core.extentions.setOnDebouncedClickListener as onClick
import digital.neobank.core.extentions.setVisible
import digital.neobank.core.util.AudioFocusController
import digital.neobank.features.mainPage.navigateSafely as navigateTo
import digital.neobank.features.pickPhoto.PickPhotoViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.platform.custom_views.FaceGuideFrameView
import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class OpenAccountPickVideoFragment : BaseFragment<PickPhotoViewModel, OpenAccountPickVideoBinding>() {

    private val logTag = "PickFaceVideoFragment"
    private val timestampPattern = "yyyy-MM-dd-HH-mm-ss-SSS"

    /**
     * Latest recorder event other than Status. It is null until the recorder reports one, and both
     * the cancel handler and stopRecording branch on it.
     */
    private var lastEvent: VideoRecordEvent? = null

    override fun inflateBinding() = OpenAccountPickVideoBinding.inflate(layoutInflater)


    private val args: OpenAccountPickVideoFragmentArgs by navArgs()

    private lateinit var videoCapture: VideoCapture<Recorder>
    private var activeRecording: Recording? = null

    private var isDeafByBodyLanguage: Boolean? = null
    private var isDeafBySignature: Boolean? = null

    private var imageAnalysis: ImageAnalysis? = null
    private var analysisExecutor: ExecutorService? = null

    /**
     * Delay before detectionTimeoutTask treats the face as found. It drops to 1500 ms when face
     * analysis cannot be bound.
     */
    private var recordingTimeoutMs = 20_000L
    /**
     * Count of consecutive analysed frames with a face. Any frame without one resets it to 0.
     */
    private var faceFrameCount = 0

    /**
     * Set once the sentence and recording timer are shown. After that, onPause no longer calls
     * resetDetection.
     */
    private var isRetryShown: Boolean = false

    private var videoSentence: String = ""
    private var audioEnabled: Boolean = true

    private var countDownTimer: CountDownTimer? = null
    /**
     * Latch so the detected path runs only once until resetDetection clears it.
     */
    private var faceDetected = false

    /**
     * Any pause makes the next onResume leave the screen instead of resuming the flow.
     */
    private var wasPaused = false

    /**
     * Timer that stops and releases the beep's ToneGenerator; onPause cancels it.
     */
    private var beepTimer: Timer? = null

    override fun getLeftIconRes(): Int = 0

    override fun getRightIconRes(): Int = 0

    /**
     * Audio focus helper; its requestFocus is called at the end of onViewCreated.
     */
    private val coreUtil by inject<AudioFocusController>()

    private companion object {

        // Consecutive face frames needed before the face counts as detected.
        const val detectionThreshold = 2
        const val maxRecordingMs = 20_000L

        const val retryDelayMs = 1_500L

        // The tone lasts 150 ms and unmuting is posted 400 ms after it starts, so the recording
        // stays muted about 250 ms past the tone.
        const val toneDurationMs = 150L
        const val muteDelayMs = 400L

        const val toneType = ToneGenerator.TONE_DTMF_3
    }

    /**
     * KEEP_ONLY_LATEST drops frames while the analyzer is busy, so each result reflects the newest
     * frame. The analyzer is installed before the use case is returned for binding.
     */
    private fun createImageAnalysis(): ImageAnalysis {
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        onLayoutAnalysis(analysis)
        return analysis
    }

    private var cameraJob: Job? = null

    /**
     * The analyzer is cleared before its executor shuts down, so no new frames are handed to a
     * stopped executor.
     */
    override fun onDestroyView() {
        cancelTimers()
        imageAnalysis?.clearAnalyzer()
        imageAnalysis = null

        analysisExecutor?.shutdown()
        analysisExecutor = null
        super.onDestroyView()
    }

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val mainExecutor: Executor by lazy {
        ContextCompat.getMainExecutor(requireContext())
    }

    /**
     * Fallback that forces the detected path when no face is reported in time.
     */
    private val detectionTimeoutTask = Runnable {
        onFaceDetected()
    }

    /**
     * Posted by startBeep to lift the mute after the tone; stopRecording removes it.
     */
    private val muteRunnable = Runnable {
        setRecordingMuted(false)
    }

    private val recordEventListener = Consumer<VideoRecordEvent> { event ->
        onRecordEvent(event)
    }

    /**
     * Leaves the countdowns stopped and, unless the sentence stage was reached, recording stopped
     * and detection reset.
     */
    override fun onPause() {
        super.onPause()
        viewModel.setProgressFlag(false)
        cancelTimers()
        if (!isRetryShown) resetDetection()

        viewModel.stopCountdown()

        beepTimer?.cancel()

        wasPaused = true
    }

    /**
     * On the first resume this shows the searching UI and arms the detection timeout. A resume
     * after any pause pops the back stack instead.
     */
    override fun onResume() {
        super.onResume()
        if (wasPaused) {
            findNavController().popBackStack()
            return
        }
        showSearchingState()
        if (!faceDetected) {
            scheduleDetectionTimeout(recordingTimeoutMs)
        }
        binding.cancel.setVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbarLayout()
        Log.d("Camera---", "cameraX")


        wasPaused = false

        videoSentence = args.videoSentence
        isDeafBySignature = args.isDeafBySignature
        isDeafByBodyLanguage = args.isDeafByBodyLanguage

        binding.tvVideoSentence.text = videoSentence
        // This listener fires on every layout pass, so the guide frame is resized again each time.
        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener { onLayoutMeasured() }

        binding.tvGuide.text = if (isDeafByBodyLanguage == true) getString(R.string.guideBodyLanguage)
        else getString(R.string.guideDefault)


        startCameraSetup()

        // If the recorder has produced an event, recording is stopped before leaving; otherwise
        // only the timers are cancelled. Both paths show progress and pop.
        binding.cancel.onClick {
            if (lastEvent != null) {
                stopRecording()
                viewModel.setProgressFlag(true)
                findNavController().popBackStack()
            } else {
                viewModel.setProgressFlag(true)
                cancelTimers()
                findNavController().popBackStack()
            }
        }

        binding.btnZoom.onClick {
            // Switches the sentence between its normal size and an enlarged, scrollable view
            if (binding.btnZoom.text == getString(R.string.zoomSentence)) {
                binding.btnZoom.text = getString(R.string.unzoomSentence)
                binding.sentenceContainer.setBackgroundResource(0)
                binding.faceGuideFrame.visibility = View.INVISIBLE
                binding.tvVideoSentence.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.sentenceZoomedTextSize)
                )
                binding.tvVideoSentence.isVerticalScrollBarEnabled = true
                binding.tvVideoSentence.movementMethod = ScrollingMovementMethod()
            } else if (binding.btnZoom.text == getString(R.string.unzoomSentence)) {
                binding.btnZoom.text = getString(R.string.zoomSentence)
                binding.sentenceContainer.setBackgroundResource(R.drawable.sentence_background)
                binding.faceGuideFrame.visibility = View.VISIBLE
                binding.tvVideoSentence.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.sentenceTextSize)
                )
                binding.tvVideoSentence.scrollTo(0, 0)
                binding.tvVideoSentence.isVerticalScrollBarEnabled = false
                binding.tvVideoSentence.movementMethod = null
            }
        }

        // Expiry stops the recording and ticks update the remaining-time label; both are bound to
        // the view lifecycle.
        viewModel.getExpiredFlagObservable().observe(viewLifecycleOwner, Observer { onRecordTimeFinished(it) })

        viewModel.getTickObservable().observe(viewLifecycleOwner, Observer { updateRemainingTime(it) })
        coreUtil.requestFocus()
    }

    /**
     * Frame height is the gap between the top anchor and the time label minus 32 dp, capped at 400
     * dp. For example, with label y 1500, anchor y 200 and 3 px per dp: 1500 − 200 − 96 = 1204,
     * which is capped to 1200.
     */
    private fun onLayoutMeasured() {
        val frameHeight = binding.tvRemainVideoRecordTime.y - binding.frameTopAnchor.y - DpConverter.dpToPx(32)
        val maxFrameHeight = DpConverter.dpToPx(400)

        binding.faceGuideFrame.layoutParams = binding.faceGuideFrame.layoutParams.apply {
            height = frameHeight.coerceAtMost(maxFrameHeight).roundToInt()
        }
    }

    /**
     * Reuses one single-thread executor across calls, creating it only when absent. Results are
     * moved to the main thread because onFaceFrame touches views and unsynchronised fields.
     */
    private fun onLayoutAnalysis(analysis: ImageAnalysis) {
        val service = analysisExecutor ?: Executors.newSingleThreadExecutor()
            .also { analysisExecutor = it }
        val executor = getMainExecutor()
        analysis.setAnalyzer(
            service,
            ImageAnalyzerCallback { faceDetected ->
                executor.execute { onFaceFrame(faceDetected) }
            }
        )
    }

    @JvmName("mainExecutorOf")
    private fun getMainExecutor(): Executor {
        return mainExecutor
    }

    /**
     * Stops the countdown and any pending detection timeout; a missing view just skips the timeout
     * removal.
     */
    private fun cancelTimers() {
        countDownTimer?.cancel()
        countDownTimer = null
        view?.removeCallbacks(detectionTimeoutTask)
    }

    /**
     * Uses the app's external files dir when storage is mounted and that dir exists, otherwise
     * internal storage. The name carries the millisecond time, e.g.
     * <dir>/bankinoMedia/video1700000000000.mp4.
     */
    private fun createVideoFile(): String {
        val fileDir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            requireActivity().getExternalFilesDir(null) ?: requireActivity().filesDir
        } else {
            requireActivity().filesDir
        }

        val dirMedia = File(fileDir, "bankinoMedia")
        if (!dirMedia.exists()) dirMedia.mkdir()

        val timestamp = System.currentTimeMillis()
        return "${dirMedia.absolutePath}/video$timestamp.mp4"
    }

    /**
     * Any earlier camera job is joined first. The provider is awaited in a separate main-thread
     * scope, and the end button is wired to setupCameraControls.
     */
    private fun startCameraSetup() {
        viewLifecycleOwner.lifecycleScope.launch {
            cameraJob?.run { join(); cameraJob = null }
            CoroutineScope(Dispatchers.Main).launch {
                awaitCameraProvider()
            }
            binding.btnEndVideo.onClick { setupCameraControls() }
        }
    }

    /**
     * Recording starts right away while the label counts 3, 2, 1. A tick at 1990 ms left rounds to
     * 2, and coerceIn keeps drift inside 1..3. When the countdown finishes, showRetryState reveals
     * the sentence.
     */
    private fun startCountDown() {
        countDownTimer?.cancel()
        val countdownText = binding.tvFaceCountDown
        countdownText.text = "3"
        countdownText.setVisible(true)

        startRecording()

        countDownTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = (millisUntilFinished / 1000.0).roundToInt().coerceIn(1, 3)
                countdownText.text = seconds.toString()
            }

            override fun onFinish() {
                countDownTimer = null
                countdownText.setVisible(false)
                showRetryState()
            }
        }.start()
    }

    /**
     * Audio is requested only when audioEnabled is set. Events arrive on the main thread through
     * recordEventListener.
     */
    @SuppressLint("MissingPermission")
    private fun startRecording() {
        val filePath = createVideoFile()
        val outputOptions = FileOutputOptions.Builder(File(filePath)).build()
        val pendingRecording = videoCapture.output.prepareRecording(requireActivity(), outputOptions)
        if (audioEnabled) {
            pendingRecording.withAudioEnabled()
        }
        activeRecording = pendingRecording.start(getMainExecutor(), recordEventListener)
        Log.i(logTag, "Recording started")
    }

    /**
     * Removes any pending unmute and closes the recording. Unless the last event was Finalize, it
     * also calls stop and clears the reference.
     */
    private fun stopRecording() {
        view?.removeCallbacks(muteRunnable)
        activeRecording?.close()
        lastEvent.let {
            if (it !is VideoRecordEvent.Finalize) {
                activeRecording?.stop()
                activeRecording = null
            }
        }
    }

    /**
     * The path goes to the view model and into the bundle for the next destination; a null path
     * becomes an empty string. It does nothing once the fragment is detached.
     */
    fun onVideoRecorded(filePath: String?) {
        if (!isAdded) return
        viewModel.setAddress(filePath ?: "")
        val bundle = Bundle().apply {
            putString("videoAddress", filePath ?: "")
            putString("videoSentence", videoSentence)
            putBoolean("isDeafBySignature", isDeafBySignature ?: false)
            putBoolean("isDeafByBodyLanguage", isDeafByBodyLanguage ?: false)
        }
        requireView().findNavController().navigateTo(R.id.actionVideoRecorded, bundle)
    }

    /**
     * Reached when the countdown finishes: it hides the guide, shows the end button and sentence,
     * and starts the timer and beep. Cancel is hidden from then on. The zoom button stays hidden
     * for isDeafBySignature.
     */
    private fun showRetryState() {
        if (view == null) return
        isRetryShown = true
        binding.faceGuideFrame.state = FaceGuideFrameView.State.HIDDEN
        binding.btnEndVideo.visibility = View.VISIBLE
        binding.tvFaceStatus.visibility = View.INVISIBLE
        binding.tvVideoSentence.text = videoSentence
        binding.sentenceContainer.visibility = View.VISIBLE
        binding.btnZoom.visibility = if (isDeafBySignature == true) View.INVISIBLE else View.VISIBLE

        startRecordingTimer()

        binding.cancel.setVisible(false)
    }

    /**
     * Exceptions from the beep or countdown are only printed, so the UI update still stands.
     */
    private fun startRecordingTimer() {
        try {
            binding.tvRemainVideoRecordTime.setVisible(true)
            startBeep()
            viewModel.startCountdown()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Idempotent through faceDetected. It removes the timeout and clears the analyzer so later
     * frames and the timeout cannot fire twice, then starts the countdown.
     */
    private fun onFaceDetected() {
        if (faceDetected || view == null) return
        faceDetected = true
        view?.removeCallbacks(detectionTimeoutTask)
        imageAnalysis?.clearAnalyzer()
        binding.faceGuideFrame.state = FaceGuideFrameView.State.DETECTED
        binding.tvFaceStatus.text = getDetectionMessage()
        binding.tvFaceStatus.visibility = View.VISIBLE
        startCountDown()
    }

    /**
     * Frames true, false, true, true give counts 1, 0, 1, 2, so detection fires on the fourth
     * frame.
     */
    private fun onFaceFrame(detected: Boolean) {
        if (faceDetected || view == null) return
        if (!detected) {
            faceFrameCount = 0
            return
        }
        faceFrameCount++
        if (faceFrameCount >= detectionThreshold) onFaceDetected()
    }

    /**
     * Users flagged isDeafBySignature see the sentence itself instead of a status message.
     */
    private val detectionMessage: String
        get() = when {
            isDeafBySignature == true -> videoSentence
            isDeafByBodyLanguage == true -> getString(R.string.faceDetectedBodyLanguage)
            else -> getString(R.string.faceDetected)
        }

    @JvmName("detectionMessageOf")
    private fun getDetectionMessage() = detectionMessage

    /**
     * Does nothing once a face is detected, so a resume cannot hide the sentence mid-flow.
     */
    private fun showSearchingState() {
        if (faceDetected) return
        binding.btnEndVideo.visibility = View.INVISIBLE
        binding.tvFaceCountDown.setVisible(false)
        binding.faceGuideFrame.state = FaceGuideFrameView.State.SEARCHING
        binding.tvFaceStatus.text = getString(R.string.searchingFace)
        binding.tvVideoSentence.text = videoSentence
        binding.tvFaceStatus.visibility = View.VISIBLE
        binding.sentenceContainer.visibility = View.INVISIBLE
        binding.btnZoom.visibility = View.INVISIBLE
    }

    /**
     * Stops any recording and reinstalls the analyzer on the kept ImageAnalysis, because
     * onFaceDetected cleared it.
     */
    private fun resetDetection() {
        stopRecording()
        faceDetected = false
        faceFrameCount = 0

        imageAnalysis?.let {
            onLayoutAnalysis(it)
        }
    }

    /**
     * Removing before posting keeps at most one pending timeout. It is silently skipped without a
     * view.
     */
    private fun scheduleDetectionTimeout(timeoutMs: Long) {
        val v = view ?: return
        v.removeCallbacks(detectionTimeoutTask)
        v.postDelayed(detectionTimeoutTask, timeoutMs)
    }

    /**
     * A null tick is ignored and values below 10 get a leading zero: 7 becomes "07", 12 stays
     * "12".
     */
    private fun updateRemainingTime(remainingTime: Long?) {
        remainingTime?.let {
            val baseText = getString(R.string.remainingRecordTimeFormat, it.toString())
            binding.tvRemainVideoRecordTime.text = if (it < 10) {
                getString(R.string.remainingRecordTimeFormat, "0$it")
            } else {
                baseText
            }
        }
    }

    /**
     * The flag's value is ignored; any emission shows the end button and stops the recording.
     */
    private fun onRecordTimeFinished(finished: Boolean?) {
        binding.btnEndVideo.visibility = View.VISIBLE
        stopRecording()
    }

    /**
     * Mutes, plays a 150 ms tone at volume 100, and releases the generator from the Timer thread
     * after 150 ms. Unmuting is posted at 400 ms. If anything throws, the mute is lifted at once.
     */
    private fun startBeep() {
        try {
            // The recording stays muted while the beep plays
            setRecordingMuted(true)

            val toneGen = ToneGenerator(AudioManager.STREAM_MUSIC, 100)
            toneGen.startTone(toneType, toneDurationMs.toInt())

            beepTimer = Timer()
            val stopToneTimer = object : TimerTask() {
                override fun run() {
                    toneGen.stopTone()
                    toneGen.release()
                }
            }
            beepTimer?.schedule(stopToneTimer, toneDurationMs)

            view?.removeCallbacks(muteRunnable)
            view?.postDelayed(muteRunnable, muteDelayMs)

        } catch (e: Exception) {
            e.printStackTrace()
            setRecordingMuted(false)
        }
    }

    /**
     * Nothing here suspends: the listener runs on the main executor once the provider is ready.
     * The preview is sized for SD with fallback to nearby qualities, at 30 fps and 500 kbps.
     * Binding with analysis is tried first, then preview and recorder alone.
     */
    @SuppressLint("RestrictedApi")
    private suspend fun awaitCameraProvider() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener(
            {
                val cameraProvider = cameraProviderFuture.get()

                val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

                val quality = Quality.SD
                val qualitySelector = QualitySelector.from(quality, FallbackStrategy.higherQualityOrLowerThan(quality))

                val p = binding.previewView.layoutParams as ConstraintLayout.LayoutParams
                val ratio = getDimensionRatio(
                    quality,
                    quality,
                    resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                )
                p.dimensionRatio = ratio
                binding.previewView.layoutParams = p

                val preview = Preview.Builder()
                    .setTargetAspectRatio(getAspectRatio(quality, quality))
                    .setTargetFrameRate(Range(30, 30))
                    .build()
                    .apply { setSurfaceProvider(binding.previewView.surfaceProvider) }

                val recorder = Recorder.Builder()
                    .setTargetVideoEncodingBitRate(500_000) // 500 kbps
                    .setAspectRatio(getAspectRatio(quality, quality))
                    .setQualitySelector(qualitySelector)
                    .build()

                videoCapture = VideoCapture.withOutput(recorder)

                val analysis = createImageAnalysis()
                imageAnalysis = analysis

                val boundWithAnalysis = bindUseCases(
                    cameraProvider,
                    cameraSelector,
                    videoCapture,
                    preview,
                    analysis
                )

                if (!boundWithAnalysis) {
                    // Without face analysis, recording starts after a short fixed delay
                    analysis.clearAnalyzer()
                    imageAnalysis = null
                    val boundPreviewAndRecorder = bindUseCases(
                        cameraProvider,
                        cameraSelector,
                        videoCapture,
                        preview
                    )
                    if (boundPreviewAndRecorder) {
                        recordingTimeoutMs = 1_500L
                        scheduleDetectionTimeout(1_500L)
                    }
                }
            },
            ContextCompat.getMainExecutor(requireContext())
        )
    }

    /**
     * unbindAll first makes each bind replace earlier use cases. A binding exception is logged and
     * turned into false rather than thrown.
     */
    private fun bindUseCases(
        cameraProvider: ProcessCameraProvider,
        cameraSelector: CameraSelector,
        vararg useCases: UseCase
    ): Boolean {
        return try {
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(viewLifecycleOwner, cameraSelector, *useCases)
            true
        } catch (exe: Exception) {
            Log.e(logTag, "Use case binding failed", exe)
            false
        }
    }

    /**
     * Handler for the end button: shows progress, resets the view model countdown and stops
     * recording; the Finalize event then navigates on.
     */
    private fun setupCameraControls() {
        viewModel.setProgressFlag(true)
        viewModel.resetCountdown()
        stopRecording()
    }

    /**
     * IllegalStateException from mute is swallowed, so muting a recording that is no longer active
     * is a no-op.
     */
    private fun setRecordingMuted(isMuted: Boolean) {
        try {
            activeRecording?.mute(isMuted)
        } catch (_: IllegalStateException) {
        }
    }


    /**
     * A Finalize with an error only hides the progress. A successful one passes the output URI's
     * path to onVideoRecorded.
     */
    private fun onRecordEvent(event: VideoRecordEvent) {

        // Every event except VideoRecordEvent.Status is stored, so lastEvent reflects the recorder's
        // latest state change. The cancel handler relies on it being non-null once recording has
        // produced any such event.
        if(event is VideoRecordEvent.Status == false) {
            lastEvent = event
        }
        when (event) {
            is VideoRecordEvent.Finalize -> {
                if (event.hasError()) {
                    Log.e(logTag, "Recording finalized with error ${event.error}", event.cause)
                    if (isAdded) viewModel.setProgressFlag(false)
                    return
                }
                lifecycleScope.launch {
                    val filePath = event.outputResults.outputUri.path
                    onVideoRecorded(File(filePath ?: "").absolutePath)
                }
            }
        }
    }
}
