/*
 * Reply to signing a mandate, giving its mandate and signing statuses.
 */
package digital.neobank.features.directDebit

import androidx.annotation.Keep

@Keep
data class SignMandateResponse(
    val mandateStatus: MandateStatus? = null,
    val signingStatus: SigningStatus? = null,
)
