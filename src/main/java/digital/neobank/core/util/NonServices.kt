/*
 * Holds a list of service items as one kind of section.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class NonServices(
    val items: List<ServiceItem>
) : Section()
