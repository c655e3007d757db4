/*
 * A MainNotificationModel subtype that carries only a code string.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class PaymentRequestNotification(
    val code: String
): MainNotificationModel()
