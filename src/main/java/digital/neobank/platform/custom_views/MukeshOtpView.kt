/*
 * An EditText that accepts numeric input, cut to itemCount characters by a length filter. After
 * each edit it calls the listener with the full text whenever that text is exactly itemCount long.
 * Changing itemCount replaces the filters with a new length filter.
 */
package digital.neobank.platform.custom_views

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged

/** A one-time-code field of [itemCount] digits that reports the code once all digits are typed. */
class MukeshOtpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    var itemCount = 6
        set(value) {
            field = value
            // This replaces every filter on the field, not just the length one.
            filters = arrayOf(InputFilter.LengthFilter(value))
        }

    private var completionListener: ((MukeshOtpView, String) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(itemCount))
        // Runs after every edit, so deleting a digit and typing it again reports the code again. A
        // paste longer than itemCount is first cut by the filter.
        doAfterTextChanged { text ->
            if (text != null && text.length == itemCount) completionListener?.invoke(this, text.toString())
        }
    }

    fun setOtpCompletionListener(listener: (MukeshOtpView, String) -> Unit) {
        completionListener = listener
    }
}
