/*
 * Fetches the user's vehicle list on Dispatchers.IO after setting the progress flag to isLoading.
 * A failure goes to onFailure and clears the flag. A successful response goes to
 * UserVehiclesListCollector, which emits it on userVehiclesFlow and then clears the flag.
 */
package digital.neobank.features.carServices

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadUserVehiclesList(
    private val viewModel: CarServicesViewModel,
    private val isLoading: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.setProgressFlag(isLoading)
        withContext(Dispatchers.IO) {
            FetchUserVehiclesList(viewModel)()
        }.foldSuspend({
            viewModel.onFailure(it as Failure)
            viewModel.setProgressFlag(false)
        }, {
            UserVehiclesListCollector(viewModel)(it as GetUserVehiclesListResponse)
        })
    }
}
