/*
 * Carries a user's id, names, device id and username, each nullable. createDefault fills every
 * field with an empty string instead of null.
 */
package digital.neobank.features.bankCardPayment

import androidx.annotation.Keep

@Keep
data class UserDeviceDto(
    val userId: String?,
    val firstName: String?,
    val lastName: String?,
    val deviceId: String?,
    val username: String?
) {
    companion object {
        fun createDefault(): UserDeviceDto = UserDeviceDto(
            userId = "",
            firstName = "",
            lastName = "",
            deviceId = "",
            username = ""
        )
    }
}
