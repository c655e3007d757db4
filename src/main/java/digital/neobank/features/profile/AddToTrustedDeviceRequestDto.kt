/*
 * Holds a device id and transaction PIN together as one request payload.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class AddToTrustedDeviceRequestDto(
    val deviceId: Long,
    val transactionPin: String,
)
