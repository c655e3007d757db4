package digital.neobank.core.extentions

/** A month or day number as two digits, as dates are sent: "3" gives "03", "12" stays "12". */
fun padTwoDigits(value: String): String = value.padStart(2, '0')
