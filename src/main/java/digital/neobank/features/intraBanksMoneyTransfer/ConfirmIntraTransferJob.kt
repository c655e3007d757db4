/*
 * Confirms an intra-bank transfer through the repository, using the destination IBAN held in live
 * data. On success it publishes the confirmation response and clears the progress flag; on failure
 * it shows the failure.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.exception.Failure

internal suspend fun IntraBankTransferViewModel.confirmIntraTransferJob(requestDto: IntraTransferConfirmRequestDto) {

    // If no destination IBAN has been set, the job returns before making any request and leaves
    // the progress flag as it was.
    val destinationSheba = getDestinationShebaLive().value ?: return
    getRepository().confirmIntraTransfer(
        requestDto,
        requestDto.saveDestinationSheba,
        destinationSheba
    ).fold(
        ::handleFailure,
        ::handleConfirmed
    )
}

private fun IntraBankTransferViewModel.handleConfirmed(it: IntraTransferConfirmResponseDto) {
    getConfirmationSignalStatic().value = it
    setProgressFlag(false)
}

private fun IntraBankTransferViewModel.handleFailure(failure: Failure) {
    showFailure(failure)
}
