/*
 * Data holder for the terms, amount limit and paging totals that go with a standing order list,
 * with no logic of its own.
 */
package digital.neobank.features.standingOrder

import androidx.annotation.Keep

/**
 * Its fields are those of StandingOrderListResponse without items and rulesUrl, and all of them
 * default to null.
 */
@Keep
data class StandingOrderListMetadata(
    val showTerms: Boolean? = null,
    val termsDescriptions: List<String>? = null,
    val standingOrderMaximumAllowedAmount: Long? = null,
    val standingOrderMaximumAllowedAmountErrorMessage: String? = null,
    val termsPoints: List<String>? = null,
    val totalElements: Int? = null,
    val totalPages: Int? = null,
    val websiteUrl: String? = null
)
