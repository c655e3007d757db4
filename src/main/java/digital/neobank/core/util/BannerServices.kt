/*
 * Holds the service items that make up a banner services section.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class BannerServices(
    val items: List<ServiceItem>
) : Section()
