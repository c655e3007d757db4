/*
 * Details of a transfer between source and destination, identified by account, card or IBAN, with
 * amount, reason and descriptions.
 */
package digital.neobank.features.smartTransaction

import androidx.annotation.Keep
import digital.neobank.features.intraBanksMoneyTransfer.IntraTransferProcessingType

/**
 * Most fields are nullable yet default to empty strings or zero. customTransactionId,
 * sourceCardNoWithDash and destinationIban cannot be null. Only transferProcessingType is mutable
 * and starts as null.
 */
@Keep
data class DestinationNumbersDetails(
    val sourceAccountNo: String? = "",
    val destinationAccountNo: String? = "",
    val savedDestinationNumber: String? = "",
    val amount: Double? = 0.0,
    val reason: String? = "",
    val customTransactionId: String = "",
    val sourceDescription: String? = "",
    val destinationDescription: String? = "",
    val sourceCardNo: String? = "",
    val sourceCardNoWithDash: String = "",
    val destinationIban: String = "",
    var transferProcessingType: IntraTransferProcessingType? = null,
)
