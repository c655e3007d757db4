/*
 * Validates a card number through the repository and reports back to CardsViewModel. On success it
 * clears the progress flag and posts the validation DTO to resultLive. On failure it defers to the
 * view model's onFailure.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankCardValidateResultDto
import kotlinx.coroutines.CoroutineScope

class BankCardValidateCoroutine(
    private val viewModel: CardsViewModel,
    private val cardNumber: String,
) {
    /**
     * This method never raises the progress flag itself; it only lowers it on success.
     */
    suspend fun runCoroutine(coroutineScope: CoroutineScope) {
        val result = viewModel.repository.validateBankCard(cardNumber)
        result.fold(
            ::onValidateFailure,
            ::onValidateSuccess
        )
    }

    private fun onValidateFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onValidateSuccess(response: BankCardValidateResultDto) {
        // The flag is cleared before resultLive changes, so observers of the result already see
        // progress off.
        viewModel.setProgressFlag(false)
        viewModel.resultLive.value = response
    }
}
