/*
 * Wraps an optional list of EpnType entries, left null when none is supplied.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

@Keep
data class GetEpnTypeListResponse(
    val items: List<EpnType>? = null
)
