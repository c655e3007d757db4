/*
 * Loads one vehicle by vehicleId on Dispatchers.IO, with the progress flag set to isLoading. A
 * failure goes to onFailure and clears the flag. A success goes to VehicleByIdCollector, which
 * emits the vehicle and clears the flag.
 */
package digital.neobank.features.carServices

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadVehicleById(
    private val viewModel: CarServicesViewModel,
    private val isLoading: Boolean,
    private val vehicleId: Long,
) {
    suspend operator fun invoke() {
        viewModel.setProgressFlag(isLoading)
        withContext(Dispatchers.IO) {
            FetchVehicleById(viewModel, vehicleId)()
        }.foldSuspend(fnL = { it ->
            viewModel.onFailure(it)
            viewModel.setProgressFlag(false)
        }, fnR = {
            VehicleByIdCollector(viewModel)(it)
        })
    }

}
