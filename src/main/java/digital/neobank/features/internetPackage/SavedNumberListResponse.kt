/*
 * One page of saved numbers with paging totals; any field may be null, as in empty().
 */
package digital.neobank.features.internetPackage

import androidx.annotation.Keep

@Keep
data class SavedNumberListResponse(
    val items: List<SavedNumberResponse>?,
    val totalElements: Int?,
    val totalPages: Int?,
) {
    companion object {
        fun empty() = SavedNumberListResponse(null, null, null)
    }
}
