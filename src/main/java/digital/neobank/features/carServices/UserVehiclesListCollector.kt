package digital.neobank.features.carServices

/**
 * Emits the vehicle list on deleteEventsFlow, then clears the progress flag.
 */
class UserVehiclesListCollector(
    private val viewModel: CarServicesViewModel
) {

    suspend operator fun invoke(it: GetUserVehiclesListResponse) {
        viewModel.deleteEventsFlow.emit(it)
        viewModel.setProgressFlag(false)
    }
}
