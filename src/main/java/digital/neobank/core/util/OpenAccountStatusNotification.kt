/*
 * Links an open-account request id to its status; both may be null.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class OpenAccountStatusNotification(
    val requestId: Long?,
    val status: OpenAccountStatusType?
) : MainNotificationModel()
