package generator

import persiandate.PersianDateCore
import java.util.Locale

/**
 * Stamps a notification with the moment it arrives, in the form the notification lists read back
 * (date and time split by one space): the Persian date and the time of day, e.g. "1403/05/21 14:07".
 */
class IdGenerator {

    fun generate(): String {
        val now = PersianDateCore()
        return String.format(Locale.US, "%04d/%02d/%02d %02d:%02d", now.year, now.month, now.day, now.hour, now.minute)
    }
}
