/*
 * EditText that, after the platform handles a paste, replaces its content with only the digits
 * from the clipboard's first item after toEnglishDigits. It then moves the cursor to the end and
 * reports the text to registered TextCallbacks. Cut and copy go to empty hooks.
 */
package digital.neobank.core.components

import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import digital.neobank.core.extentions.toEnglishDigits

class ArrowOtpEditText : AppCompatEditText {
    var listeners: ArrayList<TextCallback> = ArrayList()

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    )

    fun addListener(listener: TextCallback) {
        try {
            listeners.add(listener)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        // Super runs first so the default paste happens, and onPaste then overwrites that result.
        val consumed = super.onTextContextMenuItem(id)
        when (id) {
            android.R.id.cut -> onCut()
            android.R.id.copy -> onCopy()
            android.R.id.paste -> onPaste()
        }
        return consumed
    }

    fun onCut() {
    }

    fun onCopy() {
    }

    fun onPaste() {
        // With no listeners the loop body never runs, so a paste keeps the unfiltered default
        // text. With several listeners, the clipboard is reread and the text reset once per
        // listener, and each one receives the same string.
        for (listener: TextCallback in listeners) {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            if (clipboard != null && clipboard.primaryClip != null) {
                val clipData = clipboard.primaryClip
                // Null clip text gives setText(null), which leaves the field empty.
                val clipText = clipData!!.getItemAt(0).text
                val text = clipText?.toString()
                setText(text?.toEnglishDigits()?.filter {
                    it.isDigit()
                })
                setSelection(this.text?.trim().toString().length)
                listener.onTextChanged(this.text?.trim().toString())
            }
        }
    }
}
