/*
 * Defines a Section subtype that carries a list of ServiceItem entries.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class TextPlainSection(val items: List<ServiceItem>) : Section()
