/*
 * Decides whether a camera frame holds a face that is near the middle and large enough, and
 * reports true or false to onResult. At most one frame is analyzed every 250 ms; other frames are
 * closed without a result. Each analyzed frame becomes a bitmap that is rotated upright, scaled to
 * 240 pixels wide and converted to RGB_565 for android.media.FaceDetector. The detector and the
 * faces array are kept between frames, and the detector is rebuilt only when the bitmap size
 * changes. A frame that throws produces no result.
 */
package digital.neobank.core.components.cameraComponent

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.PointF
import android.media.FaceDetector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

class ImageAnalyzerCallback(
    private val onResult: (Boolean) -> Unit
) : ImageAnalysis.Analyzer {

    private companion object {
        private const val TAG = "FaceInFrameAnalyzer"

        private const val minFrameIntervalMillis = 250L
        private const val targetWidth = 240
        private const val maxFaces = 3

        /**
         * The position bounds are fractions of bitmap width and height, and the eye-distance bound
         * is a fraction of width.
         */
        private const val minConfidence = 0.35f
        private const val minFaceX = 0.15f
        private const val maxFaceX = 0.85f
        private const val minFaceY = 0.1f
        private const val maxFaceY = 0.85f
        private const val minEyeDistanceRatio = 0.08f
    }

    private var lastAnalysisTime = 0L

    @Suppress("DEPRECATION")
    private var faceDetector: FaceDetector? = null
    private var detectorWidth = 0
    private var detectorHeight = 0

    @Suppress("DEPRECATION")
    private val faces = Array<FaceDetector.Face?>(maxFaces) { null }
    private val midPoint = PointF()


    /**
     * A detector is tied to one bitmap size. A steady camera stream keeps the same scaled size,
     * for example 240x320 from a 480x640 frame, so one detector is reused.
     */
    private fun getFaceDetector(width: Int, height: Int): FaceDetector {
        val currentFaceDetector = faceDetector
        if (currentFaceDetector != null && detectorWidth == width && detectorHeight == height) {
            return currentFaceDetector
        }

        val createdFaceDetector = FaceDetector(width, height, maxFaces)
        faceDetector = createdFaceDetector
        detectorWidth = width
        detectorHeight = height
        return createdFaceDetector
    }

    override fun analyze(image: ImageProxy) {
        try {
            val now = System.currentTimeMillis()
            // Throttled frames return early, but the finally block still closes them, and onResult
            // is not called.
            if (now - lastAnalysisTime < minFrameIntervalMillis) return
            lastAnalysisTime = now

            val hasFaceInFrame = detectFaces(image)
            onResult.invoke(hasFaceInFrame)
        } catch (error: Exception) {
            // A frame that fails to analyze is skipped
        } finally {
            // The frame must be closed on every path, or ImageAnalysis stops delivering frames.
            image.close()
        }
    }

    private fun detectFaces(image: ImageProxy): Boolean {
        // An empty bitmap counts as no face.
        val bitmap = prepareBitmap(image) ?: return false
        return try {
            val detector = getFaceDetector(bitmap.width, bitmap.height)
            val detectedFaces = detector.findFaces(bitmap, faces)
            hasCenteredFace(detectedFaces, bitmap)
        } finally {
            bitmap.recycle()
        }
    }

    /**
     * Returns on the first face that passes all checks. For example, a midpoint of (120,160) in a
     * 240x320 bitmap gives 0.5 and 0.5, and an eye distance of 30 gives 0.125, so it passes. An
     * eye distance of 15 gives 0.0625, which is below 0.08, so it fails.
     */
    private fun hasCenteredFace(
        detectedFaces: Int,
        bitmap: Bitmap
    ): Boolean {
        repeat(detectedFaces) { index ->
            val face = faces[index] ?: return@repeat
            if (face.confidence() < minConfidence) return@repeat

            face.getMidPoint(midPoint)
            val centerX = midPoint.x / bitmap.width
            val centerY = midPoint.y / bitmap.height
            val eyesDistanceRatio = face.eyesDistance() / bitmap.width

            if (centerX !in minFaceX..maxFaceX) return@repeat
            if (centerY !in minFaceY..maxFaceY) return@repeat
            if (eyesDistanceRatio < minEyeDistanceRatio) return@repeat

            return true
        }

        return false
    }

    private fun prepareBitmap(image: ImageProxy): Bitmap? {
        val bitmap = image.toBitmap()
        val rotation = image.imageInfo.rotationDegrees
        val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
        val rotatedBitmap = Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )

        // createBitmap may return the source itself, so the source is recycled only when a new
        // bitmap was made; the same check guards each later step.
        if (rotatedBitmap !== bitmap) {
            bitmap.recycle()
        }

        if (rotatedBitmap.width <= 0 || rotatedBitmap.height <= 0) {
            rotatedBitmap.recycle()
            return null
        }

        // A rotated 480x640 bitmap gives a scale of 0.5 and becomes 240x320; the height is at
        // least 1.
        val scale = targetWidth.toFloat() / rotatedBitmap.width
        val scaledHeight = (rotatedBitmap.height * scale).toInt().coerceAtLeast(1)
        val scaledBitmap = Bitmap.createScaledBitmap(
            rotatedBitmap,
            targetWidth,
            scaledHeight,
            true
        )

        if (scaledBitmap !== rotatedBitmap) {
            rotatedBitmap.recycle()
        }

        // FaceDetector works on RGB_565 bitmaps only.
        val pixelFormatBitmap = scaledBitmap.copy(Bitmap.Config.RGB_565, false)
        if (pixelFormatBitmap !== scaledBitmap) {
            scaledBitmap.recycle()
        }

        return pixelFormatBitmap
    }
}
