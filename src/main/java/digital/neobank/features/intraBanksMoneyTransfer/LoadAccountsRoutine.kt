/*
 * Fetches digital accounts through myAccountsRepository and pushes the outcome into the view
 * model. fold routes a Failure to a handler that shows it and sets pinRequiredStatic to true. A
 * list goes to walletStatic, pinRequiredStatic becomes false, and the progress flag is cleared.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.exception.Failure

class LoadAccountsRoutine(private val viewModel: IntraBankTransferViewModel) {
    suspend operator fun invoke() {
        val bankAccountsResult = viewModel.myAccountsRepository.getDigitalAccounts()
        bankAccountsResult.fold(
            { onAccountsFailed(viewModel, it) },
            { onAccountsLoaded(viewModel, it) }
        )
    }

    companion object {

        private fun onAccountsFailed(viewModel: IntraBankTransferViewModel, failure: Failure) {


            viewModel.showFailure(failure)
            viewModel.pinRequiredStatic.value = true

        }

        private fun onAccountsLoaded(
            viewModel: IntraBankTransferViewModel,
            accountList: List<DigitalAccountsResponse>
        ) {

            viewModel.walletStatic.value = accountList
            viewModel.pinRequiredStatic.value = false

            viewModel.setProgressFlag(false)
        }

    }
}
