package digital.neobank.features.profile

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankAccount

internal class AccountsLoadCoroutine(private val viewModel: ProfileViewModel) {

    suspend fun invokeTyped() {
        // The in-flight flag is raised before the request and lowered in both handlers, so it stays
        // true only while the call is in flight.
        viewModel.requestInFlight = true
        viewModel.setProgressFlag(true)
        viewModel.profileApiService.fetchUserInfo().fold(
            ProfileResultFunctionTwo(viewModel, 6),
            ProfileResultFunctionTwo(viewModel, 7)
        )
    }

    companion object {
        private fun handleFailure(viewModel: ProfileViewModel, failure: Failure) {
            viewModel.handleFailure(failure)
            viewModel.requestInFlight = false
        }

        private fun handleAccounts(viewModel: ProfileViewModel, accounts: List<BankAccount>?) {
            viewModel.requestInFlight = false
            // An empty or null account list leaves accountIdInputLiveData unchanged, and only the
            // first account's id is used.
            if (accounts != null && accounts.size > 0)
                viewModel.accountIdInputLiveData.value = accounts.first().id.toString()
        }
    }
}
