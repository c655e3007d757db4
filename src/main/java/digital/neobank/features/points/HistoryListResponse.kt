/*
 * One page of point history, with the list and totals null by default.
 */
package digital.neobank.features.points

import androidx.annotation.Keep

@Keep
data class HistoryListResponse(
    val items: List<HistoryResponse>? = null,
    val totalElements: Int? = null,
    val totalPages: Int? = null,
)
