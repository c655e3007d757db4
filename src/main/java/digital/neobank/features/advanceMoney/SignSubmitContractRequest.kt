/*
 * Carries a nullable signed digest string for submitting a contract.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class SignSubmitContractRequest(
    var signedDigest: String? = null
)
