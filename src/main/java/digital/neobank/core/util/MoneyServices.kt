/*
 * Groups a list of ServiceItem entries into one Section subtype.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class MoneyServices(
    val items: List<ServiceItem>
) : Section()
