package digital.neobank.core.extentions

import android.content.res.ColorStateList
import android.text.Editable
import android.text.SpannedString
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import digital.neobank.platform.custom_views.ThrottledClickListener
import java.text.DecimalFormat

/** Shows the view, or removes it from the layout (GONE) when [visible] is false. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisibleOrGone(visible: Boolean) = setVisible(visible)

fun View.setDebouncedClickListener(
    delayTime: Long = 500,
    action: () -> Unit
) {
    // Clicks within `delayTime` ms of the previous one (500 by default) are dropped by the
    // throttled listener.
    this.setOnClickListener(object : ThrottledClickListener(delayTime) {
        override fun onThrottledClick(v: View?) {
            action()
        }
    })
}

fun View.setOnDebouncedClickListener(action: () -> Unit) = setDebouncedClickListener(action = action)

fun View.setOnSafeClick(action: () -> Unit) = setOnDebouncedClickListener(action)

fun View.setOnClickListenerWithDelay(action: () -> Unit) = setDebouncedClickListener(action = action)

/** Tints the field's underline (its background) with the given colour resource. */
fun EditText.setUnderlineColor(@ColorRes color: Int) {
    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
}

/** Replaces Persian (۰-۹) and Arabic-Indic (٠-٩) digits with 0-9; other characters stay. */
fun String.toEnglishDigits(): String {
    val out = StringBuilder(length)
    for (c in this) {
        out.append(
            when (c) {
                in '\u06F0'..'\u06F9' -> '0' + (c - '\u06F0')
                in '\u0660'..'\u0669' -> '0' + (c - '\u0660')
                else -> c
            }
        )
    }
    return out.toString()
}

infix fun EditText.addTextChangeListener(onChange: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // This reports the normalized text after every change, including programmatic setText
            // calls.
            onChange(this@addTextChangeListener.getNormalizedText())
        }
    })
}

/** Calls [onChange] with the field's normalized text after each change (as addTextChangeListener). */
fun EditText.afterTextChanged(onChange: (String) -> Unit) = addTextChangeListener(onChange)

fun Int.toColorStateList(): ColorStateList = ColorStateList.valueOf(this)

/** [mainText] as HTML with each [highlightText] in it coloured [color]. */
fun buildHighlightedHtml(mainText: String, highlightText: String, color: String): String =
    mainText.replace(highlightText, "<font color='$color'>$highlightText</font>")

/** True when the character filter of setFilterWithMaxLength accepts the whole text. */
fun String.isValidInput(): Boolean = filterCharacterTypes(this, 0, length, SpannedString(""), 0, 0) == null

/** An amount with a comma between each three digits, e.g. 1234567 gives "1,234,567". */
fun Long.formatAmount(): String = DecimalFormat("###,###,###,###,###,###").format(this)

fun Double.formatAmount(): String = formatDoubleAmountText()
