package digital.neobank.features.profile.newEPromissoryNote

import digital.neobank.core.exception.Failure

internal suspend fun EpnPromissoryNoteViewModel.settleEpn(epnId: String) {
    epnRepository
        .settleEpnRequest(epnId).fold(
            { handleSettleFailure(it) },
            { handleSettled(it) }
        )
}

private fun EpnPromissoryNoteViewModel.handleSettleFailure(failure: Failure) {
    onFailure(failure)
}

/**
 * Publishes to settleEpnRequestLiveData before clearing progressFlag. LiveData.value may only be assigned on
 * the main thread.
 */
private fun EpnPromissoryNoteViewModel.handleSettled(response: SettleEpnRequestResponse) {
    settleEpnRequestLiveData.value = response
    setProgressFlag(false)
}
