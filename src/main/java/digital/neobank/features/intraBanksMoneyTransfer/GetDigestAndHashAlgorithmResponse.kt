/*
 * Response of three nullable strings, each null by default: form digest content, sign hash
 * algorithm and satnaPlusId.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.annotation.Keep

@Keep
data class GetDigestAndHashAlgorithmResponse(
    val requestFormDigestContent: String? = null,
    val satnaPlusId: String? = null,
    val signHashAlgorithm: String? = null
)
