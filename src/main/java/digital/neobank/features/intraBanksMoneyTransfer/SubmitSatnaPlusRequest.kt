/*
 * Wraps one optional string, the signed request-form digest, which defaults to null.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.annotation.Keep

@Keep
data class SubmitSatnaPlusRequest(
    val signedRequestFormDigest: String? = null,
)
