/*
 * Wraps one optional request type; the no-argument constructor leaves it null.
 */
package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep

@Keep
data class ShahkarRequesetTypeDto(
    val requestType: RequestType? = null
)
