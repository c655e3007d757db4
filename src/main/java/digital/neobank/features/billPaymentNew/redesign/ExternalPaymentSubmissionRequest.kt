/*
 * Carries the fields for submitting an external bill payment; each defaults to null, so callers
 * set only what they have.
 */
package digital.neobank.features.billPaymentNew.redesign

import androidx.annotation.Keep

@Keep
data class ExternalPaymentSubmissionRequest(
    val accountId: String? = null,
    val billId: String? = null,
    val billIdentifier: String? = null,
    val paymentId: String? = null,
    val settlementMode: String? = null,
)
