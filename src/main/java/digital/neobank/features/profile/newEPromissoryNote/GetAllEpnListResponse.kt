/*
 * Holds one page of EPN history items, where items defaults to an empty list and both totals
 * default to null.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

@Keep
data class GetAllEpnListResponse constructor(
    val items: List<AllEpnHistoryItems> = emptyList(),
    val totalElements: Int?=null,
    val totalPages: Int?=null
)
