/*
 * Holds the computed wages for a transaction report export: balance and amount figures, display
 * messages and wage items, all nullable and defaulting to null.
 */
package digital.neobank.features.accountTransactionReportExport

import androidx.annotation.Keep

@Keep
data class CalculateTransactionReportWagesResponse(
    val accountBalance: Double? = null,
    val balanceEnough: Boolean? = null,
    val hintMessage: String? = null,
    val ipgTopUpLessThanMinimumMessage: String? = null,
    val paymentAmount: Double? = null,
    val requiredAmount: Double? = null,
    val showIpgTopUpLessThanMinimumMessage: Boolean? = null,
    val topUpAmount: Double? = null,
    val wages: List<TransactionReportWageItemResponse>? = null
) {
    companion object {
        /**
         * Returns an instance with every field null, because each constructor parameter defaults
         * to null.
         */
        fun empty(): CalculateTransactionReportWagesResponse {
            return CalculateTransactionReportWagesResponse()
        }
    }
}
