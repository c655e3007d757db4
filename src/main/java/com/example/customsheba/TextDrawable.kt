package com.example.customsheba

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import kotlin.properties.Delegates

class TextDrawable(
    var paint: Paint,
    var baselineOffset: Int = 0,
) : Drawable() {

    /**
     * Any text change resizes the bounds to the new measured text, so the next draw fits the
     * string.
     */
    var text: String by Delegates.observable("") { _, _, _ ->
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // The baseline sits baselineOffset pixels below the top of the drawable's bounds.
        canvas.drawText(text, 0F, (baselineOffset + bounds.top).toFloat(), paint)
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(cf: ColorFilter?) {}
    /**
     * Reports translucent because the text does not fill its bounds.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    /**
     * Height is the paint's text size truncated to whole pixels, e.g. 14.7 gives 14.
     */
    override fun getIntrinsicHeight(): Int = paint.textSize.toInt()
    override fun getIntrinsicWidth(): Int = paint.measureText(text).toInt()
}
