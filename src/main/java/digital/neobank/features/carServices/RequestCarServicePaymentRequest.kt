/*
 * Pairs car service request ids with a stage string, both null by default.
 */
package digital.neobank.features.carServices

import androidx.annotation.Keep

@Keep
data class RequestCarServicePaymentRequest(
    val carServiceRequestIds: List<String>? = null,
    val stage: String? = null
)
