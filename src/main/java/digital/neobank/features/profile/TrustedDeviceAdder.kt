/*
 * Sends the pending trusted-device code with the given device id, and on success clears the
 * pending state and signals completion.
 */
package digital.neobank.features.profile

internal suspend fun ProfileViewModel.addTrustedDevice(deviceId: Long) {
    profileRepository.addTrustedDevice(
        AddToTrustedDeviceRequestDto(deviceId, pendingTrustedDeviceCode)
    ).fold(
        { handleFailure(it) },
        {
            setProgressFlag(false)
            // Pending fields are reset before the Unit emission, so observers reacting to it see
            // no leftover request.
            pendingTrustedDeviceCode = ""
            pendingTrustedDevice = null
            addTrustedDeviceResponse.value = Unit
        }
    )
}
