/*
 * Suspends one card, identified by its id, through the view model's repository and reports back
 * into the view model. The constructor flag is carried unchanged to the success handler, where it
 * becomes the argument to applySaveLoading; a Failure goes to onFailure instead.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankCardDto

class BlockCardAction(
    private val viewModel: CardsViewModel,
    private val card: BankCardDto,
    private val flag: Boolean
) {
    suspend operator fun invoke() = invokeWithScope()

    private suspend fun invokeWithScope() {
        // Whatever type card.id has, the repository receives it in its string form.
        val cardId = card.id.toString()
        val result = viewModel.repository.suspendCard(cardId)
        result.fold({ onBlockCardFailure(viewModel, it) }) {
            onBlockCardSuccess(viewModel, flag, it)
        }
    }

    companion object {
        private fun onBlockCardSuccess(
            viewModel: CardsViewModel,
            flag: Boolean,
            value: BlockCardResponseDto
        ) = handleBlockCardSuccess(viewModel, flag, value)

        private fun onBlockCardFailure(viewModel: CardsViewModel, failure: Failure) =
            handleBlockCardFailure(viewModel, failure)

        private fun handleBlockCardFailure(viewModel: CardsViewModel, failure: Failure) {
            viewModel.onFailure(failure)
        }

        private fun handleBlockCardSuccess(
            viewModel: CardsViewModel,
            flag: Boolean,
            value: BlockCardResponseDto
        ) {
            // On success the steps run in this order: loading is switched on, save loading follows
            // the caller's flag, then progressFlag is cleared. The returned BlockCardResponseDto
            // is not read.
            viewModel.applyLoading(true)
            viewModel.applySaveLoading(flag)
            viewModel.progressFlag = false
        }
    }
}
