package digital.neobank.core.extentions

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
