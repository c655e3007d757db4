/*
 * Submits a BankCardDto to the repository's addCard and signals the outcome through the
 * CardsViewModel, with failures going to its handleFailure.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankCardDto

class SetCardDefaultCall(private val viewModel: CardsViewModel, val dto: BankCardDto) {

    suspend operator fun invoke() {
        val operation = viewModel.repository.addCard(dto)

        // The failure handler comes first, the success handler second.
        operation({ handleFailure(viewModel, it) },
            { handleSuccess(viewModel, it) })
    }

    private companion object {
        fun handleFailure(viewModel: CardsViewModel, failure: Failure) {
            viewModel.handleFailure(failure)
        }

        /**
         * The result value is not read; success is reported only as true on cardAdded, after which
         * loading is cleared.
         */
        fun handleSuccess(viewModel: CardsViewModel, result: Any?) {
            viewModel.cardAdded.postValue(true)
            viewModel.setLoading(false)
        }
    }
}
