package digital.neobank.features.openAccount

import digital.neobank.core.exception.Failure

/**
 * Coroutine object for submitting the general information form
 * during the open-account flow.
 *
 * Calls `OpenAccountRepository.updateAdditionalUserInfo(form)`, posts
 * the result to [OpenAccountViewModel.emailEvent] and clears the progress
 * flag. On failure it delegates to [OpenAccountViewModel].
 */
class SubmitGeneralFormCoroutine(
    private val viewModel: OpenAccountViewModel,
    private val form: AdditionalUserInfoDto
) {
    private suspend fun invoke() {
        viewModel.repository.updateAdditionalUserInfo(form).fold(::handleFailure, ::handleFormResult)
    }

    /**
     * A null result leaves emailEvent untouched but still ends the progress state.
     */
    private fun handleFormResult(result: GeneralOpenAccountFormResult?) {
        result?.let {
            viewModel.emailEvent.value = it
        }
        // Progress is cleared on success whether or not a result arrived.
        viewModel.progress.value = false
    }

    private fun handleFailure(failure: Failure) {
        viewModel.handleFailure(failure)
    }
}
