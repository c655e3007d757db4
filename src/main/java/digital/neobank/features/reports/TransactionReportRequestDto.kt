/*
 * Request for one page of transaction reports: a category filter, a date range, a lastId paging
 * cursor and a page size.
 */
package digital.neobank.features.reports

import androidx.annotation.Keep

@Keep
data class TransactionReportRequestDto(
    val category :String,
    val fromDate : String,
    val toDate : String,
    var lastId: Long,
    val pageSize: Int,
){
    /**
     * No filters, lastId 0 and ten rows per page.
     */
    companion object{
        fun createDefault() = TransactionReportRequestDto(
            category = "",
            fromDate = "",
            toDate = "",
            lastId = 0L,
            pageSize = 10,
        )
    }
}
