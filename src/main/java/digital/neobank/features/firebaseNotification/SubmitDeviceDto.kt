/*
 * Device details sent with a push notification id, kept unrenamed under code shrinking by @Keep.
 */
package digital.neobank.features.firebaseNotification

import androidx.annotation.Keep

@Keep
data class SubmitDeviceDto(
    val career: String,
    val deviceModel: String,
    val deviceUniqueId: String,
    val deviceVendor: String,
    val osVersion: String,
    val pushNotificationId: String,
)
