/*
 * Carries one page of credit score report items along with total element and page counts.
 */
package digital.neobank.features.profile.iranianCreditScore

import androidx.annotation.Keep

@Keep
data class ICSReportS(
    val items: List<ItemICSReport>? = null,
    val totalElements: Int? = null,
    val totalPages: Int? = null
)
