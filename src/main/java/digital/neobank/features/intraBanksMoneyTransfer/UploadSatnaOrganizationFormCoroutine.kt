/*
 * Uploads the organization form request together with the view model's pending record status. It
 * raises the progress flag first and folds the repository result into a handler.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.exception.Failure

class UploadSatnaOrganizationFormCoroutine(
    private val viewModel: IntraBankTransferViewModel,
    private val request: UploadSatnaPlusOrganizationFormRequest
) {

    suspend fun invokeCoroutine() {
        viewModel.setProgressFlag(true)
        // The pending record status must hold a value before this runs, because !! throws on null.
        viewModel.getRepository()
            .uploadOrganizationForm(request, viewModel.getPendingRecordStatus().value!!)
            .fold(::handleOrganizationUploadFailure, ::handleOrganizationUploaded)
    }

    private fun handleOrganizationUploaded(record: UploadSatnaPlusOrganizationFormResponse) {
        viewModel.setProgressFlag(false)
        viewModel.satnaPlusRecords.value = record
    }

    private fun handleOrganizationUploadFailure(failure: Failure) {
        viewModel.showFailure(failure)
    }
}
