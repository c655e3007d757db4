package digital.neobank.features.profile.newEPromissoryNote

import digital.neobank.core.exception.Failure

internal suspend fun EpnPromissoryNoteViewModel.signSubmitEpnAction(
    epnId: String,
    request: SignSubmitEpnActionRequest
) {
    epnRepository.signSubmitEpnAction(epnId, request).fold(
        { handleSignSubmitFailure(it) },
        { handleSignSubmitted(it) }
    )
}

private fun EpnPromissoryNoteViewModel.handleSignSubmitFailure(failure: Failure) {
    onFailure(failure)
}

/**
 * signActionLiveData is set before progressFlag is cleared. That assignment must run on the main
 * thread, so callers need a main-thread context.
 */
private fun EpnPromissoryNoteViewModel.handleSignSubmitted(response: SignSubmitEpnActionResponse) {
    signActionLiveData.value = response
    setProgressFlag(false)
}
