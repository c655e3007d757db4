/*
 * Fetches the vehicle types list from the view model's car services repository.
 */
package digital.neobank.features.carServices

class FetchVehicleTypes(
    private val viewModel: CarServicesViewModel
) {
    suspend operator fun invoke(
    ) = viewModel.carServicesRepository.getVehicleTypes()

}
