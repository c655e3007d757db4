/*
 * Asks the repository which transfer type applies to an amount sent from a source bank to a
 * destination bank, then publishes the answer. A Failure is only shown. A response first passes a
 * non-null displaySaveDestination to setSatnaPlusEnabled, is then stored in transferResultLive,
 * and finally the progress flag is cleared.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.exception.Failure

class LoadIntraTransferTypeRoutine(
    private val viewModel: IntraBankTransferViewModel,
    private val amount: Double,
    private val sourceBank: String,
    private val destinationBank: String,
) {
    suspend operator fun invoke() {
        val result = viewModel.repository.calculateIntraTransferType(
            amount,
            sourceBank,
            destinationBank
        )
        result.fold(
            { onIntraTransferTypeFailed(viewModel, it) },
            { onIntraTransferTypeLoaded(viewModel, it) }
        )
    }

    companion object {
        fun onIntraTransferTypeFailed(viewModel: IntraBankTransferViewModel, failure: Failure) {
            viewModel.showFailure(failure)
        }

        fun onIntraTransferTypeLoaded(
            viewModel: IntraBankTransferViewModel,
            intraTransferTypeResponse: IntraTransferTypeResponseDto
        ) {

            // A null displaySaveDestination skips setSatnaPlusEnabled entirely.
            intraTransferTypeResponse.displaySaveDestination?.let {
                viewModel.setSatnaPlusEnabled(it)
            }

            viewModel.transferResultLive.value = intraTransferTypeResponse
            viewModel.setProgressFlag(false)
        }
    }
}
