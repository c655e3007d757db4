package digital.neobank.features.standingOrder

internal fun StandingOrderViewModel.pinStoredCallback(stored: Boolean) = onPinStored(stored)

//  private
private fun StandingOrderViewModel.onPinStored(stored: Boolean) {
    setProgressFlag(false)
    pinVerification.postValue(stored)
}

/**
 * The encryptor answers through pinStoredCallback, which clears progress and posts the stored flag
 * on pinVerification.
 */
suspend fun StandingOrderViewModel.storePin(pin: String) {
    setProgressFlag(true)
    encryptor.storeEncryptedPin(
        pin,
        this::pinStoredCallback,
    )
}
