/*
 * Holds one page of paid bills with total element and page counts.
 */
package digital.neobank.features.carServices

import androidx.annotation.Keep

@Keep
data class ListCarServicePaidBillsResponse(
    val items: List<CarServiceRequestBillResponse>? = null,
    val totalElements: Long? = null,
    val totalPages: Long? = null
)
