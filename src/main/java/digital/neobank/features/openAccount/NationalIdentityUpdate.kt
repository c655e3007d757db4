/*
 * Sends the national identity update for the current request id. A non-null response is published
 * on provinceEvent, failures go to viewModel.onFailure, and every success clears the progress
 * flag.
 */
package digital.neobank.features.openAccount

class NationalIdentityUpdate(
    private val viewModel: OpenAccountViewModel,
    private val request: UpdateUserNationalIdentityRequest
) {
    suspend fun invoke() {
        viewModel.repository.updateUserNationalIdentity(viewModel.repository.getRequestId(), request)
            .fold({viewModel.onFailure(it)}, { handleSuccess(it) })
    }

    private fun handleSuccess(response: UpdateUserNationalIdentityResponse?) {
        response?.apply {
            viewModel.provinceEvent.value = response
        }
        viewModel.setProgressFlag(false)
    }

}
