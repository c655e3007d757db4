/*
 * Wraps a single optional RequestType, which is null when not given.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

@Keep
data class ShahkarRequesetTypeDto(
    val requestType: RequestType? = null
)
