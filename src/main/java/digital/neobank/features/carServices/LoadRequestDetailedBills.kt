/*
 * Loads one request's bill details on Dispatchers.IO and publishes them on billEvents. Before the
 * fetch, billEvents is reset to null and the progress flag is set to isLoading. Both outcome
 * branches set the flag back to false.
 */
package digital.neobank.features.carServices

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadRequestDetailedBills(
    private val viewModel: CarServicesViewModel,
    private val isLoading: Boolean,
    private val requestId: Long
) {
    suspend operator fun invoke() {
        // clear the previous bills before loading new ones
        viewModel.billEvents.emit(null)
        viewModel.setProgressFlag(isLoading)
        withContext(Dispatchers.IO) {
            FetchRequestDetailedBills(viewModel, requestId)()
        }.fold({
            viewModel.onFailure(it as Failure)
            viewModel.setProgressFlag(false)
        }) {
            // Stores the response together with requestId.
            viewModel.billEvents.value = Pair(it as GetRequestDetailedBillsResponse, requestId)
            viewModel.setProgressFlag(false)
        }
    }
}
