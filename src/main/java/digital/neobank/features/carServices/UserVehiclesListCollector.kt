package digital.neobank.features.carServices

/**
 * Emits the vehicle list on userVehiclesFlow, then clears the progress flag.
 */
class UserVehiclesListCollector(
    private val viewModel: CarServicesViewModel
) {

    suspend operator fun invoke(it: GetUserVehiclesListResponse) {
        viewModel.userVehiclesFlow.emit(it)
        viewModel.setProgressFlag(false)
    }
}
