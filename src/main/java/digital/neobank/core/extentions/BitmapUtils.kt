package digital.neobank.core.extentions

import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.View
import androidx.camera.core.ImageProxy
import kotlin.math.max

/** Turns a captured camera frame into the part of the picture that the on-screen frame shows. */
object BitmapUtils {

    /** The frame's part of [image], turned upright by [rotation] degrees first. */
    fun toBitmap(image: ImageProxy, frameView: View, previewView: View, rotation: Int): Bitmap =
        cropToFrame(rotateBitmap(image.toBitmap(), rotation), previewView, frameView)

    /** [bitmap] shrunk, keeping its shape, so that its longer side is at most [maxSize]. */
    fun scaleBitmap(bitmap: Bitmap, maxSize: Int): Bitmap {
        val longer = max(bitmap.width, bitmap.height)
        if (longer <= maxSize) return bitmap
        val ratio = maxSize / longer.toFloat()
        return Bitmap.createScaledBitmap(
            bitmap, max(1, (bitmap.width * ratio).toInt()), max(1, (bitmap.height * ratio).toInt()), true
        )
    }

    fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        if (degrees % 360 == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * The preview fills its view (FILL_CENTER): the picture is scaled to cover the view and
     * centred, so the frame's place over the preview maps back through that scale and the cut-off
     * margins.
     */
    fun cropToFrame(bitmap: Bitmap, previewView: View, dividerView: View): Bitmap {
        if (previewView.width == 0 || previewView.height == 0) return bitmap
        val scale = max(
            previewView.width / bitmap.width.toFloat(),
            previewView.height / bitmap.height.toFloat()
        )
        val marginX = (bitmap.width * scale - previewView.width) / 2
        val marginY = (bitmap.height * scale - previewView.height) / 2
        val preview = IntArray(2).also { previewView.getLocationInWindow(it) }
        val frame = IntArray(2).also { dividerView.getLocationInWindow(it) }
        val left = ((frame[0] - preview[0] + marginX) / scale).toInt().coerceIn(0, bitmap.width - 1)
        val top = ((frame[1] - preview[1] + marginY) / scale).toInt().coerceIn(0, bitmap.height - 1)
        val width = (dividerView.width / scale).toInt().coerceIn(1, bitmap.width - left)
        val height = (dividerView.height / scale).toInt().coerceIn(1, bitmap.height - top)
        return Bitmap.createBitmap(bitmap, left, top, width, height)
    }
}
