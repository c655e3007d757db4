package digital.neobank.features.carServices

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the user's vehicle list on the IO dispatcher; success goes to UserVehiclesListCollector.
 */
class LoadUserVehiclesList(
    private val viewModel: CarServicesViewModel,
    private val isLoading: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.setProgressFlag(isLoading)
        withContext(Dispatchers.IO) {
            FetchUserVehiclesList(viewModel)()
        }.foldSuspend(failure = {
            viewModel.showFailure(it)
            viewModel.setProgressFlag(false)
        }, function = {
            UserVehiclesListCollector(viewModel)(it)
        })
    }
}
