/*
 * Sends an edited BankCardDto to the repository and reports the outcome to the view model. The
 * card is passed as given. On success the returned Any? is ignored, addressLive is set to true and
 * progressFlag is cleared. On failure the Failure goes to onFailure and addressLive is left
 * untouched.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankCardDto

class UpdateBankCardAction(
    private val viewModel: CardsViewModel,
    private val card: BankCardDto
) {
    suspend operator fun invoke() = invokeWithScope()

    private suspend fun invokeWithScope() {
        val result = viewModel.repository.updateCard(card)
        result.fold({ onUpdateCardFailure(viewModel, it) }, { onUpdateCardSuccess(viewModel, it) })
    }

    companion object {
        private fun onUpdateCardSuccess(viewModel: CardsViewModel, value: Any?) =
            handleUpdateCardSuccess(viewModel, value)

        private fun onUpdateCardFailure(viewModel: CardsViewModel, failure: Failure) =
            handleUpdateCardFailure(viewModel, failure)

        private fun handleUpdateCardFailure(viewModel: CardsViewModel, failure: Failure) {
            viewModel.onFailure(failure)
        }

        private fun handleUpdateCardSuccess(viewModel: CardsViewModel, value: Any?) {
            // addressLive serves only as a success signal here; it is set before progressFlag is
            // cleared.
            viewModel.addressLive.value = true
            viewModel.progressFlag = false
        }
    }
}
