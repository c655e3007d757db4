/*
 * Holds one transaction limit, naming its transaction type, its limit type and an amount; any of
 * the three may be null.
 */
package digital.neobank.core.util

import androidx.annotation.Keep
import digital.neobank.features.mobileBankServices.TransactionLimitType
import digital.neobank.features.mobileBankServices.TransactionType
import java.io.Serializable

@Keep
data class TransactionLimitDto(
    val transactionProcessingType: TransactionType?,
    val transactionLimitType: TransactionLimitType?,
    val amount: Double?
) : Serializable
