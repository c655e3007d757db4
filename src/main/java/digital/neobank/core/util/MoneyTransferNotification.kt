/*
 * Carries a money transfer notification's display name, transaction id and amount, each of which
 * may be null.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class MoneyTransferNotification(
    val displayName: String?,
    val transactionId: Long?,
    val amount: Double?
) : MainNotificationModel()
