/*
 * Passes the SyncCustomerContactsRequest given at construction to
 * profileRepository.syncCustomerContacts. Two lambdas then route the folded result to the
 * companion handlers, with the Failure going to one handler and the response to the other.
 */
package digital.neobank.features.profile

import digital.neobank.core.exception.Failure
import digital.neobank.features.smartTransaction.SyncCustomerContactsRequest
import digital.neobank.features.smartTransaction.SyncCustomerContactsResponse

internal class SyncContactsCoroutine(private val viewModel: ProfileViewModel, private val request: SyncCustomerContactsRequest) {

    /**
     * Sends the contacts request once and publishes the response to contactsSyncState on
     * success.
     */
    suspend fun invokeTyped() {
        viewModel.profileRepository.syncCustomerContacts(request).fold(
            { handleFailure(viewModel, it) },
            { handleSuccess(viewModel, it) }
        )
    }

    companion object {
        /**
         * The failure path never writes contactsSyncState, so its observers keep whatever response
         * was last published.
         */
        private fun handleFailure(viewModel: ProfileViewModel, failure: Failure) {
            viewModel.handleFailure(failure)
        }

        private fun handleSuccess(viewModel: ProfileViewModel, data: SyncCustomerContactsResponse) {
            viewModel.contactsSyncState.value = data
            viewModel.setProgressFlag(false)
        }
    }
}
