package digital.neobank.core.extentions

import com.google.android.material.textfield.TextInputLayout

/** Clears the layout's error (the add-bill screen shows its rule's message as helper text instead). */
fun TextInputLayout.resetErrorState() {
    error = null
    isErrorEnabled = false
}

/** Shows [text] as the layout's helper text in the error stroke when [enabled], else hides it. */
fun TextInputLayout.setHelpersEnabled(enabled: Boolean, text: String?) {
    isHelperTextEnabled = enabled
    helperText = if (enabled) text else null
    updateBoxStrokeColor(enabled)
}

/** A phone number as the contact picker gives it, as digits only: "+98 912-123 4567" becomes "989121234567". */
fun String.normalizePhone(): String = toEnglishDigits().filter { it in '0'..'9' }
