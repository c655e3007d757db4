/*
 * Holds a submitted payment's id and its validity TTL, both nullable strings.
 */
package digital.neobank.features.billPaymentNew.redesign

import androidx.annotation.Keep

@Keep
data class ExternalPaymentSubmissionResponse(
    val paymentId: String? = null,
    val validityTTL: String? = null,
)
