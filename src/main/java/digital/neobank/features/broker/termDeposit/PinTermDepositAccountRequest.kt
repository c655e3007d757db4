/*
 * Holds the transaction PIN as a single string field.
 */
package digital.neobank.features.broker.termDeposit

import androidx.annotation.Keep

@Keep
data class PinTermDepositAccountRequest(
    val transactionPin: String,
)
