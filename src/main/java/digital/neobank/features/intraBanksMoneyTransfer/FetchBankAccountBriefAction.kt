/*
 * Looks up a brief summary of an account by its number through the accounts repository. On success
 * the result goes into the view model's selectedAccountBrief before progress is cleared; on
 * failure it goes to the view model's failure display.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.BankAccountBriefDto

class FetchBankAccountBriefAction(
    private val viewModel: IntraBankTransferViewModel,
    private val accountNumber: String
) {
    suspend operator fun invoke() {
        viewModel.myAccountsRepository.fetchBankAccountBrief(accountNumber).fold(
            { failure -> handleFailure(viewModel, failure) },
            { response -> handleSuccess(viewModel, response) }
        )
    }

    private fun handleFailure(viewModel: IntraBankTransferViewModel, failure: Failure) {
        viewModel.showFailure(failure)
    }

    private fun handleSuccess(viewModel: IntraBankTransferViewModel, dto: BankAccountBriefDto) {
        viewModel.selectedAccountBrief.value = dto
        viewModel.setProgressFlag(false)
    }
}
