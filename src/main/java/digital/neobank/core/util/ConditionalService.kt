/*
 * Groups a list of service items as one kind of Section.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class ConditionalService(
    val items: List<ServiceItem>
) : Section()
