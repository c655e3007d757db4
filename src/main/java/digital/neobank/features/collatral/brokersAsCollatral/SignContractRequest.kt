/*
 * Request body carrying an optional signed digest, null by default.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import androidx.annotation.Keep

@Keep
data class SignContractRequest(
    var signedDigest: String? = null
)
