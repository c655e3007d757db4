package utils

/** Phone numbers as the contacts keep them (ContactDto.fromPhoneContact). */
object PhoneNumbers {
    /** The number's digits alone: spaces, dashes, brackets and a leading + dropped. */
    fun clean(number: String): String = number.filter { it.isDigit() }

    /** The number with [prefix] at its start replaced by [replacement]; any other number as it is. */
    fun replacePrefix(number: String, prefix: String, replacement: String): String =
        if (number.startsWith(prefix)) replacement + number.removePrefix(prefix) else number
}
