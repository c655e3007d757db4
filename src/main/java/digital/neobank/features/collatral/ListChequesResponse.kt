/*
 * One page of cheque requests plus total element and page counts.
 */
package digital.neobank.features.collatral

import androidx.annotation.Keep

@Keep
data class ListChequesResponse(
    val items: List<ChequeRequest>? = listOf(),
    val totalElements: Int? = 0,
    val totalPages: Int? = 0
)
