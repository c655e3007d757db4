/*
 * Fetches one account's details by number and hands the outcome to the transfer view model. fold
 * sends a Failure to a handler that shows it and stores it in failureStatic. Details go to a
 * handler that runs both transfer-type selections on them, publishes them in accountStatic, then
 * clears the progress flag.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankAccountDetilDto

class LoadAccountDetailRoutine(private val viewModel: IntraBankTransferViewModel, private val accountNumber: String) {
    suspend operator fun invoke() {
        val accountDetailResult =
            viewModel.mobileBankServicesRepository.fetchBankAccountDetails(accountNumber)
        accountDetailResult.fold(
            { onAccountDetailFailed(viewModel, it) },
            { onAccountDetailLoaded(viewModel, it) }
        )
    }

    companion object {

        private fun onAccountDetailFailed(viewModel: IntraBankTransferViewModel, failure: Failure) {


            viewModel.showFailure(failure)
            viewModel.failureStatic.value = failure

        }

        private fun onAccountDetailLoaded(
            viewModel: IntraBankTransferViewModel,
            bankAccountInfo: BankAccountDetilDto
        ) {
            // Both selections run on the same details before accountStatic changes.
            viewModel.selectSatnaUltraTransferType(bankAccountInfo)
            viewModel.selectSatnaPlusTransferType(bankAccountInfo)

            viewModel.accountStatic.value = bankAccountInfo

            viewModel.setProgressFlag(false)

        }

    }
}
