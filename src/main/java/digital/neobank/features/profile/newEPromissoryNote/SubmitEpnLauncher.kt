/*
 * Submits an EPN, raising the progress flag before the request. A success caches the returned id
 * (null becomes empty), publishes on actionLiveData and lowers the flag. Failures go to onFailure.
 */
package digital.neobank.features.profile.newEPromissoryNote

import digital.neobank.core.exception.Failure

internal suspend fun EpnPromissoryNoteViewModel.submitEpn(epnId: String) {
    setProgressFlag(true)
    epnRepository
        .submitEpn(epnId).fold(
            { handleSubmitFailure(it) },
            { handleSubmitted(it) }
        )
}

private fun EpnPromissoryNoteViewModel.handleSubmitFailure(failure: Failure) {
    onFailure(failure)
}

private fun EpnPromissoryNoteViewModel.handleSubmitted(response: SubmitEpnResponse) {
    cachedEpnId = response.epnId.orEmpty()
    actionLiveData.value = response
    setProgressFlag(false)
}
