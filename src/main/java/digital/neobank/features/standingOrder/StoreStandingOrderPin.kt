package digital.neobank.features.standingOrder

internal fun StandingOrderViewModel.pinStoredCallback(stored: Boolean) = onPinStored(stored)

//  private
private fun StandingOrderViewModel.onPinStored(stored: Boolean) {
    setProgressFlag(progress = false)
    cancelEvents.post(stored)
}

/**
 * The encryptor answers through pinStoredCallback, which clears progress and posts the stored flag
 * on cancelEvents.
 */
suspend fun StandingOrderViewModel.storePin(pin: String) {
    setProgressFlag(progress = true)
    encryptor.storeEncryptedPin(
        pin,
        this::pinStoredCallback,
    )
}
