/*
 * Fetches card details for the given card number through the profile repository. On success the
 * returned details are not read: true is handed to deviceRequestDone and loading is hidden.
 * Failures go to handleFailure.
 */
package digital.neobank.features.register

import digital.neobank.core.exception.Failure

class StringRequestCoroutine(
    private val viewModel: RegisterViewModel,
    private val cardNumber: String
) {
    suspend fun invokeCoroutine() {
        val profileRepository = viewModel.profileRepository
        val eitherCardSerial = profileRepository.fetchCardDetails(cardNumber)
        eitherCardSerial.either(::onRequestFailure, ::onRequestSuccess)
    }

    private fun onRequestFailure(failure: Failure) {
        viewModel.handleFailure(failure)
    }

    private fun onRequestSuccess(result: Any?) {
        viewModel.deviceRequestDone.o(true)
        viewModel.showLoading(false)
    }
}
