/*
 * Fetches the fund list through the repository, posting a success to fundUnitsEvent and handing a
 * Failure to the view model's onFailure.
 */
package digital.neobank.features.broker

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

internal class CheckCustomerFundsCoroutine(
    private val viewModel: BrokerViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.fetchFundList()
            .fold({ failure -> onFailure(failure) }, { result -> onSuccess(result) })
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onSuccess(result: CheckCustomerFundsResponseDto) {
        viewModel._fundUnitsEvent.postValue(result)
        // Success ends loading by posting false to loadingState directly, not through
        // setProgressFlag.
        viewModel.loadingState.postValue(false)
    }
}
