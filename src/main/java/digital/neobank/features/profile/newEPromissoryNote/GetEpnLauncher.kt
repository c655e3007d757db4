/*
 * Sends a draft update for an EPN and routes the result. A success caches its id (null becomes
 * empty), keeps the response in epnResponse, then publishes it on epnResult and clears the
 * progress flag. Failures go to onFailure.
 */
package digital.neobank.features.profile.newEPromissoryNote

import digital.neobank.core.exception.Failure

internal suspend fun EpnPromissoryNoteViewModel.getEpn(epnId: String, request: EpnDraftRequest) {
    epnRepository
        .updateEpnDraft(epnId, request).fold(
            { handleGetFailure(it) },
            { handleGetSucceeded(it) }
        )
}

private fun EpnPromissoryNoteViewModel.handleGetFailure(failure: Failure) {
    onFailure(failure)
}

private fun EpnPromissoryNoteViewModel.handleGetSucceeded(response: GetEpnResponse) {
    cachedEpnId = response.epnId ?: ""
    epnResponse = response
    epnResult.value = response
    setProgressFlag(false)
}
