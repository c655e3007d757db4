/*
 * Fetches the bank list, applies it to the view model and persists it in the background. The
 * success callback carries the enabled and verified flags that launchSave also takes, while
 * failures are passed to showFailure. launchSave applies the banks on the calling thread, then
 * starts an IO coroutine that saves them through the transaction repository.
 */
package digital.neobank.features.standingOrder

import androidx.lifecycle.viewModelScope
import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankDto
import digital.neobank.features.smartTransaction.SmartTransactionListCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LoadAndSaveBanksContinuation(
    private val viewModel: StandingOrderViewModel,
    private val enabled: Boolean,
    private val verified: Boolean,
) {
    suspend fun runSuspend() {
        // The two callbacks have different types. The failure side reuses
        // StandingOrderCallbackFunction with index 20, while the success side is a
        // SmartTransactionListCallback that also keeps enabled and verified.
        viewModel.smartRepository.getBanks().fold(
            StandingOrderCallbackFunction(viewModel, handlerIndex = 20),
            SmartTransactionListCallback(viewModel, enabled, verified, handlerIndex = 1)
        )
    }

    companion object {
        @JvmStatic
        fun failureHandler(viewModel: StandingOrderViewModel, failure: Failure) =
            handleFailure(viewModel, failure)

        @JvmStatic
        fun launchSave(viewModel: StandingOrderViewModel, enabled: Boolean, verified: Boolean, banks: List<BankDto>): Job =
            handleBanks(viewModel, enabled, verified, banks)

        private fun handleFailure(viewModel: StandingOrderViewModel, failure: Failure) {
            viewModel.showFailure(failure)
        }

        private fun handleBanks(viewModel: StandingOrderViewModel, enabled: Boolean, verified: Boolean, banks: List<BankDto>): Job {
            // applyBanks runs before the launch, so the view model already shows the banks while
            // the save is still running, or if it later fails.
            viewModel.applyBanks(banks, enabled, verified)
            // The job belongs to viewModelScope, so clearing the view model cancels an unfinished
            // save. Dispatchers.IO keeps the repository write off the caller's thread, and
            // returning the Job lets a caller wait for the save or cancel it.
            return viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.transactionRepository.saveBanks(banks)
            }
        }
    }
}
