/*
 * Request body for confirming a transfer: the transaction PIN plus a flag to save the destination
 * Sheba.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import androidx.annotation.Keep

@Keep
data class IntraTransferConfirmRequestDto(
    val saveDestinationSheba: Boolean,
    val transactionPin: String
)
