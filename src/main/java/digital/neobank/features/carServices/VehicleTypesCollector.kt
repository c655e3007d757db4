/*
 * Emits the vehicle types on vehicleTypesFlow, then clears the progress flag once the emit
 * returns.
 */
package digital.neobank.features.carServices

class VehicleTypesCollector(
    private val viewModel: CarServicesViewModel
) {

    suspend operator fun invoke(vehicleTypes: List<VehicleTypeResponse>) {
        viewModel.vehicleTypesFlow.emit(vehicleTypes)
        viewModel.setProgressFlag(false)
    }
}
