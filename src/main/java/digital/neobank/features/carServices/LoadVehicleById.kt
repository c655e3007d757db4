package digital.neobank.features.carServices

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads one vehicle by id and hands it to VehicleByIdCollector on success.
 */
class LoadVehicleById(
    private val viewModel: CarServicesViewModel,
    private val isLoading: Boolean,
    private val vehicleId: Long,
) {
    suspend operator fun invoke() {
        viewModel.setProgressFlag(isLoading)
        withContext(Dispatchers.IO) {
            FetchVehicleById(viewModel, vehicleId)()
        }.foldSuspend(failure = { it ->
            viewModel.showFailure(it)
            viewModel.setProgressFlag(false)
        }, function = {
            VehicleByIdCollector(viewModel)(it)
        })
    }

}
