package digital.neobank.core.extentions

import android.app.Activity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import digital.neobank.R

/** The amount typed in a field, without its group separators; 0 when none is typed. */
fun EditText.amountValue(): Double = getNormalizedText().replace(",", "").toEnglishDigits().toDoubleOrNull() ?: 0.0

/** Sets the field's text (the form clears the amount this way when it opens). */
fun EditText.setTextSafe(value: String) = setText(value)

/** Digits typed in Persian are kept as Latin ones (an IBAN is sent in Latin digits). */
fun EditText.setLatinInput() = setupInputKeyboard(context)

/** A search field: the keyboard's action is search. */
fun EditText.setupSearch() {
    imeOptions = EditorInfo.IME_ACTION_SEARCH
    setSingleLine()
}

/** A description (terms of a transfer) in the optional dialog, closed by its one button. */
fun Activity.showDescriptionDialog(description: String) {
    showOptionalDialog(getString(R.string.str_description), description, R.drawable.ic_info_, getString(R.string.str_got_it),
        "", R.color.colorPrimary1, { it.dismiss() }, { it.dismiss() })
}
