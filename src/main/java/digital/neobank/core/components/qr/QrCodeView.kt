package digital.neobank.core.components.qr

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

/**
 * Shows a QR code: an image the server rendered ([setImage]) or one drawn here from the code's
 * text ([setCode]); [setExpired] greys it out behind a veil.
 */
class QrCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    private val veil = android.view.View(context).apply {
        setBackgroundColor(Color.argb(0xCC, 0xFF, 0xFF, 0xFF))
        visibility = GONE
    }

    init {
        addView(image, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(veil, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setImage(bitmap: Bitmap) {
        image.setImageBitmap(bitmap)
    }

    fun setCode(code: String) {
        val size = (240 * resources.displayMetrics.density).toInt()
        image.setImageBitmap(BarcodeEncoder().encodeBitmap(code, BarcodeFormat.QR_CODE, size, size))
    }

    fun setExpired(expired: Boolean) {
        veil.visibility = if (expired) VISIBLE else GONE
        image.alpha = if (expired) 0.3f else 1f
    }
}
