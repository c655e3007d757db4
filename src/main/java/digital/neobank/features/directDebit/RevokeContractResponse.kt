/*
 * Reply to revoking a contract, carrying only an optional message.
 */
package digital.neobank.features.directDebit

import androidx.annotation.Keep

@Keep
data class RevokeContractResponse(
    val message: String? = null,
)
