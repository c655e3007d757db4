/*
 * Bundles an id, a save-destination flag and an optional, nullable transaction PIN.
 */
package digital.neobank.features.mobileBankServices

import androidx.annotation.Keep

@Keep
data class InternalTransactionConfirmRequestDto(
    val id: Long,
    val saveDestinationAccount: Boolean,
    val transactionPin: String?,
)
