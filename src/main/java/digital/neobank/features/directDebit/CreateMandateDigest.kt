/*
 * Holds what is needed to sign a new mandate: sign request ids and digests for the mandate and a
 * loan contract, the contract links and texts, and the hash algorithm name.
 */
package digital.neobank.features.directDebit

import androidx.annotation.Keep

@Keep
data class CreateMandateDigest(
    val mandateId: String? = null,
    val signRequestId: Long? = null,
    val loanSignRequestId: Long? = null,
    val digest: String? = null,
    val loanDigest: String? = null,
    val mandateContractUrl: String? = null,
    val loanContractUrl: String? = null,
    val contractTitle: String? = null,
    val contractDescription: String? = null,
    val signHashAlgorithm: String? = null
)
