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
     * The progress flag is cleared only on this success path; the failure handler leaves it as it
     * is.
     */
    private fun handleAccountsLoaded(transactionReasons: List<Any>) {
        viewModel.accountsLive.value = transactionReasons
        viewModel.setProgressFlag(false)
    }

    private fun handleLoadFailure(failure: Failure) {
        // Failures are ignored here
    }

}
