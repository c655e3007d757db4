/*
 * Holds one moment as Gregorian and Persian date parts plus a raw timestamp string; every field is
 * nullable and defaults to null, and @Keep shields the class from code shrinking.
 */
package digital.neobank.features.standingOrder

import androidx.annotation.Keep

@Keep
data class StandingOrderTimestamp(
    val gregorianDayOfMonth: Int? = null,
    val persianDateWithDayOfWeek: String? = null,
    val gregorianMonth: Int? = null,
    val gregorianYear: Int? = null,
    val isLeapYear: Boolean? = null,
    val persianDate: String? = null,
    val persianDateTime: String? = null,
    val persianDayOfMonth: Int? = null,
    val persianMonth: Int? = null,
    val persianYear: Int? = null,
    val timestamp: String? = null
)
