package digital.neobank.core.extentions

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import digital.neobank.R
import digital.neobank.core.util.Either

/**
 * The rules the sign-up, sign-in and password screens check their input by.
 */

/**
 * An Iranian national code: ten digits whose last is the check digit of the first nine (weights
 * 10..2, sum mod 11: a remainder under 2 is the check digit itself, else 11 less it).
 */
fun String.isValidNationalCode(): Boolean {
    val code = toEnglishDigits()
    if (code.length != 10 || code.any { !it.isDigit() }) return false
    val sum = (0 until 9).sumOf { (code[it] - '0') * (10 - it) }
    val remainder = sum % 11
    val check = code[9] - '0'
    return if (remainder < 2) check == remainder else check == 11 - remainder
}

fun String.hasLowerCase(): Boolean = any { it.isLowerCase() }

fun String.hasUpperCase(): Boolean = any { it.isUpperCase() }

fun String.hasDigit(): Boolean = any { it.isDigit() }

fun String.hasSpecialCharacter(): Boolean = any { !it.isLetterOrDigit() && !it.isWhitespace() }

/** The password policy: at least 8 characters with a lowercase and an uppercase letter, a digit and a special character. */
fun String.isValidNewPassword(): Boolean =
    length >= 8 && hasLowerCase() && hasUpperCase() && hasDigit() && hasSpecialCharacter()

/**
 * Checks a mobile number field as it is typed (the rule of [validatePhoneNumber]): the layout shows the rule's message,
 * and [onResult] gets the number and whether it is still wrong (the car owner's details).
 */
fun TextInputEditText.validatePhoneNumber(layout: TextInputLayout, onResult: (String, Boolean) -> Unit) =
    addTextChangeListener {
        val result = validatePhoneNumber()
        layout.error = (result as? Either.Left)?.a?.ifEmpty { null }
        onResult(getNormalizedText(), result.isLeft())
    }

/** Checks a national code field as it is typed ([isValidNationalCode]); [onResult] as [validatePhoneNumber]'s. */
fun TextInputEditText.validateNationalId(layout: TextInputLayout, onResult: (String, Boolean) -> Unit) =
    addTextChangeListener { code ->
        val hasError = !code.isValidNationalCode()
        layout.error = if (hasError && code.length >= 10) context.getString(R.string.str_invalid_national_id) else null
        onResult(code, hasError)
    }
