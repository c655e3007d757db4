/*
 * Sends an owner update for an EPN and routes the result. A failure goes to onFailure. A success
 * caches the returned id, publishes the caller's isSuccess flag with the response on
 * treasuryLiveData and clears the progress flag.
 */
package digital.neobank.features.profile.newEPromissoryNote

import digital.neobank.core.exception.Failure

internal suspend fun EpnPromissoryNoteViewModel.createEpn(
    epnId: String,
    request: EpnOwnerRequest,
    isSuccess: Boolean
) {
    epnRepository
        .updateEpnOwner(epnId, request).fold(
            { handleCreateFailure(it) },
            { handleCreated(isSuccess, it) }
        )
}

private fun EpnPromissoryNoteViewModel.handleCreateFailure(failure: Failure) {
    onFailure(failure)
}

private fun EpnPromissoryNoteViewModel.handleCreated(
    isSuccess: Boolean,
    response: CreateEpnResponse
) {
    // A null epnId is stored as an empty string, so cachedEpnId stays non-null after success.
    cachedEpnId = response.epnId ?: ""
    treasuryLiveData.value = Pair(isSuccess, response)
    setProgressFlag(false)
}
