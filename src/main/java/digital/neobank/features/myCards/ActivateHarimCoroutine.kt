/*
 * Runs one Harim request for a single card through the view model's repository. A failure goes to
 * the view model's shared onFailure handler. A success response is posted to limitListLive, and
 * then the progress flag is cleared.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

class ActivateHarimCoroutine(
    private val viewModel: CardsViewModel,
    private val cardNumber: String,
) {
    suspend fun runCoroutine(coroutineScope: CoroutineScope) {
        // The progress flag is raised before the suspend call, and only the success handler below
        // lowers it again.
        viewModel.setProgressFlag(true)
        val result = viewModel.repository.deactivateHarim(cardNumber)
        // Exactly one handler receives the result: the Failure handler is listed first and the DTO
        // handler second, which matches their parameter types.
        result.fold(
            ::onActivateHarimFailure,
            ::onActivateHarimSuccess
        )
    }

    private fun onActivateHarimFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onActivateHarimSuccess(response: ActivateHarimResponseDto) {
        viewModel.limitListLive.value = response
        viewModel.setProgressFlag(false)
    }
}
