/*
 * Holds a transaction id, a save-destination flag and a nullable pin.
 */
package digital.neobank.features.mobileBankServices

import androidx.annotation.Keep

@Keep
data class TransactionConfirmRequestDto(
    val id: Long,
    val saveDestinationSheba: Boolean,
    val transactionPin: String?
)
