/*
 * Looks up plate alphabet data for the given plate string on Dispatchers.IO, after setting the
 * progress flag to isLoading. A failure is shown and clears the flag, and a success is handed to
 * PlateAlphabetsHandler.
 */
package digital.neobank.features.carServices

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadUserVehicle(
    private val viewModel: CarServicesViewModel,
    private val isLoading: Boolean,
    private val plate: String
) {
    suspend operator fun invoke() {
        viewModel.setProgressFlag(isLoading)
        withContext(Dispatchers.IO) {
            PlateAlphabetsFetchTask(viewModel, plate)()
        }.foldSuspend(failure = {
            viewModel.showFailure(it)
            viewModel.setProgressFlag(false)
        }, function = {
            PlateAlphabetsHandler(viewModel)(it)
        })
    }
}
