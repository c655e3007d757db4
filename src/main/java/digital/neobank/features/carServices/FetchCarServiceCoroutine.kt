/*
 * Loads a car service request by id. The repository call runs on the IO dispatcher. A failure goes
 * to the view model's failure handler, and a success goes to CarServiceResponseCollector, which
 * also receives the progress value.
 */
package digital.neobank.features.carServices

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchCarServiceCoroutine(
    private val viewModel: CarServicesViewModel,
    private val requestId: Long,
    private val progress: Boolean
) {

    suspend fun invokeCoroutine() {
        viewModel.setProgressFlag(false)

        val result = withContext(Dispatchers.IO) {
            viewModel.carServicesRepository.getCarServiceRequest(requestId)
        }

        result.foldSuspend(
            { handleFailure(viewModel, it as Failure) },
            { CarServiceResponseCollector(viewModel, progress).invokeResponse(it as CarServiceRequestResponse) }
        )
    }

    /**
     * Reports the failure and leaves the progress flag cleared.
     */
    private fun handleFailure(viewModel: CarServicesViewModel, failure: Failure) {
        viewModel.onFailure(failure)
        viewModel.setProgressFlag(false)
    }
}
