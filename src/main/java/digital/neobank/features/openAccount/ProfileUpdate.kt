/*
 * Sends the user profile update for the current request id. A non-null response is published on
 * errorState, failures go to viewModel.onFailure, and every success clears the progress flag.
 */
package digital.neobank.features.openAccount

class ProfileUpdate(
    private val viewModel: OpenAccountViewModel,
    private val request: UpdateUserProfileRequest
) {
    suspend fun invoke() {
        viewModel.repository.updateUserProfile(
            viewModel.repository.getRequestId(), request
        ).fold({ viewModel.onFailure(it) }, { handleSuccess(it) })
    }

    private fun handleSuccess(response: UpdateUserProfileResponse?) {
        response?.apply {
            viewModel.errorState.value = response
        }
        viewModel.setProgressFlag(false)
    }
}
