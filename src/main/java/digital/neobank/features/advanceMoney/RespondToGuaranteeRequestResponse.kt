/*
 * Carries the guarantee request status given after responding to a guarantee request; it defaults
 * to null.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class RespondToGuaranteeRequestResponse(
    val guaranteeRequestStatus: RequestStatus? = null
)
