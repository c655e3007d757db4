/*
 * Holds the service items that make up a top services section.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class TopServices(
    val items: List<ServiceItem>
) : Section()
