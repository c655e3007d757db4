/*
 * Wraps one page of point transactions with its paging metadata: the page number, the sizes, the
 * totals, the first, last and empty flags, and the Pageable and Sort details.
 */
package digital.neobank.features.points

import androidx.annotation.Keep

@Keep
data class PointTransactionsResultDto(
    val content: List<PointTransactionDto>,
    val empty: Boolean,
    val first: Boolean,
    val last: Boolean,
    val number: Int,
    val numberOfElements: Int,
    val pageable: Pageable,
    val size: Int,
    val sort: Sort,
    val totalElements: Int,
    val totalPages: Int
) {
    companion object {
        /**
         * In this placeholder page every flag is false, so empty reads false even though content
         * is an empty list.
         */
        fun empty() = PointTransactionsResultDto(
            emptyList(),
            false,
            false,
            false,
            0,
            0,
            Pageable.defaultValue(),
            0,
            Sort.createEmpty(),
            0,
            0
        )
    }
}
