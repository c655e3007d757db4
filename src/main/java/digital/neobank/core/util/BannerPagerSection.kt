/*
 * Holds the service items shown in a banner pager section.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class BannerPagerSection(
    val items: List<ServiceItem>
) : Section()
