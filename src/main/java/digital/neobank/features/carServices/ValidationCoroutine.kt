/*
 * Stores the given PIN in encrypted form through the biometric utility while progress shows, then
 * clears progress and publishes whether storing succeeded.
 */
package digital.neobank.features.carServices

class ValidationCoroutine(
    private val viewModel: CarServicesViewModel,
    private val pin: String
) {

    suspend fun invokeCoroutine() {

        viewModel.setProgressFlag(true)
        viewModel.biometricUtility.storeEncryptedPin(pin) { result ->
            applyResult(viewModel, result)
        }
    }

    private fun applyResult(viewModel: CarServicesViewModel, result: Boolean) {

        viewModel.setProgressFlag(false)
        // The callback's Boolean is copied directly to the PIN validation result.
        if (result) {
            viewModel.pinValidationResult.value = true
        } else {
            viewModel.pinValidationResult.value = false
        }
    }
}
