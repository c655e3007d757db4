/*
 * Response wrapper for a nullable list of guarantee requests.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class ListRequestsForGuaranteeResponse(
    val guaranteeRequestList: List<GuaranteeRequest>? = null
)
