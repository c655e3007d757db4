/*
 * Holds the outcome of a card-to-card submission; every field is nullable and has no default, so
 * each must be supplied.
 */
package digital.neobank.features.cardToCard

import androidx.annotation.Keep

@Keep
data class CardToCardSubmitResultDto(
    val amount: Double?,
    val transactionId: String?,
    val destinationAccountHolderName: String?,
    val destinationAccountNo: String?,
    val destinationBankName: String?,
    val destinationDescription: String?,
    val reason: String?,
    val sourceAccountHolderName: String?,
    val sourceAccountNo: String?,
    val sourceDescription: String?,
    val transactionActualType: String?,
    val transactionRequestedType: String?,
    val transactionWage: Double?,
    val displaySaveDestination: Boolean?,
    val customTransactionId: String?,
) {
    companion object {
        /**
         * Arguments are positional: amount and transactionWage get 0.0, displaySaveDestination
         * gets true, and every string field gets an empty string, so reordering the constructor
         * would silently shift these values.
         */
        fun defaultInstance(): CardToCardSubmitResultDto = CardToCardSubmitResultDto(
            0.0, "", "", "", "",
            "", "", "", "", "",
            "", "", 0.0, true, "",
        )
    }
}
