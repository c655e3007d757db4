/*
 * Reply to a signing-status query, carrying an optional signing status.
 */
package digital.neobank.features.directDebit

import androidx.annotation.Keep

@Keep
data class SignStatusResponse(
    val signingStatus: SigningStatus? = null,
)
