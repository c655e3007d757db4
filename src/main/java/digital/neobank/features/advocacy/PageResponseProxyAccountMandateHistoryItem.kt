/*
 * One page of ProxyAccountMandateHistoryItem entries with element and page totals; by default it
 * has no items and zero counts.
 */
package digital.neobank.features.advocacy

import androidx.annotation.Keep

@Keep
data class PageResponseProxyAccountMandateHistoryItem(
    val items: List<ProxyAccountMandateHistoryItem> = emptyList(),
    val totalElements: Long = 0,
    val totalPages: Long = 0
)
