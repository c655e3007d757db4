/*
 * Holds the new and old transaction PIN. @Keep preserves the class under code shrinking.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class TransactionPinChangeRequestDto(
    val newTransactionPin: String,
    val oldTransactionPin: String
)
