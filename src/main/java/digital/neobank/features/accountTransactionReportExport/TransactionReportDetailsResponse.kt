/*
 * Describes a transaction report's status; every field is nullable and defaults to null, so an
 * instance builds even when nothing is supplied.
 */
package digital.neobank.features.accountTransactionReportExport

import androidx.annotation.Keep

@Keep
data class TransactionReportDetailsResponse(
        val createDate: String? = null,
        val id: String? = null,
        val numberOfPages: Long? = null,
        val statusType: String? = null,
) {
    companion object {
        /**
         * Returns an instance with all four fields null.
         */
        fun defaultInstance() = TransactionReportDetailsResponse()
    }
}
