/*
 * Holds a list of ServiceItem entries as one Section subtype.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class ListItemsSection(val items: List<ServiceItem>) : Section()
