/*
 * Holds the details of a confirmed transfer, covering amount, both parties' account data, trace
 * code, transaction id and time. Every field is nullable, so any of them may be absent.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.annotation.Keep

@Keep
data class IntraTransferConfirmResponseDto(
    val amount: Double?,
    val destinationAccountHolderName: String?,
    val destinationAccountNo: String?,
    val sourceIban: String?,
    val sourceAccountHolderName: String?,
    val sourceAccountNo: String?,
    val traceCode: String?,
    val transactionId: String?,
    val transactionTime: String?
) {
    companion object {
        /**
         * Builds a placeholder in which amount and traceCode are null while every other field is
         * an empty string rather than null.
         */
        fun createEmpty(): IntraTransferConfirmResponseDto {
            return IntraTransferConfirmResponseDto(
                amount = null,
                destinationAccountHolderName = "",
                destinationAccountNo = "",
                sourceIban = "",
                sourceAccountHolderName = "",
                sourceAccountNo = "",
                traceCode = null,
                transactionId = "",
                transactionTime = ""
            )
        }
    }
}
