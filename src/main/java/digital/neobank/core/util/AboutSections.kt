/*
 * Wraps a list of ServiceItem values as a Section subtype.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class AboutSections(
    val items: List<ServiceItem>
) : Section() {
    override fun toString(): String {
        return "AboutSections(items=$items)"
    }
}
