/*
 * Fetches destinations of the given type through mobileBankServicesRepository and publishes them.
 * A Failure goes only to showFailure. A list is stored in signatureUploadStatic, and the progress
 * flag is cleared afterwards.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.exception.Failure

class LoadTransferTypesRoutine(private val viewModel: IntraBankTransferViewModel, private val type: String) {

    suspend operator fun invoke() {
        val uploadResult = viewModel.mobileBankServicesRepository.fetchDestinationsByType(type)
        uploadResult.fold(
            { onTransferTypesFailed(viewModel, it) },
            { onTransferTypesLoaded(viewModel, it) }
        )
    }

    companion object {

        private fun onTransferTypesFailed(viewModel: IntraBankTransferViewModel, failure: Failure) {


            viewModel.showFailure(failure)

        }

        private fun onTransferTypesLoaded(
            viewModel: IntraBankTransferViewModel,
            transferTypes: List<Object>
        ) {

            // Stored before the flag is cleared, so the list is already in place when progress
            // ends.
            viewModel.signatureUploadStatic.value = transferTypes

            viewModel.setProgressFlag(false)

        }
    }

}
