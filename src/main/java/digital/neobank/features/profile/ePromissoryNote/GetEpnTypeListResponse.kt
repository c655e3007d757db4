/*
 * Wraps a nullable list of EpnType items that defaults to null.
 */
package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep
import digital.neobank.features.profile.newEPromissoryNote.EpnType

@Keep
data class GetEpnTypeListResponse(
    val items: List<EpnType>? = null,
)
