/*
 * A request body whose only field is the transaction PIN string.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class TransactionPinSetRequestDto(
    val transactionPin: String,
)
