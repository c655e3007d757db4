/*
 * Stores a created vehicle in the view model and emits it on the vehicle events flow.
 */
package digital.neobank.features.carServices

class VehicleResponseCollector(
    private val viewModel: CarServicesViewModel
) {

    suspend fun invokeResponse(response: UserVehicleResponse) {
        viewModel.setVehicle(response)
        viewModel.vehicleEventsFlow.emit(response)
    }
}
