package digital.neobank.features.openAccount

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine object for generating an open-account sentence.
 *
 * Calls `OpenAccountRepository.getVideoSentence(requestId)` using the request id
 * from the repository. On success it posts the response to
 * [OpenAccountViewModel.sentenceEvent] and clears the progress flag. On failure
 * it delegates error handling to [OpenAccountViewModel].
 */
class GenerateSentenceCoroutine(private val viewModel: OpenAccountViewModel) {
    /**
     * The request id is read from the repository at call time, so the sentence belongs to
     * whichever request is current when this runs.
     */
    private suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.getVideoSentence(viewModel.repository.getRequestId()).fold(::handleFailure, ::applySentence)
    }

    private fun applySentence(response: GenerateOpenAccountSentenceResponse?) {
        response?.let {
            viewModel.sentenceEvent.value = it
        }
        // Progress is cleared even when the response is null, so the spinner never stays on for an
        // empty success.
        viewModel.progress.value = false
    }

    private fun handleFailure(failure: Failure) {
        viewModel.handleFailure(failure)
    }
}
