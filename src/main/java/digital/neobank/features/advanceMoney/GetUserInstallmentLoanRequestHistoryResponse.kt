/*
 * Holds one page of installment loan request history: the item list plus nullable totals for
 * elements and pages.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class GetUserInstallmentLoanRequestHistoryResponse(

    val installmentRequestHistoryList: List<InstallmentRequestHistoryItem> = listOf(),
    val totalElements: Long?,
    val totalPages: Int?
) {
    companion object {
        /**
         * Builds an empty result with an empty list and both counts set to zero, instead of null.
         */
        fun createDefault(): GetUserInstallmentLoanRequestHistoryResponse {
            return GetUserInstallmentLoanRequestHistoryResponse(
                installmentRequestHistoryList = listOf(),
                totalElements = 0,
                totalPages = 0
            )
        }
    }
}
