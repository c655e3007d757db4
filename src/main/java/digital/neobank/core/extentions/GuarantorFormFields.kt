package digital.neobank.core.extentions

import android.widget.EditText

/** The length of what the field holds, its digits in Latin script (a national code's length is checked by it). */
val EditText.textLength: Int get() = getNormalizedText().length

/** What the field holds, trimmed, its digits in Latin script. */
val EditText.normalizedText: String get() = getNormalizedText()

/** The length of what a field that takes no pasted text holds (filled by the screen's pickers and dialogs). */
val EditText.disabledPasteTextLength: Int get() = text?.length ?: 0

/** Runs [action] when the keyboard's action key (next, done) ends the field's entry. */
fun EditText.afterTextChanged(action: () -> Unit) = setOnEditorActionListener { _, _, _ -> action(); false }

/** A day or month number in two digits ("5" gives "05"), as dates go to the bank. */
fun String.addLeadingZero(): String = padTwoDigits(this)
