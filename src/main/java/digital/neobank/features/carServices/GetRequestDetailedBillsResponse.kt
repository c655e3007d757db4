/*
 * Splits a request's bills into paid and unpaid lists plus a flag, and any field may be null.
 */
package digital.neobank.features.carServices

import androidx.annotation.Keep

@Keep
data class GetRequestDetailedBillsResponse(
    val notAllowedToPayAnyUnpaidBill : Boolean? = null,
    val paidBills : List<CarServiceRequestBillResponse>? = null,
    val unpaidBills : List<CarServiceRequestBillResponse>? = null,
)
