/*
 * A Section subtype that carries a list of service items, shaped the same as ConditionalService.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class ContactUsSection(
    val items: List<ServiceItem>
) : Section()
