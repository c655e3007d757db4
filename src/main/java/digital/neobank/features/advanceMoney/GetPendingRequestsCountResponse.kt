/*
 * Holds the pending guarantee request count, which is zero when not supplied.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class GetPendingRequestsCountResponse(
    val pendingGuaranteeRequestsCount: Int = 0
)
