/*
 * Holds one page of request actions: an optional item list plus total element and page counts.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

@Keep
data class GetEpnRequestActionsResponse(
    val items: List<EpnRequestItem>? = null,
    val totalElements: Long? = null,
    val totalPages: Long? = null
)
