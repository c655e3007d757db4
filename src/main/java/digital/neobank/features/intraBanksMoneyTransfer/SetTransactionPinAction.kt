/*
 * Confirms a transaction PIN through the profile repository. The PIN string is wrapped in a
 * TransactionPinSetRequestDto and progress is turned on before the call. On success progress is
 * cleared and transactionPinSetLive is set to true; on failure the view model shows the failure.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.exception.Failure
import digital.neobank.features.profile.TransactionPinSetRequestDto

class SetTransactionPinAction(
    private val viewModel: IntraBankTransferViewModel,
    private val pin: String
) {
    suspend operator fun invoke() {
        viewModel.setProgressFlag(true)
        viewModel.profileRepository.confirmTransactionPin(TransactionPinSetRequestDto(
            transactionPin = pin
        )).fold(
            { failure -> handleFailure(viewModel, failure) },
            { response -> handleSuccess(viewModel, response) }
        )
    }

    private fun handleFailure(viewModel: IntraBankTransferViewModel, failure: Failure) {
        viewModel.showFailure(failure)
    }

    private fun handleSuccess(viewModel: IntraBankTransferViewModel, any: Any) {
        viewModel.setProgressFlag(false)
        viewModel.transactionPinSetLive.value = true
    }
}
