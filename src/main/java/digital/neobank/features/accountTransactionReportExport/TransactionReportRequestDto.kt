/*
 * Holds the category, date range and paging values for a transaction report query; lastId is the
 * only mutable field.
 */
package digital.neobank.features.accountTransactionReportExport

import androidx.annotation.Keep

@Keep
data class TransactionReportRequestDto(
    val category: String,
    val fromDate: String,
    val toDate: String,
    var lastId: Long,
    val pageSize: Int,
) {

    companion object {
        /**
         * Builds a first-page request with blank filters, lastId 0 and ten items per page.
         */
        fun createDefault(): TransactionReportRequestDto {
            return TransactionReportRequestDto(
                category = "",
                fromDate = "",
                toDate = "",
                lastId = 0,
                pageSize = 10,
            )
        }
    }

}
