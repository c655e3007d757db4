package digital.neobank.core.components.circle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * PIN entry that draws one circle per digit slot instead of the digits: a slot's circle is filled
 * once its digit is typed. The digits stay the field's text (getNormalizedText, text watchers).
 */
class CirclePinField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    var numberOfFields = 6
        set(value) {
            field = value
            filters = arrayOf(InputFilter.LengthFilter(value))
            minWidth = value * minHeight
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 2 * resources.displayMetrics.density }

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(numberOfFields))
        isCursorVisible = false
        background = null
        minHeight = (40 * resources.displayMetrics.density).toInt()
        // each slot is as wide as the field is high, so a wrap_content field is as wide as its slots while empty
        minWidth = numberOfFields * minHeight
    }

    override fun onDraw(canvas: Canvas) {
        val typed = text?.length ?: 0
        val slot = width.toFloat() / numberOfFields
        val radius = minOf(slot, height.toFloat()) / 4
        paint.color = currentTextColor.takeIf { it != 0 } ?: Color.DKGRAY
        for (i in 0 until numberOfFields) {
            // slots fill from the right: the field is laid out right to left like the app's text
            val cx = if (layoutDirection == LAYOUT_DIRECTION_RTL) width - slot * (i + 0.5f) else slot * (i + 0.5f)
            paint.style = if (i < typed) Paint.Style.FILL else Paint.Style.STROKE
            canvas.drawCircle(cx, height / 2f, radius, paint)
        }
    }
}
