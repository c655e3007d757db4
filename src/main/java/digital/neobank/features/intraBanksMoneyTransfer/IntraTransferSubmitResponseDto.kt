/*
 * Holds the details returned after an intra-bank transfer is submitted: amounts, both parties'
 * accounts, transaction ids and types. Every field is nullable, and the companion builds an empty
 * instance.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.annotation.Keep

/**
 * Keep stops code shrinkers from removing or renaming this class and its members.
 */
@Keep
data class IntraTransferSubmitResponseDto(
    val amount: Double?,
    val customTransactionId: String?,
    val destinationAccountHolderName: String?,
    val destinationAccountNo: String?,
    val destinationBankName: String?,
    val destinationDescription: String?,
    val reason: String?,
    val sourceAccountHolderName: String?,
    val sourceAccountNo: String?,
    val sourceDescription: String?,
    val transactionActualType: String?,
    val transactionId: String?,
    val transactionRequestedType: String?,
    val transactionWage: Double?,
) {
    companion object {
        /**
         * Sets every text field to an empty string but leaves amount and transactionWage null, so
         * callers must still null-check the two numeric fields.
         */
        fun createEmpty(): IntraTransferSubmitResponseDto {
            return IntraTransferSubmitResponseDto(
                amount = null,
                customTransactionId = "",
                destinationAccountHolderName = "",
                destinationAccountNo = "",
                destinationBankName = "",
                destinationDescription = "",
                reason = "",
                sourceAccountHolderName = "",
                sourceAccountNo = "",
                sourceDescription = "",
                transactionActualType = "",
                transactionId = "",
                transactionRequestedType = "",
                transactionWage = null,
            )
        }
    }
}
