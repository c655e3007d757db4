/*
 * Groups bill ids and request ids with one payment method; any field not given stays null.
 */
package digital.neobank.features.carServices

import androidx.annotation.Keep

@Keep
data class MarkCarServiceRequestBillsForPaymentRequest(
    val billIds: List<String>? = null,
    val requestIds: List<String>? = null,
    val paymentMethod: CarServicePaymentMethod? = null
)
