/*
 * Sends the customer-contacts sync request through homeDataSource and ignores the result. The
 * response and any failure both go to handlers that do nothing, stored once in the companion
 * object.
 */
package digital.neobank.features.home

import digital.neobank.core.exception.Failure
import digital.neobank.features.smartTransaction.SyncCustomerContactsRequest
import digital.neobank.features.smartTransaction.SyncCustomerContactsResponse

internal class SyncContactsCoroutine(
    val viewModel: HomeViewModel,
    val request: SyncCustomerContactsRequest,
) {
    suspend fun runCoroutine() {

        viewModel.homeDataSource.syncCustomerContacts(request).fold(
            failureLambda,
            responseLambda
        )
    }

    companion object {
        private fun consumeFailure(
            p: Failure
        ): Unit = Unit

        /**
         * The sync response is not read, so nothing from it reaches the view model.
         */
        private fun consumeResponse(
            p: SyncCustomerContactsResponse
        ): Unit = Unit

        private val failureLambda = ::consumeFailure

        private val responseLambda = ::consumeResponse
    }
}
