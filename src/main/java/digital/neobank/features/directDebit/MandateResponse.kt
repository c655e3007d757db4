/*
 * Carries mandate summaries, element and page totals, and optional info texts; every field is
 * nullable.
 */
package digital.neobank.features.directDebit

import androidx.annotation.Keep

@Keep
data class MandateResponse (
    val infoTitle: String? = null ,
    val infoDescription: String? = null,
    val responseIsEmptyMessage: String? = null,
    val items: List<MandateSummary>? = emptyList(),
    val totalElements: Long? = null,
    val totalPages: Long? = null,
)
