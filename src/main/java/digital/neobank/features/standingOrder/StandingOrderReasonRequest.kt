/*
 * Holds an optional reason and save-destination flag, both defaulting to null.
 */
package digital.neobank.features.standingOrder

import androidx.annotation.Keep

@Keep
data class StandingOrderReasonRequest(
    val reason: String? = null,
    val saveDestination: Boolean? = null,
)
