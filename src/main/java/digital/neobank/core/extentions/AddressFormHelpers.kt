package digital.neobank.core.extentions

import android.widget.EditText
import digital.neobank.core.util.normalizeForSearch

// What the open-account address page's form calls (OpenAccountAddressPageFragment).

/** A field filled from a picker: a tap opens the picker, never the keyboard. */
fun EditText.disableSoftKeyboard() {
    showSoftInputOnFocus = false
}

object StringUtils {
    /** Text as it is compared: Persian digits and letters as the Persian keyboard types them. */
    fun normalize(text: String): String = text.normalizeForSearch()
}

object ValidationUtils {
    /** Whether every character of [text] is one the form's fields take. */
    fun isValidText(text: String): Boolean = text.isValidInput()
}
