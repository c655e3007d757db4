/*
 * Creates a SatnaPlus request with the progress flag raised. On success it stores the returned id
 * and upload sentence and pushes the response to the status and video-upload holders; failures go
 * to showFailure.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.exception.Failure

internal suspend fun IntraBankTransferViewModel.createSatnaPlusJob(dto: CreateSatnaPlusRequestDto) {
    setProgressFlag(true)
    getRepository().createSatnaPlus(dto).fold(
        ::handleFailure,
        ::handleCreated
    )
}

private fun IntraBankTransferViewModel.handleCreated(it: CreateSatnaPlusResponseDto) {
    setProgressFlag(false)
    // A null satnaPlusId leaves any previously stored id in place.
    it.satnaPlusId?.let {
        setSatnaPlusIdLive(it)
    }
    getSatnaPlusStatusStatic().value = it
    getVideoUploadStatusStatic().value = it
    // A missing sentence is published as an empty string rather than null.
    setUploadVideoSentenceLive(it.uploadVideoSentence ?: "")
}

private fun IntraBankTransferViewModel.handleFailure(failure: Failure) {
    showFailure(failure)
}
