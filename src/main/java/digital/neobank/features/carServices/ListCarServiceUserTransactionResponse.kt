/*
 * Holds one page of user transactions with total element and page counts, all nullable.
 */
package digital.neobank.features.carServices

import androidx.annotation.Keep

@Keep
data class ListCarServiceUserTransactionResponse(
    val items: List<ListCarServiceUserTransactionResponseItem>? = null,
    val totalElements: Long? = null,
    val totalPages: Long? = null
)
