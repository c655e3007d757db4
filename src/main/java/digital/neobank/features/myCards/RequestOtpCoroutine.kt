/*
 * Calls the repository's setPinExpiry for the card number given at construction and treats the
 * OtpResultDto it returns as the outcome. On success the result is published to optionsLive and
 * progressFlag is cleared. On failure the view model's onFailure is called.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.OtpResultDto
import kotlinx.coroutines.CoroutineScope

class RequestOtpCoroutine(private val viewModel: CardsViewModel, private val cardNumber: String) {

    suspend fun runInScope(scope: CoroutineScope) {
        viewModel.repository.setPinExpiry(cardNumber).fold(
            ::onFailure,
            ::onSuccess
        )
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onSuccess(otpResultDto: OtpResultDto) {
        scopeOnSuccess(viewModel, otpResultDto)
    }

    private companion object {

        fun scopeOnSuccess(viewModel: CardsViewModel, otpResultDto: OtpResultDto) {
            viewModel.optionsLive.value = otpResultDto
            viewModel.progressFlag = false
        }

    }
}
