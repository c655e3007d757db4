package digital.neobank.core.extentions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

object Base64ImageCodec {

    /**
     * Bounds a large image is scaled down to fit within.
     */
    private const val TARGET_WIDTH  = 640
    private const val TARGET_HEIGHT = 480

    /**
     * Decodes a Base64 string into a Bitmap (null when it is no image), shrinking large images first.
     */
    fun loadBitmap(base64String: String): Bitmap? {
        // Large images are shrunk and re-encoded before decoding, so the returned Bitmap may not
        // match the source dimensions.
        val processed = shrinkBase64Image(base64String)
        val bytes = Base64.decode(processed, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * Reads a file from disk or URL and returns it as a Base64 string.
     *
     * @param source local path or URL
     * @param isUrl  true if [source] is a URL
     * @return Base64 encoded string
     */
    fun readAsBase64(source: String, isUrl: Boolean = false): String {
        // A failure to open the file or URL returns an empty string instead of throwing, so
        // callers must check for "".
        val input: InputStream = try {
            if (isUrl) {
                (URL(source).openConnection() as HttpURLConnection).apply {
                    connectTimeout = 15_000
                    readTimeout = 15_000
                    doInput = true
                }.also { it.connect() }.inputStream
            } else {
                FileInputStream(source)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        val output = ByteArrayOutputStream()
        val buffer = ByteArray(4_096)
        // The stream is copied in 4 KB chunks and closed in the finally block on success and on
        // read failure.
        return try {
            var read = input.read(buffer)
            while (read != -1) {
                output.write(buffer, 0, read)
                read = input.read(buffer)
            }
            val bytes = output.toByteArray()
            // NO_WRAP keeps the output on one line with no line breaks.
            Base64.encodeToString(bytes, Base64.NO_WRAP)
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        } finally {
            input.close()
        }
    }

    /**
     * Checks the dimensions of the Base64 image and, if either side
     * exceeds 400 pixels, scales it down to fit within [TARGET_WIDTH] x [TARGET_HEIGHT],
     * keeping its aspect ratio, and re-encodes.
     */
    private fun shrinkBase64Image(base64: String): String {
        val raw = base64.toByteArray(Charsets.UTF_8)
        val decoded = Base64.decode(raw, Base64.DEFAULT)

        val opts = BitmapFactory.Options()
        val bmp = BitmapFactory.decodeByteArray(decoded, 0, decoded.size, opts)

        // An image with both sides at most 400 pixels is returned as the original string, with no
        // re-encoding.
        if (bmp == null || bmp.height <= 400 && bmp.width <= 400) {
            // already within acceptable bounds
            return base64
        }

        // scale down
        val scale = minOf(TARGET_WIDTH.toFloat() / bmp.width, TARGET_HEIGHT.toFloat() / bmp.height, 1f)
        val scaled = Bitmap.createScaledBitmap(
            bmp,
            maxOf(1, (bmp.width * scale).toInt()),
            maxOf(1, (bmp.height * scale).toInt()),
            false
        )
        val output = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 100 has no effect here.
        scaled.compress(Bitmap.CompressFormat.PNG, 100, output)
        val imageBytes = output.toByteArray()
        System.gc()

        return Base64.encodeToString(imageBytes, Base64.NO_WRAP)
    }
}
