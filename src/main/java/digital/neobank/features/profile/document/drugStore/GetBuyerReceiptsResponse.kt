/*
 * Wraps a nullable list of nullable receipt items with total element and page counts, all null by
 * default.
 */
package digital.neobank.features.profile.document.drugStore

import androidx.annotation.Keep

@Keep
data class GetBuyerReceiptsResponse(
    val items: List<GetBuyerReceiptsResponseItem?>? = null,

    val totalElements: Int? = null,

    val totalPages: Int? = null
)
