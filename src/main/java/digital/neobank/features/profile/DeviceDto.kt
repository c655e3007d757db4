/*
 * Holds one device record as nullable fields, from OS and app versions to trust flags and a
 * message, and createDefault gives a filled-in instance when no record is at hand.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

/**
 * Stops the class and its members from being removed or renamed when the code is shrunk.
 */
@Keep
data class DeviceDto(
    val osVersion: String?,
    val version: String?,
    val appVersion: String?,
    val deviceType: String?,
    val deviceId: String?,
    val id: String?,
    val ipAddress: String?,
    val lastSeen: String?,
    val career: String?,
    val dateCreated: String?,
    val deviceModel: String?,
    val deviceVendor: String?,
    val enabled: Boolean?,
    val trusted: Boolean?,
    val isOneTimeTrustedDevice: Boolean?,
    val enableToAddTrustedDevice: Boolean?,
    val addToTrustedDeviceMessage: String?
) {
    companion object {
        /**
         * Sets every field to a non-null value, with false for each Boolean flag, so readers of
         * the default meet no nulls.
         */
        fun createDefault() = DeviceDto(
            osVersion = "",
            version = "",
            ipAddress = "",
            lastSeen = "",
            career = "",
            dateCreated = "",
            deviceId = "",
            deviceModel = "",
            deviceType = "",
            deviceVendor = "",
            enabled = false,
            isOneTimeTrustedDevice = false,
            enableToAddTrustedDevice = false,
            addToTrustedDeviceMessage = "",
            appVersion = "",
            id = ",",
            trusted = false
        )
    }
}
