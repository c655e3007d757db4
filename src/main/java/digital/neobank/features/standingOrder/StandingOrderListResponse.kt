/*
 * Data holder for a list of standing order items together with the terms, amount limit, paging
 * totals and links that come with it.
 */
package digital.neobank.features.standingOrder

import androidx.annotation.Keep

/**
 * Only items defaults to an empty list, but its type still admits null, so readers may get either
 * null or empty.
 */
@Keep
data class StandingOrderListResponse(
    val items: List<StandingOrderListItem>? = emptyList(),
    val showTerms: Boolean? = null,
    val termsDescriptions: List<String>? = null,
    val standingOrderMaximumAllowedAmount: Long? = null,
    val standingOrderMaximumAllowedAmountErrorMessage: String? = null,
    val termsPoints: List<String>? = null,
    val totalElements: Int? = null,
    val totalPages: Int? = null,
    val websiteUrl: String? = null,
    val rulesUrl: String? = null
)
