/*
 * Loads a list through repository.getDocumentTypes and publishes it on the view model. invoke
 * raises the progress flag before the call. On success the flag is lowered and the list goes to
 * otpStatusStatic; on failure the Failure is only shown.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.exception.Failure

class LoadAccountListRoutine(private val viewModel: IntraBankTransferViewModel) {
    suspend operator fun invoke() {
        viewModel.setProgressFlag(true)
        val result = viewModel.repository.getDocumentTypes()
        result.fold(
            { onAccountListFailed(viewModel, it) },
            { onAccountListLoaded(viewModel, it) }
        )
    }

    companion object {
        fun onAccountListLoaded(viewModel: IntraBankTransferViewModel, accountList: List<Object>) {
            viewModel.setProgressFlag(false)

            viewModel.otpStatusStatic.value = accountList
        }

        fun onAccountListFailed(viewModel: IntraBankTransferViewModel, failure: Failure) {
            viewModel.showFailure(failure)
        }

    }
}
