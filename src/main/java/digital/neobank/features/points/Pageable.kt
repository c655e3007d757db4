/*
 * Holds paging details: the offset, page number, page size, paging flags and sort.
 */
package digital.neobank.features.points

import androidx.annotation.Keep

@Keep
data class Pageable(
    val offset: Int,
    val pageNumber: Int,
    val pageSize: Int,
    val paged: Boolean,
    val sort: Sort,
    val unpaged: Boolean
) {
    companion object {
        /**
         * Default is offset 0, page 0, ten items, both paged flags false, and an empty sort.
         */
        fun defaultValue() = Pageable(0,0,10,false, Sort.createEmpty(), false)
    }
}
