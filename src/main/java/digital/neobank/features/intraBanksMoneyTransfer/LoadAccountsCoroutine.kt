package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.exception.Failure

class LoadAccountsCoroutine(val viewModel: IntraBankTransferViewModel) {

    suspend fun invokeCoroutine() {
        viewModel.setProgressFlag(true)
        val repository = viewModel.getMobileBankServicesRepository()
        // Loads transaction reasons, not accounts; the list is what fills accountsLive.
        repository.fetchTransactionReasonsFromServer()
            .fold(::handleLoadFailure, ::handleAccountsLoaded)
    }

    /**
     * The progress flag is cleared on this success path and also by the failure handler.
     */
    private fun handleAccountsLoaded(transactionReasons: List<Any>) {
        viewModel.accountsLive.value = transactionReasons
        viewModel.setProgressFlag(false)
    }

    private fun handleLoadFailure(failure: Failure) {
        // The failure is shown, and onFailure clears the progress flag
        viewModel.onFailure(failure)
    }

}
