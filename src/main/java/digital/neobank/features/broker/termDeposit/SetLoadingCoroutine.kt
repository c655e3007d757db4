/*
 * Stores an encrypted PIN through the biometric key encryptor, showing progress until its callback
 * reports the outcome.
 */
package digital.neobank.features.broker.termDeposit

import kotlinx.coroutines.CoroutineScope

class SetLoadingCoroutine(
    private val viewModel: TermDepositViewModel,
    private val pin: String,
) {
    suspend fun invokeScoped(scope: CoroutineScope) {
        viewModel.setProgressFlag(true)

        viewModel.biometricKeyEncryptor.storeEncryptedPin(pin) {
            viewModel.setProgressFlag(false)
            // loadingLiveData simply mirrors the callback's success flag: true when the PIN was
            // stored, false otherwise.
            if (it)
                viewModel.loadingLiveData.value = true
            else
                viewModel.loadingLiveData.value = false
        }

    }
}
