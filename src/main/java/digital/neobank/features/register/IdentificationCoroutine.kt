/*
 * Submits a prepared identification request through the sign-up repository. On success it hides
 * loading, stores the result with setIdentificationResult and then hands true to
 * identificationDone. On failure it calls handleFailure.
 */
package digital.neobank.features.register

import digital.neobank.core.exception.Failure

class IdentificationCoroutine(
    private val viewModel: RegisterViewModel,
    private val identificationRequest: IdentificationRequestDto
) {
    suspend fun invokeCoroutine() {
        val signUpRepository = viewModel.signUpRepository
        val identificationResult = signUpRepository.submitIdentification(identificationRequest)
        identificationResult.either(::onIdentificationFailure, ::onIdentificationSuccess)
    }

    /**
     * Loading is not turned off here, since only the success path calls showLoading(false).
     */
    private fun onIdentificationFailure(failure: Failure) {
        viewModel.handleFailure(failure)
    }

    private fun onIdentificationSuccess(result: IdentificationResultDto) {
        viewModel.showLoading(false)
        viewModel.setIdentificationResult(result)
        viewModel.identificationDone.o(true)
    }
}
