/*
 * Sends a user address update for the current request id through the view model's repository and
 * routes the result back into the view model. A failure goes to the view model's failure handler
 * and then clears the progress flag. A success clears the flag and publishes the response, null
 * included, on peekAddressEvent.
 */
package digital.neobank.features.openAccount

import digital.neobank.core.exception.Failure

class AddressUpdate(
    private val viewModel: OpenAccountViewModel,
    private val request: UpdateUserAddressRequest
) {
    suspend fun invoke() {
        // The request id is read from the repository when invoke runs, so the update targets
        // whichever request is current at that moment.
        viewModel.repository.updateUserAddress(viewModel.repository.getRequestId(), request)
            .fold({ onFailure(viewModel, it) }, { handleSuccess(viewModel, it) })
    }

    companion object {
        private fun handleSuccess(
            viewModel: OpenAccountViewModel,
            it: UpdateUserAddressResponse?
        ) {
            viewModel.setProgressFlag(false)
            viewModel.peekAddressEvent.value = it
        }

        private fun handleFailure(failure: Failure, viewModel: OpenAccountViewModel) {
            viewModel.handleFailure(failure)
            viewModel.setProgressFlag(false)
        }

        fun onSuccess(
            viewModel: OpenAccountViewModel,
            it: UpdateUserAddressResponse?
        ) = handleSuccess(viewModel, it)

        fun onFailure(viewModel: OpenAccountViewModel, it: Failure) = handleFailure(it, viewModel)
    }
}
