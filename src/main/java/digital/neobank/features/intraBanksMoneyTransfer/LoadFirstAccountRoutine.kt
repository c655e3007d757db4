/*
 * Fetches bank accounts and, when any exist, treats the first one as the source account. A failure
 * is shown and stored in failureStatic. A success starts fetchSatnaPlusRecord with the first
 * account's id as a string, then publishes that account in sourceAccountStatic.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankAccount

class LoadFirstAccountRoutine( private val viewModel: IntraBankTransferViewModel) {

    suspend operator fun invoke() {
        val bankAccountsResult = viewModel.myAccountsRepository.fetchBankAccounts()
        bankAccountsResult.fold({ onFirstAccountFailed(viewModel, it) }, { onFirstAccountList(viewModel, it) })
    }


    companion object {

        private fun onFirstAccountFailed(viewModel: IntraBankTransferViewModel, failure: Failure) {


            viewModel.showFailure(failure)
            viewModel.failureStatic.value = failure

        }

        private fun onFirstAccountList(viewModel:IntraBankTransferViewModel, list: List<BankAccount>?) {
            // A null or empty list does nothing, so sourceAccountStatic keeps its value.
            if (list?.isNotEmpty() == true){

                viewModel.fetchSatnaPlusRecord(list.first().id.toString())
                viewModel.sourceAccountStatic.value = list.first()

            }
        }

    }

}
