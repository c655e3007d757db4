package digital.neobank.features.profile

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.AccountTransactionSmsResponse

internal class TransactionSmsCoroutine(private val viewModel: ProfileViewModel) {

    /**
     * The customer's accounts with the phone number their transaction SMS go to; success is
     * published as an AccountTransactionSmsResponse to transactionSmsLiveData.
     */
    suspend fun invokeTyped() {
        viewModel.profileRepository.getAccountTransactionSms().fold(
            { handleFailure(viewModel, it) },
            { handleSuccess(viewModel, it) }
        )
    }

    companion object {
        /**
         * The progress flag is left as it is on failure.
         */
        private fun handleFailure(viewModel: ProfileViewModel, failure: Failure) {
            viewModel.handleFailure(failure)
        }

        private fun handleSuccess(viewModel: ProfileViewModel, it: AccountTransactionSmsResponse) {
            viewModel.transactionSmsLiveData.value = it
            viewModel.setProgressFlag(false)
        }
    }
}
