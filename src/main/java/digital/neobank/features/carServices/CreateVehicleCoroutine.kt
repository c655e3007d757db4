/*
 * Creates a user vehicle. It sets the progress flag, runs the repository call on the IO
 * dispatcher, and then sends a failure to the view model's failure handler or a created vehicle to
 * VehicleResponseCollector.
 */
package digital.neobank.features.carServices

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateVehicleCoroutine(
    private val viewModel: CarServicesViewModel,
    private val progress: Boolean,
    private val request: CreateUserVehicleRequest
) {

    suspend fun invokeCoroutine() {

        viewModel.setProgressFlag(progress)

        val result = withContext(Dispatchers.IO) {
            viewModel.carServicesRepository.createUserVehicle(request)
        }

        result.foldSuspend(
            { handleFailure(viewModel, it as Failure) },
            { VehicleResponseCollector(viewModel).invokeResponse(it as UserVehicleResponse) }
        )
    }

    /**
     * Reports the failure, then clears the progress flag that was set at the start of
     * invokeCoroutine.
     */
    private fun handleFailure(viewModel: CarServicesViewModel, failure: Failure) {
        viewModel.onFailure(failure)
        viewModel.setProgressFlag(false)
    }
}
