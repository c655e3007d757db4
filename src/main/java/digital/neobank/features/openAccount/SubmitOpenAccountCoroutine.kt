package digital.neobank.features.openAccount

import digital.neobank.core.exception.Failure

/**
 * Coroutine object for submitting the open-account request with the given
 * request ID.
 *
 * Calls `OpenAccountRepository.submitOpenAccount(requestId)`. On success it
 * posts the result to [OpenAccountViewModel.submitOpenAccountSuccessEvent]
 * and clears the progress flag; on failure it delegates to [OpenAccountViewModel].
 */
class SubmitOpenAccountCoroutine(
    private val viewModel: OpenAccountViewModel,
    private val requestId: String
) {
    private suspend fun invoke() {
        // Progress is raised here before the call; the success handler lowers it, and failures go
        // to the view model.
        viewModel.progress.value = true
        // The requestId passed to the constructor is used, not the repository's current one.
        viewModel.repository.submitOpenAccount(requestId = requestId).fold(::handleFailure, ::handleSubmitSuccess)
    }

    private fun handleSubmitSuccess(response: SubmitOpenAccountResponse?) {
        response?.let {
            viewModel.submitOpenAccountSuccessEvent.value = it
        }
        viewModel.progress.value = false
    }

    private fun handleFailure(failure: Failure) {
        viewModel.handleFailure(failure)
    }
}
