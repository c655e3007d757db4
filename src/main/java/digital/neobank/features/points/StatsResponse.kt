/*
 * Holds one point statistic, and each field is nullable and defaults to null when absent.
 */
package digital.neobank.features.points

import androidx.annotation.Keep

@Keep
data class StatsResponse(
    val title: String? = null,
    val persianTitle: String? = null,
    val point: Long? = null
)
