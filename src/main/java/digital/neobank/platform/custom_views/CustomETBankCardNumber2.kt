/*
 * An AppCompatEditText for card numbers that keeps its text as groups of four digits split by '-',
 * up to 16 digits in 19 characters. Each constructor runs setupCardInput, which sets single-line
 * phone input and the length cap. It also adds a touch listener that clears the field when the
 * left drawable is tapped, and an inline TextWatcher that rebuilds any text not already in that
 * layout. getTrimTextCardBank returns the digits without dashes.
 */
package digital.neobank.platform.custom_views

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MenuItem
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import digital.neobank.core.extentions.toEnglishDigits as cleanText

class CustomETBankCardNumber2 : AppCompatEditText, MenuItem.OnMenuItemClickListener {
    constructor(ctx: Context) : super(ctx) {
        setupCardInput()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
                setupCardInput()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
                setupCardInput()
    }

    private fun setupCardInput() {
        setMaxLines(1)
        this.inputType = InputType.TYPE_CLASS_PHONE
        // 19 is 16 digits plus three '-' separators, the same as the watcher's maxLength.
        filters = arrayOf(InputFilter.LengthFilter(19))

        val scale = resources.displayMetrics.density

        // tapping near the left drawable clears the field
        this.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP && compoundDrawables[0] != null) {
                // The hit area runs from the left edge to paddingLeft plus twice the drawable's
                // width. Returning false lets normal touch handling, such as focus and cursor
                // placement, go on after a clear.
                val drawableX = paddingLeft + compoundDrawables[0].bounds.width()
                if (event.x <= drawableX + compoundDrawables[0].bounds.width()) {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    setText("")
                }
            }
            false
        }
        setCompoundDrawables(null, null, null, null)
        addTextChangedListener(object : TextWatcher {
            private val maxLength = 19
            private val maxDigits = 16
            // groupSize counts four digits plus a separator. Formatting uses groupLastIndex and
            // the check uses groupSize, and both put '-' at positions 4, 9 and 14.
            private val groupSize = 5
            private val separator = '-'
            private val groupLastIndex = groupSize - 1

            override fun afterTextChanged(s: Editable) {
                // Ensure no start drawable is added after text changes
                this@CustomETBankCardNumber2.setCompoundDrawables(null, null, null, null)

                // Rebuilt text always passes this check, so the nested afterTextChanged fired by
                // replace stops here.
                if (!isGroupedFormat(s, maxLength, groupSize, separator)) {
                    s.replace(0, s.length, formatWithGroups(extractDigits(s, maxDigits), groupLastIndex, separator))
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            private fun formatWithGroups(digits: CharArray, groupLastIndex: Int, separator: Char): String {
                val stringBuilder = StringBuilder()
                var index = 0
                for (digit in digits) {
                    if (digit != 0.toChar()) {
                        stringBuilder.append(digit)
                        if (index > 0 && index < digits.size - 1) {
                            // The separator goes after the 4th, 8th and 12th digit, never after
                            // the 16th. So 1234567890 becomes 1234-5678-90, and 12345678 becomes
                            // 1234-5678- with a trailing dash.
                            if ((index + 1) % groupLastIndex == 0) stringBuilder.append(separator)
                        }
                    }
                    index++
                }
                return stringBuilder.toString()
            }

            private fun extractDigits(s: Editable, digitLimit: Int): CharArray {
                var index = 0
                var digitIndex = 0
                val digits = CharArray(digitLimit)
                // Only the first 16 digits are kept; unused slots stay as the zero char that
                // formatWithGroups skips.
                while (index < s.length && digitIndex < digits.size) {
                    val tmp = s[index]
                    if (tmp.isDigit()) {
                        digits[digitIndex] = tmp
                        digitIndex++
                    }
                    index++
                }
                return digits
            }

            private fun isGroupedFormat(s: Editable, maxLength: Int, groupSize: Int, separator: Char): Boolean {
                var isValid = s.length <= maxLength
                for (i in 0 until s.length) {
                    // Empty text passes; a non-digit outside positions 4, 9 and 14, or anything
                    // but '-' at them, fails.
                    isValid = isValid and if (i > 0 && (i + 1) % groupSize == 0) {
                        separator == s[i]
                    } else {
                        s[i].isDigit()
                    }
                }
                return isValid
            }
        })
    }


    fun getPlainText(): String {
        return this.text?.trim().toString()
    }

    fun getTrimTextCardBank(): String {
        // For example, '1234-5678-9012-3456' gives '1234567890123456'; the digits go through
        // cleanText before the dashes are removed.
        return getPlainText().cleanText().replace("-", "")
    }


    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Menu item clicks are routed to the same handling as the field's own context menu.
        return onTextContextMenuItem(item!!.itemId)
    }
}

/** The card number's digits (getTrimTextCardBank), read as a property by the card-to-card form. */
val CustomETBankCardNumber2.trimTextCardBank: String
    get() = getTrimTextCardBank()
