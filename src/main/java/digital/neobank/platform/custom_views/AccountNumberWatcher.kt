/*
 * Reformats an editable account number in place into groups of 4, 2, 3 and up to 9 digits split by
 * '/'. afterTextChanged checks the layout with isFormatted. Only when that check fails does it
 * rebuild the text from extractDigits through formatWithSeparators. The rebuilt text passes the
 * check, so the nested callback that replace fires stops there.
 */
package digital.neobank.platform.custom_views

import android.text.Editable
import android.text.TextWatcher

class AccountNumberWatcher : TextWatcher {
    private val maxLength = 21
    private val digitLimit = 18
    private val separator = '/'

    override fun afterTextChanged(s: Editable?) {
        if (s != null && !isFormatted(s, maxLength, separator)) {
            s.replace(0, s.length, formatWithSeparators(extractDigits(s, digitLimit), separator))
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        /*
            NO need to implement.
         */
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    private fun formatWithSeparators(digits: CharArray, separator: Char): String {
        val stringBuilder = StringBuilder()
        var index = 0
        for (digit in digits) {
            // Zero chars are the unused tail slots of the array from extractDigits, so they add
            // nothing.
            if (digit != 0.toChar()) {
                stringBuilder.append(digit)
                if (index > 0 && index < digits.size - 1)
                    when (index) {
                        // A separator follows the 4th, 6th and 9th digit, so 12345678 becomes
                        // 1234/56/78, and exactly four digits give 1234/ with a trailing
                        // separator.
                        3, 5, 8 -> stringBuilder.append(separator)
                    }
            }
            index++
        }
        return stringBuilder.toString()
    }

    private fun extractDigits(s: Editable, digitLimit: Int): CharArray {
        var index = 0
        var digitIndex = 0

        val digits = CharArray(digitLimit)

        // Digits past the 18th are dropped, and isDigit also accepts non-ASCII decimal digits.
        while (index < s.length && digitIndex < digits.size) {
            val tmp = s[index]
            if (tmp.isDigit()) {
                digits[digitIndex] = tmp
                digitIndex++
            }
            index++
        }
        return digits
    }

    private fun isFormatted(s: Editable?, maxLength: Int, separator: Char): Boolean {
        var isValid = (s != null)
        if (s != null) {
            isValid = s.length <= maxLength
            for (i in 0 until s.length) {
                // Empty text counts as formatted; any character at positions 4, 7 or 11 other than
                // the separator fails the check.
                isValid = isValid and when (i) {
                    4, 7, 11 -> separator == s[i]
                    else -> {
                        s[i].isDigit()
                    }
                }
            }
        }
        return isValid
    }

}
