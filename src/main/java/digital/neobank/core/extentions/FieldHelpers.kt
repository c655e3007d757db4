package digital.neobank.core.extentions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.SpannedString
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import digital.neobank.R
import java.text.DecimalFormat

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

fun Int.toColorStateList(): ColorStateList = ColorStateList.valueOf(this)

/** [mainText] as HTML with each [highlightText] in it coloured [color]. */
fun buildHighlightedHtml(mainText: String, highlightText: String, color: String): String =
    mainText.replace(highlightText, "<font color='$color'>$highlightText</font>")

/** True when the character filter of setFilterWithMaxLength accepts the whole text. */
fun String.isValidInput(): Boolean = filterCharacterTypes(this, 0, length, SpannedString(""), 0, 0) == null

/** An amount with a comma between each three digits, e.g. 1234567 gives "1,234,567". */
fun Long.formatAmount(): String = DecimalFormat("###,###,###,###,###,###").format(this)

fun Double.formatAmount(): String = formatDoubleAmountText()

/**
 * `isSelected` mirrors `isEnabled` so drawables keyed on the selected state follow the enabled
 * state.
 */
infix fun View.setEnabledSelected(enabled: Boolean) {
    this.isEnabled = enabled
    this.isSelected = enabled
}

infix fun Button.setEnabledSelected(enabled: Boolean) {
    this.isEnabled = enabled
    this.isSelected = enabled
}

fun EditText.showSoftKeyboard(ctx: Context) {
    if (requestFocus()) {
        val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        // The cursor is placed after the last character.
        setSelection(text.length)
    }
}

/** A pin box: a circle outlined in the default stroke colour, with its digit centred. */
fun TextView.createCirclePin(context: Context) {
    background = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setStroke(2, ContextCompat.getColor(context, R.color.defaultStroke))
    }
    gravity = Gravity.CENTER
}

/**
 * The Sheba number field: digits only, shown in groups of four; the spaces are typing aid only
 * (PrefixSuffixEditText.value drops them).
 */
fun EditText.setupInputFormatter(context: Context) {
    inputType = android.text.InputType.TYPE_CLASS_NUMBER
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val grouped = s.toString().replace(" ", "").chunked(4).joinToString(" ")
            if (grouped != s.toString()) {
                setText(grouped)
                setSelection(grouped.length)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

/** Hands the field's whole text to [callback] after each change (the radio pickers' search). */
fun EditText.setSearchWatcher(callback: (Any) -> Unit) = addTextChangeListener { callback(it) }

/** The picker's search icon: while a search is typed it shows a close icon that clears it. */
fun app.ui.binding.InputScreenBinding.bindSearchIcon(icon: View) = icon.setOnClickListener { etMessage.setText("") }
