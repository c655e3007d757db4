/*
 * Pairs a payment identifier with a validityTTL string, both nullable.
 */
package digital.neobank.features.billPayment

import androidx.annotation.Keep

@Keep
data class ExternalPaymentSubmissionResponse(
        val paymentId: String? = null,
        val validityTTL: String? = null,
)
