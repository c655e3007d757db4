/*
 * Signs an EPN with the given signature string. Unlike the other handlers, success clears the
 * progress flag before publishing on signerLiveData. Failures go to onFailure.
 */
package digital.neobank.features.profile.newEPromissoryNote

import digital.neobank.core.exception.Failure

internal suspend fun EpnPromissoryNoteViewModel.signEpn(epnId: String, signature: String) {
    epnRepository.signEpn(epnId, SignEpnRequest(signature)).fold(
        { handleSignFailure(it) },
        { handleSigned(it) }
    )
}

private fun EpnPromissoryNoteViewModel.handleSignFailure(failure: Failure) {
    onFailure(failure)
}

private fun EpnPromissoryNoteViewModel.handleSigned(response: SignEpnResponse) {
    setProgressFlag(false)
    signerLiveData.value = response
}
