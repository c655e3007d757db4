/*
 * Result of an internal transfer, with every field nullable so that a response may omit any of
 * them.
 */
package digital.neobank.features.mobileBankServices

import androidx.annotation.Keep

@Keep
data class InternalTransactionResultDto(
        val transactionId: Long?,
        val sourceAccountNo: String?,
        val sourceAccountHolderName: String?,
        val destinationAccountNo: String?,
        val destinationAccountHolderName: String?,
        val customTransactionId: String?,
        val sourceDescription: String?,
        val destinationDescription: String?,
        val amount: Double?,
        val reason: String?,
        val transactionActualType: TransactionType?,
        val transactionRequestedType: TransactionType?,
        val destinationBankName: String?,
        val transactionWage: Double?
) {
    companion object {
        /**
         * Builds a placeholder with zero ids and amounts, empty strings, and both transaction
         * types set to INTERNAL, leaving only destinationBankName null.
         */
        fun defaultInstance() = InternalTransactionResultDto(0L, "", "", "", "", "", "", "", 0.0, "", TransactionType.INTERNAL, TransactionType.INTERNAL, null, 0.0)
    }
}
