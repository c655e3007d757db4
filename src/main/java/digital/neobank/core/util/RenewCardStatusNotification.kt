/*
 * A MainNotificationModel subtype that carries a request id and a RenewCardStatus, and either may
 * be null.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class RenewCardStatusNotification(
    val requestId: String?,
    val status: RenewCardStatus?,
) : MainNotificationModel()
