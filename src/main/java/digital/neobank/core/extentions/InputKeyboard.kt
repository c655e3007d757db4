package digital.neobank.core.extentions

import android.content.Context
import android.widget.EditText

/** Persian and Arabic-Indic digits typed into the field are rewritten as 0-9 while typing. */
fun EditText.setupInputKeyboard(context: Context) {
    addTextChangeListener { _ ->
        val typed = text.toString()
        val english = typed.toEnglishDigits()
        if (english != typed) {
            setText(english)
            setSelection(english.length)
        }
    }
}
