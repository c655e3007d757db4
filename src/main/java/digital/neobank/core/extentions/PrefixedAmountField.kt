package digital.neobank.core.extentions

import android.widget.EditText

/**
 * The amount a field shows with [setPrefixedAmount] ("مبلغ: 1,000,000"): its digits, in either script, without the
 * prefix and the separators; 0 for a field that shows none.
 */
fun EditText.parseAmount(): Double =
    getNormalizedText().toEnglishDigits().filter { it.isDigit() || it == '.' }.toDoubleOrNull() ?: 0.0
