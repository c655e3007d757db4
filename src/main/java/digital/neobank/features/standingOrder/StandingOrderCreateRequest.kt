/*
 * Data holder for a standing order creation request, with no logic of its own.
 */
package digital.neobank.features.standingOrder

import androidx.annotation.Keep

/**
 * Every field defaults to null, so callers may leave any of them unset.
 */
@Keep
data class StandingOrderCreateRequest(
    val amount: Double? = null,
    val customTransactionId: String? = null,
    val destination: String? = null,
    val destinationDescription: String? = null,
    val sourceDescription: String? = null
)
