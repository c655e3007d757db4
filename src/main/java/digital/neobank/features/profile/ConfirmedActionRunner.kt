/*
 * Stores the PIN through the biometric key encryptor and reports through the requested-action flag
 * whether storage succeeded, clearing progress in both cases.
 */
package digital.neobank.features.profile

internal suspend fun ProfileViewModel.runConfirmedAction(pin: String) {
    setProgressFlag(true)
    biometricKeyEncryptor.storeEncryptedPin(pin) { stored ->
        if (stored) {
            _requestedAction.value = true
            setProgressFlag(false)
        } else {
            _requestedAction.value = false
            setProgressFlag(false)
        }
    }
}
