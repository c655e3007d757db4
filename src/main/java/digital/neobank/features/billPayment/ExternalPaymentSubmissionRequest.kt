/*
 * Bundles an account, bill and payment identifiers and a settlement mode, all optional, into one
 * submission request.
 */
package digital.neobank.features.billPayment

import androidx.annotation.Keep

@Keep
data class ExternalPaymentSubmissionRequest(
        val accountId: String? = null,
        val billId: String? = null,
        val billIdentifier: String? = null,
        val paymentId: String? = null,
        val settlementMode: String? = null,
)
