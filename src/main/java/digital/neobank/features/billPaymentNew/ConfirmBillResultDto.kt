/*
 * Holds the result of confirming a bill payment: amount, bill and payment ids, source account,
 * trace code and time. Only pecPaymentRef is non-nullable.
 */
package digital.neobank.features.billPaymentNew

import androidx.annotation.Keep

@Keep
data class ConfirmBillResultDto(
    val amount: Double?,
    val billType: String?,
    val billId: String?,
    val payId: String?,
    val sourceAccountHolderName: String?,
    val sourceAccountNo: String?,
    val description: String?,
    val transactionKey: String?,
    val traceCode: String?,
    val transactionTime: String?,
    val pecPaymentRef: String,
) {
    companion object {
        /**
         * Placeholder with a zero amount and empty strings in place of nulls.
         */
        fun empty() = ConfirmBillResultDto(
            0.0,
            "", "", "",
            "", "", "",
            "", "", "", ""
        )
    }
}
