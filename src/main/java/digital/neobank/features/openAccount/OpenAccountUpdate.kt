/*
 * Submits the open-account request update for the current request id. The response, null included,
 * is posted to peekSuccessEvent and the progress flag is cleared, while failures go to
 * handleFailure.
 */
package digital.neobank.features.openAccount

class OpenAccountUpdate(
    private val viewModel: OpenAccountViewModel,
    private val dto: UpdateOpenAccountRequestDto
) {
    suspend fun invoke() {
        viewModel.repository.updateOpenAccountRequest(viewModel.repository.getRequestId(), dto)
            .fold({viewModel.handleFailure(it)}, { handleSuccess(it) })
    }

    private fun handleSuccess(response: UpdateOpenAccountResponse?) {
        viewModel.peekSuccessEvent.value = response
        viewModel.setProgressFlag(false)
    }

}
