/*
 * Uploads the person form request with the current pending record status. It raises the progress
 * flag before the call and, within this class, clears it only when the upload succeeds.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.exception.Failure

class UploadSatnaPersonFormCoroutine(
    private val viewModel: IntraBankTransferViewModel,
    private val request: UploadSatnaPlusPersonFormRequest
) {

    suspend fun invokeCoroutine() {
        viewModel.setProgressFlag(true)
        viewModel.getRepository()
            .uploadPersonForm(request, viewModel.getPendingRecordStatus().value!!)
            .fold(::handlePersonUploadFailure, ::handlePersonUploaded)
    }

    private fun handlePersonUploaded(record: UploadSatnaPlusPersonFormResponse) {
        viewModel.setProgressFlag(false)
        // The person upload response is stored in pendingRecords, while the organization upload
        // stores its response in satnaPlusRecords.
        viewModel.pendingRecords.value = record
    }

    private fun handlePersonUploadFailure(failure: Failure) {
        viewModel.showFailure(failure)
    }
}
