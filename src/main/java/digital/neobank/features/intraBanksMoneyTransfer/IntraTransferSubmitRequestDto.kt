/*
 * Describes a transfer to submit, from a source account number to a destination IBAN. The
 * processing type, wage and satnaType fields are var, so they can be changed after construction;
 * wage and satnaType default to null.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.annotation.Keep

@Keep
data class IntraTransferSubmitRequestDto(
    val amount: Double,
    val customTransactionId: String,
    val destinationDescription: String,
    val destinationIban: String,
    val reason: String,
    val sourceAccountNo: String,
    val sourceDescription: String,
    val isSmartTransaction: Boolean,
    val savedDestinationNumber: String,
    var transferProcessingType: IntraTransferProcessingType,
    var wage: Double? = null,
    var satnaType: SatnaType? = null
)
