/*
 * Carries one page of account transactions with the total element and page counts, plus a nullable
 * flag about receipt buttons on credit transactions.
 */
package digital.neobank.features.accountTransactions

import androidx.annotation.Keep

@Keep
data class AccountTransactionsResultDto(
    val items: List<AccountTransactionDto>,
    val showReceiptButtonForCreditTransactions: Boolean?,
    val totalElements: Long,
    val totalPages: Long
) {
    companion object {
        /**
         * Builds a page with no items, zero totals and a null flag.
         */
        fun empty(): AccountTransactionsResultDto {
            return AccountTransactionsResultDto(
                items = listOf(),
                showReceiptButtonForCreditTransactions = null,
                totalElements = 0,
                totalPages = 0
            )
        }
    }
}
