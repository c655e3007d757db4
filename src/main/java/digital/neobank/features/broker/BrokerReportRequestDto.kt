/*
 * Carries the filter and paging values of a broker report request; createDefault sets every text
 * filter to an empty string and asks for page index 1 with a page size of 10.
 */
package digital.neobank.features.broker

import androidx.annotation.Keep

@Keep
data class BrokerReportRequestDto(
    var actionType: String,
    var fundDsCode: String,
    var category: String,
    var fromDate: String,
    var requestStatus: String,
    var toDate: String,
    val pageSize: Int,
    val pageIndex: Int,
) {
    companion object {
        fun createDefault(): BrokerReportRequestDto =
            BrokerReportRequestDto(
                "",
                "",
                "",
                "",
                "",
                "",
                10,
                1
            )
    }
}
