/*
 * A Section subtype holding a mutable list of service items.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class DoubleItemSection(
    val items: MutableList<ServiceItem>
) : Section()
