/*
 * Holds the outcome of a submitted card-to-card transaction, covering source, destination, amount,
 * wage and requested versus actual transaction type. Every field is nullable, so readers must
 * handle null for each one. A companion factory gives a filled placeholder instance.
 */
package digital.neobank.features.cardToCard

import androidx.annotation.Keep
import digital.neobank.features.mobileBankServices.TransactionType

@Keep
data class CardToCardTransactionSubmitResultDto(
    val transactionId: Long?,
    val sourceAccountNo: String?,
    val sourceAccountHolderName: String?,
    val destinationAccountNo: String?,
    val destinationAccountHolderName: String?,
    val customTransactionId: String?,
    val sourceDescription: String?,
    val destinationDescription: String?,
    val amount: Double?,
    val transactionActualType: TransactionType?,
    val transactionRequestedType: TransactionType?,
    val destinationBankName: String?,
    val transactionWage: Double?,
) {
    companion object {
        /**
         * Sets each field to 0, 0.0, an empty string or TransactionType.INTERNAL, except
         * destinationBankName, which stays null. Code reading an empty result must still
         * null-check that one field.
         */
        fun createEmpty(): CardToCardTransactionSubmitResultDto {
            return CardToCardTransactionSubmitResultDto(
                transactionId = 0,
                sourceAccountNo = "",
                sourceAccountHolderName = "",
                destinationAccountNo = "",
                destinationAccountHolderName = "",
                customTransactionId = "",
                sourceDescription = "",
                destinationDescription = "",
                amount = 0.0,
                transactionActualType = TransactionType.INTERNAL,
                transactionRequestedType = TransactionType.INTERNAL,
                destinationBankName = null,
                transactionWage = 0.0
            )
        }
    }
}
