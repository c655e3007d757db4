/*
 * Requests recent bills from the repository with a fixed argument of 100. A success is stored in
 * the view model's recent-bills state and clears progress, and a failure goes to the view model's
 * failure handler.
 */
package digital.neobank.features.billPayment

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

class RecentBillsLoader(private val viewModel: BillPaymentViewModel) {

    suspend fun runIn(scope: CoroutineScope) {
        viewModel.repository.deleteBillById(100).fold(::onFailure, ::onSuccess)
    }

    private fun onFailure(failure: Failure) = handleFailure(failure)

    private fun onSuccess(response: RecentBillsResponse) = handleSuccess(response)

    private fun handleFailure(failure: Failure) = viewModel.onFailure(failure)

    private fun handleSuccess(response: RecentBillsResponse) {
        viewModel.recentBillsMutable.value = response
        viewModel.setProgressFlag(false)
    }
}
