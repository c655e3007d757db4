package digital.neobank.core.extentions

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText

// The card number helpers card-to-card's add destination card calls (no file held them); written from its calls.

/** The text's digits only (Persian and Arabic digits read as English ones): "6037-9912" gives "60379912". */
fun String.onlyDigits(): String = toEnglishDigits().filter { it in '0'..'9' }

/** A 16-digit card number whose check digit holds (the Luhn sum every bank card number keeps). */
fun String.isValidCardNumber(): Boolean {
    if (length != 16 || any { it !in '0'..'9' }) return false
    val sum = reversed().mapIndexed { i, c ->
        val d = c - '0'
        if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
    }.sum()
    return sum % 10 == 0
}

/** A card number field: the phone keypad, 16 digits grouped by four with '-' as they are typed (19 characters). */
fun EditText.setupCardNumberInput(context: Context) {
    inputType = InputType.TYPE_CLASS_PHONE
    filters = arrayOf(InputFilter.LengthFilter(19))
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            val grouped = s.toString().onlyDigits().take(16).chunked(4).joinToString("-")
            // Writing the grouped text calls this again, which then finds nothing to change.
            if (grouped != s.toString()) s.replace(0, s.length, grouped)
        }
    })
}
