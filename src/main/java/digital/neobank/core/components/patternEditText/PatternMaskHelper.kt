package digital.neobank.core.components.patternEditText

import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import digital.neobank.R
import digital.neobank.platform.custom_views.TextChangeListener

/**
 * Formats a PatternedEditText by its pattern: each specialChar of the pattern is a slot for one
 * typed character and the other pattern characters are put in between, so "#### ####" shows
 * 12345 as "1234 5". Typing past the last slot is dropped. Without a pattern the text stays as typed.
 */
class PatternMaskHelper(private val editText: PatternedEditText) : TextWatcher {
    private var maskPattern: String? = null
    private var formatting = false

    var specialChar: String? = "#"

    /** The typed characters without the pattern's own characters. */
    var rawText: String = ""
        private set

    var textChangeListener: TextChangeListener? = null

    val pattern: String?
        get() = maskPattern

    fun initialize(attrs: AttributeSet?) {
        val values = editText.context.obtainStyledAttributes(attrs, R.styleable.PatternedEditText)
        values.getString(R.styleable.PatternedEditText_specialChar)?.let { specialChar = it }
        maskPattern = values.getString(R.styleable.PatternedEditText_pattern)
        values.recycle()
        editText.addTextChangedListener(this)
    }

    fun setPattern(pattern: String?) {
        maskPattern = pattern
        editText.setText(rawText)
    }

    fun reset() {
        rawText = ""
    }

    fun saveState(superState: Parcelable?): Parcelable = PetSavedState(superState, rawText)

    fun restoreState(state: Parcelable) {
        rawText = (state as PetSavedState).realText ?: ""
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val mask = maskPattern
        val slot = specialChar?.firstOrNull() ?: '#'
        val raw = if (mask == null) s.toString()
        else s.filter { it !in mask || it == slot }.take(mask.count { it == slot }).toString()
        if (mask != null) {
            val shown = StringBuilder()
            var next = 0
            for (c in mask) {
                if (next == raw.length) break
                shown.append(if (c == slot) raw[next++] else c)
            }
            if (shown.toString() != s.toString()) {
                formatting = true
                s.replace(0, s.length, shown)
                formatting = false
                editText.setSelection(s.length)
            }
        }
        rawText = raw
        textChangeListener?.onTextChanged(raw)
    }
}
