/*
 * Wraps one page of note entries with their totals, and items defaults to an empty list.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

@Keep
data class GetBankinoEpnListResponse(
    val items: List<GetBankinoEpnListItemResponse> = emptyList(),
    val totalElements: Long,
    val totalPages: Long,
)
