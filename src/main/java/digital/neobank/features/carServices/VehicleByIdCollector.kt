/*
 * Emits a fetched vehicle on vehicleEventsFlow, then clears the progress flag; LoadVehicleById
 * calls it on success.
 */
package digital.neobank.features.carServices

import digital.neobank.core.util.Result

class VehicleByIdCollector(
    private val viewModel: CarServicesViewModel,
) {
    suspend operator fun invoke(it: UserVehicleResponse) {
        viewModel.vehicleEventsFlow.emit(it)
        viewModel.setProgressFlag(false)
    }
}
