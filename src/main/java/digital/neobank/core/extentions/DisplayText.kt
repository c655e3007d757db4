package digital.neobank.core.extentions

/** The text with its digits 0-9 shown as Persian digits (۰-۹); other characters stay. */
fun String.toDisplayText(): String = map { if (it in '0'..'9') '\u06F0' + (it - '0') else it }.joinToString("")
