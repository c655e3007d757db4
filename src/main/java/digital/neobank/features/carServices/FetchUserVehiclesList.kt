/*
 * Fetches the user's vehicles from the view model's car services repository.
 */
package digital.neobank.features.carServices

class FetchUserVehiclesList(
    private val viewModel: CarServicesViewModel
) {
    suspend operator fun invoke(
    ) = viewModel.carServicesRepository.getUserVehicles()

}
