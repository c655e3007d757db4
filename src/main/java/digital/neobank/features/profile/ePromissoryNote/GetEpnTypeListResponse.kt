package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep

/**
 * A missing items key parses to null rather than an empty list.
 */
@Keep
data class GetEpnTypeListResponse(
    val items: List<EpnType>? = null,
)
