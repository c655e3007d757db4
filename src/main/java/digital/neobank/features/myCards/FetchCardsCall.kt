/*
 * Loads bank accounts through the repository, publishes the list to bankAccounts and clears the
 * loading state, or passes a failure to the view model's handleFailure instead.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure

class FetchCardsCall(private val viewModel: CardsViewModel) {

    suspend operator fun invoke() {
        val operation = viewModel.repository.loadBankAccounts()

        operation({ handleFailure(viewModel, it) },
            { handleSuccess(viewModel, it) })
    }

    private companion object {
        fun handleFailure(viewModel: CardsViewModel, failure: Failure) {
            viewModel.handleFailure(failure)
        }

        /**
         * The list is typed List<*>, so its element type is not checked here.
         */
        fun handleSuccess(viewModel: CardsViewModel, accounts: List<*>) {
            viewModel.bankAccounts.postValue(accounts)
            viewModel.setLoading(false)
        }
    }
}
