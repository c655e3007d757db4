/*
 * Fetches one user vehicle by vehicleId from the view model's repository, on the caller's
 * dispatcher.
 */
package digital.neobank.features.carServices

class FetchVehicleById(
    private val viewModel: CarServicesViewModel,
    private val vehicleId: Long,
) {
    suspend operator fun invoke(
    ) = viewModel.carServicesRepository.getUserVehicle(vehicleId)

}
