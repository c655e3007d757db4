/*
 * Carries the contract URL, title and text, plus the digest, hash algorithm and sign request id
 * used for signing; all fields may be null.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import androidx.annotation.Keep

@Keep
data class GetFoundCollateralContractResponse(
    var contractUrl: String? = null,
    var digestContent: String? = null,
    var signHashAlgorithm: String? = null,
    var signRequestId: String? = null,
    var title: String? = null,
    var text: String? = null,
)
