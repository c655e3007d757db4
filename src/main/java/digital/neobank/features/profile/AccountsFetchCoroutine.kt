/*
 * Fetches the bank list through cardsDataSource.getBanks and folds the result into two
 * ProfileResultFunctionTwo callbacks, each built with the same view model. The companion's success
 * path saves the banks back through cardsDataSource, signals changeSejamBreezeState and clears the
 * progress flag. Its failure path forwards the Failure to the view model.
 */
package digital.neobank.features.profile

import androidx.lifecycle.viewModelScope
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AccountsFetchCoroutine(private val viewModel: ProfileViewModel) {

    suspend fun invokeTyped() {
        viewModel.cardsDataSource.getBanks().fold(
            ProfileResultFunctionTwo(viewModel, 10),
            ProfileResultFunctionTwo(viewModel, 11)
        )
    }

    companion object {
        private fun handleFailure(viewModel: ProfileViewModel, failure: Failure) {
            viewModel.handleFailure(failure)
        }

        private fun handleSuccess(viewModel: ProfileViewModel, it: List<BankDto>) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // The state signal and the progress reset come after saveBanks in the same
                // coroutine, so they run only once it has returned.
                viewModel.cardsDataSource.saveBanks(it)
                viewModel.changeSejamBreezeState.value = Unit
                viewModel.setProgressFlag(false)
            }
        }
    }
}
