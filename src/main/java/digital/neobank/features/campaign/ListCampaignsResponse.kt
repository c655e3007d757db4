/*
 * Holds one page of campaign content together with the total chance, element and page counts;
 * every field is nullable and defaults to null.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class ListCampaignsResponse(val content: List<Content>? = null, val totalChance: Int? = null, val totalElements: Int? = null, val totalPages: Int? = null) {

    /**
     * Null fields print as the text null.
     */
    override fun toString(): String {
        return "ListCampaignsResponse(content=$content, totalChance=$totalChance, totalElements=$totalElements, totalPages=$totalPages)"
    }
}
