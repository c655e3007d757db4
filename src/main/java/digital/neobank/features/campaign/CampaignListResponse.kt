/*
 * Holds one page of campaign content with optional page and item totals.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class CampaignListResponse(
    val content: ArrayList<Content> = arrayListOf(),
    val totalPages: Int? = null,
    val totalElements: Int? = null,
)
