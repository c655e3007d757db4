/*
 * Request to sign a mandate, with an optional signed loan digest and request ID.
 */
package digital.neobank.features.directDebit

import androidx.annotation.Keep

@Keep
data class SignMandateRequest(
    val signRequestId: String? = null,
    val signedDigest: String? = null,
    val loanSignedDigest: String? = null,
    val loanSignRequestId: String? = null,
)
