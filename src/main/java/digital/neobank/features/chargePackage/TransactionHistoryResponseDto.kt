/*
 * Wraps one page of history items with server-side total counts.
 */
package digital.neobank.features.chargePackage

import androidx.annotation.Keep

@Keep
data class TransactionHistoryResponseDto(
    val items: List<TransactionHistoryItem>,
    val totalElements: Int,
    val totalPages: Int
)
