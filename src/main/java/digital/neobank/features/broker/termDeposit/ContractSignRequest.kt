/*
 * Wraps one non-null signed digest string for signing a contract.
 */
package digital.neobank.features.broker.termDeposit

import androidx.annotation.Keep

@Keep
data class ContractSignRequest(
    val signedDigest: String
)
