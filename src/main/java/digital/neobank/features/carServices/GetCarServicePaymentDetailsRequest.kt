/*
 * Holds a list of car service request ids and a stage; both default to null.
 */
package digital.neobank.features.carServices

import androidx.annotation.Keep

@Keep
data class GetCarServicePaymentDetailsRequest(
    val carServiceRequestIds: List<String>? = null,
    val stage: String? = null
)
