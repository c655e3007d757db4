/*
 * Sets up a CameraX preview, still capture and luminosity analysis bound to a fragment.
 * Construction posts onPreviewPosted to the preview view, which asks for the
 * ProcessCameraProvider; the provider arrives on the main thread and, if the fragment still has a
 * view, bindCameraUseCases builds and binds the Preview, ImageCapture and ImageAnalysis use cases.
 * takePhoto does nothing until that binding has set imageCapture. One single-thread executor runs
 * both capture callbacks and frame analysis, and shutdownExecutor stops it. useFrontCamera only
 * changes the lens used by the next bind.
 */
package digital.neobank.core.components.cameraComponent

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.common.util.concurrent.ListenableFuture
import digital.neobank.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class CameraComponent(
    val fragment: Fragment,
    val context: Context,
    val previewView: PreviewView,
    val view: View,
    val setUpOnFlash: () -> Unit
) {

    //CONSTANTS
    val tag = "CameraX"
    /**
     * Reference ratios compared against the window's long-to-short side ratio in
     * computeAspectRatio.
     */
    val ratio4By3 = 4.0 / 3.0
    val ratio16By9 = 16.0 / 9.0

    //ASYNC
    private var executor: ExecutorService? = Executors.newSingleThreadExecutor()

    //VARIABLES
    var rotationDegrees = 0
    /**
     * Stays -1 until onPreviewPosted reads the preview's display.
     */
    private var displayId: Int = -1
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK

    //CAMERA VAR
    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var camera: Camera? = null
    private var cameraProvider: ProcessCameraProvider? = null

    private var localBroadcastManager = LocalBroadcastManager.getInstance(view.context)

    private var photoStorage: RecentImageFinder

    init {
        photoStorage = RecentImageFinder(context)
        previewView.scaleType = PreviewView.ScaleType.FIT_CENTER
        // post defers the call until the view is attached, so previewView.display can be read in
        // onPreviewPosted.
        previewView.post { onPreviewPosted() }
    }

    /**
     * Capture callbacks run on the executor thread, so the toast is launched on the main
     * dispatcher.
     */
    private fun showInitError() {
        CoroutineScope(Dispatchers.Main).launch {
            Toast.makeText(
                context,
                context.getString(R.string.something_went_wrong),
                Toast.LENGTH_LONG
            )
                .show()
        }
    }

    /**
     * Using max over min ignores orientation. For example, a 1080x2340 window gives 2.17, which is
     * 0.83 from 4:3 and 0.39 from 16:9, so it picks 16:9. An exact tie picks 4:3.
     */
    private fun computeAspectRatio(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        val diffRatio = abs(previewRatio - ratio4By3)
        val diff16By9Ratio = abs(previewRatio - ratio16By9)
        val isRatio4by3 = diffRatio <= diff16By9Ratio
        return if (isRatio4by3) AspectRatio.RATIO_4_3 else AspectRatio.RATIO_16_9
    }

    private fun reportLuminosity(luminosity: Double) {
        Log.d(tag, "Average luminosity: $luminosity")
    }

    private fun observeCameraState(cameraInfo: CameraInfo) {
        // Tied to the view lifecycle owner, so LiveData drops the observer when the fragment's
        // view is destroyed.
        cameraInfo.cameraState.observe(fragment.viewLifecycleOwner, ::logCameraState)
    }

    private fun logCameraState(cameraState: CameraState) {
        when (cameraState.type) {
            CameraState.Type.PENDING_OPEN -> {
                Log.d(tag, "CameraState: Pending Open")
            }
            CameraState.Type.OPENING -> {
                Log.d(tag, "CameraState: Opening")
            }
            CameraState.Type.OPEN -> {
                Log.d(tag, "CameraState: Open")
            }
            CameraState.Type.CLOSING -> {
                Log.d(tag, "CameraState: Closing")
            }
            CameraState.Type.CLOSED -> {
                Log.d(tag, "CameraState: Closed")
            }
        }

        // An error can come with any state type; it is only logged and never acted on.
        cameraState.error?.let { error ->
            when (error.code) {
                CameraState.ERROR_MAX_CAMERAS_IN_USE -> {
                    Log.d(tag, "Max cameras in use")
                }
                CameraState.ERROR_CAMERA_IN_USE -> {
                    Log.d(tag, "Camera in use")
                }
                CameraState.ERROR_OTHER_RECOVERABLE_ERROR -> {
                    Log.d(tag, "Other recoverable error")
                }
                CameraState.ERROR_STREAM_CONFIG -> {
                    Log.d(tag, "Stream config error")
                }
                CameraState.ERROR_CAMERA_DISABLED -> {
                    Log.d(tag, "Camera disabled")
                }
                CameraState.ERROR_CAMERA_FATAL_ERROR -> {
                    Log.d(tag, "Fatal error")
                }
                CameraState.ERROR_DO_NOT_DISTURB_MODE_ENABLED -> {
                    Log.d(tag, "Do not disturb mode enabled")
                }
            }
        }
    }

    private fun stopObservingCameraState(cameraInfo: CameraInfo) {
        cameraInfo.cameraState.removeObservers(fragment.viewLifecycleOwner)
    }

    /**
     * Does not actually suspend: it registers a listener and returns at once, and the provider is
     * delivered later on the main thread to onCameraProviderFuture.
     */
    @SuppressLint("RestrictedApi")
    private suspend fun awaitCameraProvider() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener({
            onCameraProviderFuture(cameraProviderFuture)
        }, ContextCompat.getMainExecutor(context))
    }

    private fun onCameraProviderFuture(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        // The listener fires only after the future completes, so get does not block here, but it
        // rethrows if provider initialization failed.
        cameraProvider = cameraProviderFuture.get()
        // A screen left before the camera came up (PickPhotoActivity replaces its start screen) binds nothing.
        if (fragment.view != null) bindCameraUseCases()
    }

    private fun loadStoragePath() {
        fragment.lifecycleScope.launch {
            val latestPath = photoStorage.findLatestPath()
        }
    }

    /**
     * Only read by bindCameraUseCases, so it must be called before the first bind, or be followed
     * by a rebind.
     */
    fun useFrontCamera() {
        lensFacing = CameraSelector.LENS_FACING_FRONT
    }

    private fun onPreviewPosted() {
        // Throws if the view has no display, which the posted call in init is meant to avoid.
        displayId = previewView.display.displayId
        loadStoragePath()
        fragment.lifecycleScope.launch {
            awaitCameraProvider()
        }
    }

    /**
     * Silently does nothing before binding or when executor is null. setUpOnFlash runs right after
     * the request is queued, not after the capture finishes.
     */
    fun takePhoto(onCaptureSuccess: (ImageProxy) -> Unit) {
        if (imageCapture != null) {
            executor?.let { captureExecutor ->
                imageCapture!!.takePicture(
                    captureExecutor,
                    object : ImageCapture.OnImageCapturedCallback() {
                        override fun onCaptureSuccess(image: ImageProxy) {
                            // The callback runs only when the proxy wraps a real image. Any
                            // throwable from it is turned into a toast, not a crash.
                            image.image?.let {
                                rotationDegrees = image.imageInfo.rotationDegrees
                                try {
                                    onCaptureSuccess.invoke(image)
                                } catch (throwable: Throwable) {
                                    showInitError()

                                }
                            }

                            // The base implementation closes the ImageProxy, so onCaptureSuccess
                            // must finish with the image before it returns.
                            super.onCaptureSuccess(image)
                        }

                        override fun onError(exception: ImageCaptureException) {
                            Log.e(tag, "Photo capture failed", exception)
                            showInitError()
                        }

                    })
            }
            setUpOnFlash.invoke()
        }

    }

    /**
     * Throws if the fragment has no activity, or, outside the try, if the provider has not arrived
     * yet.
     */
    fun bindCameraUseCases() {
        val activity = fragment.requireActivity()

        val windowSize = WindowSizeProvider.getWindowSize(activity)
        val screenAspectRatio = computeAspectRatio(
            width = windowSize.first,
            height = windowSize.second
        )

        Log.d(tag, "Preview aspect ratio: $screenAspectRatio")

        // The display's current rotation is given to every use case so preview and output share
        // one orientation.
        val rotation = previewView.display.rotation
        val provider = cameraProvider ?: throw IllegalStateException("Camera initialization failed.")
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

        preview = Preview.Builder()
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .build()

        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .build()

        imageAnalysis = ImageAnalysis.Builder()
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .build()
            .also { analysis ->
                executor?.let {
                    // Frames are analyzed on the same thread as capture callbacks.
                    analysis.setAnalyzer(it, LuminosityAnalyzer(::reportLuminosity))
                }
            }

        // Unbinding first lets a repeat call, such as after useFrontCamera, replace the previous
        // use cases; the old camera's state observer is removed too so observers do not pile up.
        provider.unbindAll()
        camera?.cameraInfo?.let(::stopObservingCameraState)
        try {
            // Bound to the fragment's own lifecycle, so the camera starts and stops with the
            // fragment rather than with its view.
            camera = provider.bindToLifecycle(
                fragment, cameraSelector, preview, imageCapture, imageAnalysis
            )
            // The preview starts in FIT_CENTER from init and switches to FILL_CENTER only once
            // binding succeeds.
            previewView.scaleType = PreviewView.ScaleType.FILL_CENTER
            preview?.setSurfaceProvider(previewView.surfaceProvider)
            observeCameraState(camera?.cameraInfo!!)
        } catch (exc: Exception) {
            Log.e(tag, "Use case binding failed", exc)
        }
    }

    /**
     * Stops the thread shared by capture and analysis; the field is not cleared.
     */
    fun shutdownExecutor() {
        executor?.shutdown()
    }

    /**
     * Our custom image analysis class.
     *
     * <p>All we need to do is override the function `analyze` with our desired operations. Here,
     * we compute the average luminosity of the image by looking at the Y plane of the YUV frame.
     */
    class LuminosityAnalyzer(listener: ((Double) -> Unit)? = null) :
        ImageAnalysis.Analyzer {
        /**
         * Stays -1 until the first frame. It is computed as timestamps held divided by the
         * newest-minus-oldest span: seven timestamps over 200 ms give 7 / 200 * 1000 = 35. With a
         * single timestamp the span is 0 and the value becomes positive infinity.
         */
        var framesPerSecond = -1.0
            private set
        private var lastTimestamp: Long = 0

        /*
         * This helper extension function is used to extract a byte array from an
         * image plane buffer
         */
        private fun ByteBuffer.toByteArray(): ByteArray {
            // Reading from position zero makes the copy independent of where the buffer was last
            // read.
            rewind()    // Rewind the buffer to zero
            val data = ByteArray(remaining())
            get(data)   // Copy the buffer into a byte array
            return data // Return the byte array
        }

        private val windowSize = 8

        /**
         * The argument is only an initial capacity; the size limit is enforced in analyze.
         */
        private val timestamps = ArrayDeque<Long>(windowSize - 3)

        private val listeners = ArrayList<(Double) -> Unit>().apply {
            listener?.let { add(it) }
        }

        override fun analyze(image: ImageProxy) {
            // Without listeners the frame is still closed, since ImageAnalysis delivers no new
            // frame until the current one is closed.
            if (listeners.isEmpty()) {
                image.close()
                return
            }

            val currentTimestamp = System.currentTimeMillis()

            // push inserts at the head, so the first element is the newest timestamp and the last
            // is the oldest.
            timestamps.push(currentTimestamp)

            // Keeps at most windowSize - 1 = 7 timestamps.
            while (timestamps.size >= windowSize) {
                timestamps.removeLast()
            }

            val timestampFirst = timestamps.peekFirst() ?: currentTimestamp
            val timestampLast = timestamps.peekLast() ?: currentTimestamp

            framesPerSecond = 1.0 / ((timestampFirst - timestampLast).toDouble() /
                    timestamps.size.coerceAtLeast(1)) * 1000.0

            lastTimestamp = timestamps.first

            // Since format in ImageAnalysis is YUV, image.planes[0]
            // contains the Y (luminance) plane
            val buffer = image.planes[0].buffer
            // Extract image data from callback object
            val data = buffer.toByteArray()

            // Convert the data into an array of pixel values ranging 0-255
            val pixels = data.map { it.toInt() and 0xFF }

            // Compute average luminance for the image
            val luminosity = pixels.average()
            // Call all listeners with new value
            listeners.forEach { it(luminosity) }

            // The Y bytes are masked to 0..255 and averaged before listeners are called; closing
            // here releases the frame for the next analyze call.
            image.close()
        }
    }
}
