/*
 * Calls the smart-transaction repository from a coroutine to sync contacts, then folds the result:
 * a failure goes to the view model's handler, and a success updates the view model's contact
 * fields. The shouldNotify flag is fixed at construction and decides whether an extra Unit event
 * fires.
 */
package digital.neobank.features.standingOrder

import digital.neobank.core.exception.Failure
import digital.neobank.features.smartTransaction.SyncCustomerContactsRequest
import digital.neobank.features.smartTransaction.SyncCustomerContactsResponse

// Syncs the customer's contacts and publishes the result to the view model.
class SyncCustomerContactsContinuation(
    private val viewModel: StandingOrderViewModel,
    private val request: SyncCustomerContactsRequest,
    private val shouldNotify: Boolean
) {
    suspend fun runInScope() {
        val result = viewModel.smartRepository.syncCustomerContacts(request)
        result.fold(::handleFailure) { response ->
            handleContactsSynced(viewModel, shouldNotify, response)
        }
    }

    private fun handleFailure(failure: Failure) {
        viewModel.handleFailure(failure)
    }

    private fun handleContactsSynced(
        viewModel: StandingOrderViewModel,
        shouldNotify: Boolean,
        response: SyncCustomerContactsResponse
    ) {
        // The same response object is written to both the stored contacts value and the sync event
        // stream.
        viewModel.contactsLiveData.value = response
        viewModel.contactsSyncEvents.value = response
        // The Unit value only signals that a sync finished; when shouldNotify is false,
        // contactsSyncedEvent is not set by this call.
        if (shouldNotify) {
            viewModel.contactsSyncedEvent.value = Unit
        }
        viewModel.setBusy(false)
    }
}
