/*
 * Transfer request carrying the source account number, destination IBAN, amount, a client-chosen
 * transaction id, descriptions for both sides and a reason.
 */
package digital.neobank.features.mobileBankServices

import androidx.annotation.Keep

@Keep
data class PayaSatnaRequestDto(
    val sourceAccountNo: String,
    val destinationIban: String,
    val amount: Double,
    val customTransactionId: String,
    val sourceDescription: String,
    val destinationDescription: String,
    val reason: String,
)
