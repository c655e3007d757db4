/*
 * Request body for an internal transfer, carrying the source and destination accounts, the amount,
 * the descriptions and the holder details.
 */
package digital.neobank.features.mobileBankServices

import androidx.annotation.Keep

/**
 * Every field is non-null except reason, so callers must supply all other values, even if empty.
 */
@Keep
data class InternalTransactionRequestDto(
        val sourceAccountNo: String,
        val destinationAccountNo: String,
        val amount: Double,
        val reason: String?,
        val customTransactionId: String,
        val sourceDescription: String,
        val destinationDescription: String,
        val isSmartTransaction: Boolean,
        val savedDestinationNumber: String,
        val destinationIban: String,
        val hodlerName: String
)
