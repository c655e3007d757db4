package digital.neobank.core.extentions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** An amount field that groups its digits in thousands as they are typed (1234567 shows as 1,234,567). */
fun EditText.formatSeparatorsMoneyFormat() {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val digits = s.toString().toEnglishDigits().filter { it.isDigit() }
            val grouped = digits.toLongOrNull()?.formatAmount() ?: ""
            if (grouped != s.toString()) {
                removeTextChangedListener(this)
                setText(grouped)
                setSelection(grouped.length)
                addTextChangedListener(this)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

/** A rate as the loan screens show it: 18.5 as "18.5%", 18.0 as "18%". */
fun Float.toPercentString(): String =
    (if (this % 1f == 0f) toLong().toString() else toString()) + "%"
