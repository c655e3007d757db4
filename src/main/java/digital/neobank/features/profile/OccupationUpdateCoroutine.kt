/*
 * Sends the UpdateCustomerOccupationRequest given at construction through profileApiService and
 * folds the outcome into two ProfileSubmitCallback objects built with the view model. The
 * companion handlers cover both outcomes. A failure is forwarded to the view model's
 * handleFailure. A success is published to transactionPinSetState. Both paths end by clearing the
 * progress flag.
 */
package digital.neobank.features.profile

import digital.neobank.core.exception.Failure
import digital.neobank.features.myAccounts.UpdateCustomerOccupationRequest
import digital.neobank.features.myAccounts.UpdateCustomerOccupationResponse

internal class OccupationUpdateCoroutine(private val viewModel: ProfileViewModel, private val request: UpdateCustomerOccupationRequest) {

    suspend fun invokeTyped() {
        viewModel.profileApiService.updateCustomerOccupation(request).fold(
            ProfileSubmitCallback(viewModel, 8),
            ProfileSubmitCallback(viewModel, 9)
        )
    }

    companion object {
        private fun handleFailure(viewModel: ProfileViewModel, failure: Failure) {
            viewModel.handleFailure(failure)
            viewModel.setProgressFlag(false)
        }

        /**
         * The response is published to transactionPinSetState before the progress flag is cleared,
         * so observers see the data first.
         */
        private fun handleSuccess(viewModel: ProfileViewModel, data: UpdateCustomerOccupationResponse) {
            viewModel.transactionPinSetState.value = data
            viewModel.setProgressFlag(false)
        }
    }
}
