/*
 * Immutable value holding one transfer's amount, party names, processing type and sheba number.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.annotation.Keep

@Keep
data class SatnaDetailsDto(
    val amount: Double,
    val sourceName: String,
    val destinationName: String,
    val type: IntraTransferProcessingType,
    val shebaNumber: String,
)
