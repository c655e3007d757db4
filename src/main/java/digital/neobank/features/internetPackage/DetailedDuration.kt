/*
 * Holds a duration given by an optional PeriodicDuration name, an integer period and a display
 * title, all nullable.
 */
package digital.neobank.features.internetPackage

import androidx.annotation.Keep

@Keep
data class DetailedDuration(
    val name: PeriodicDuration? = null,
    val period: Int? = null,
    val title: String? = null
) {
    override fun toString(): String {
        return "DetailedDuration(name=$name, period=$period, title=$title)"
    }
}
