/*
 * Carries request items plus totalElements and totalPages counts, all nullable and defaulting to
 * null.
 */
package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep

@Keep
data class GetEpnRequestActionsResponse(
    val items: List<EpnRequestItem>? = null,
    val totalElements: Long? = null,
    val totalPages: Long? = null
)
