/*
 * An EditText whose formatting is delegated to a PatternMaskHelper that each constructor creates
 * and initializes from the XML attributes. The pattern, rawText and specialChar properties, state
 * saving and text resets all forward to that helper, so they rely on it being set. Cut and paste
 * from the context menu are intercepted: cut notifies the registered TextCallback listeners, and
 * paste is followed by a digits-only rewrite of the field.
 */
package digital.neobank.core.components.patternEditText

import android.content.ClipboardManager
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import digital.neobank.core.components.TextCallback
import digital.neobank.core.extentions.toEnglishDigits
import digital.neobank.platform.custom_views.TextChangeListener

open class PatternedEditText : AppCompatEditText {
    private var patternHelper: PatternMaskHelper? = null
    var listeners = arrayListOf<TextCallback>()

    constructor(context: Context) : super(context) {
        initHelper(null)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        initHelper(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
        super(context, attrs, defStyle) {
        initHelper(attrs)
    }

    private fun initHelper(attrs: AttributeSet?) {
        // Every constructor ends here, so the !! accesses below hold once construction is done.
        patternHelper = PatternMaskHelper(this)
        patternHelper!!.initialize(attrs)
    }

    private fun notifyListeners() {
        for (l in listeners)
            // Each listener receives an empty string rather than the current text.
            l.onTextChanged("")
    }

    /**
     * Replaces the whole field with the digits of the first clip item, after toEnglishDigits, and
     * puts the cursor at the end. For example, "12-34 ab" becomes "1234".
     */
    private fun pasteDigitsOnly() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboard != null) {
            if (clipboard.hasPrimaryClip()) {
                val clipData = clipboard.primaryClip
                if (clipData != null) {
                    if (clipData.itemCount > 0) {
                        val item = clipData.getItemAt(0)
                        if (item.text != null) {
                            val text: CharSequence = item.text.toString().toEnglishDigits()
                            val sb = StringBuilder()
                            for (j in  0 until text.length) {
                                val c: Char = text[j]
                                if (Character.isDigit(c)) {
                                    sb.append(c)
                                }
                            }
                            setText(sb.toString())
                            // Since only digits remain, the trimmed length equals the full length,
                            // so the cursor lands at the end.
                            setSelection(getText()?.trim().toString().length)
                        }
                    }
                }
            }
        }
    }
    fun addListener(listener: TextCallback) {
       try {
           listeners.add(listener)
       }
       catch (ex: NullPointerException)
       {
           ex.printStackTrace()
       }

    }

    var pattern: String?
        get() = patternHelper!!.pattern
        set(value) {
            patternHelper!!.setPattern(value)
        }

    val rawText: String
        get() = patternHelper!!.rawText

    var specialChar: String?
        get() = patternHelper!!.specialChar
        set(value) {
            patternHelper!!.specialChar = value
        }

    /**
     * Expects the state built by onSaveInstanceState. The outer object is unwrapped to give the
     * superclass its own state, then the helper reads its part. Any other Parcelable fails the
     * cast.
     */
    public override fun onRestoreInstanceState(state: Parcelable) {
        super.onRestoreInstanceState((state as View.BaseSavedState).superState)
        patternHelper!!.restoreState(state)
    }

    public override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        // The helper wraps the superclass state, which onRestoreInstanceState later unwraps.
        return patternHelper!!.saveState(superState)
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // The default action runs first, so for paste the system has already inserted the clip
        // before pasteDigitsOnly overwrites the whole field. The value returned is the
        // superclass's.
        var consumed = super.onTextContextMenuItem(id)
        when (id) {
            android.R.id.cut -> {
                notifyListeners()
            }
            android.R.id.paste -> {
                pasteDigitsOnly()
            }
        }
        return consumed
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        // The superclass constructor can call setText before initHelper runs, while patternHelper
        // is still null. After that, each setText, including the one from pasteDigitsOnly, resets
        // the helper first.
        if (patternHelper != null) {
            patternHelper!!.reset()
        }
        super.setText(text, type)
    }

    fun setTextChangeListener(listener: TextChangeListener) {
        patternHelper?.textChangeListener = listener
    }
}
