/*
 * Requests an inquiry built from client type, EPN id and role. A timeout failure is dropped, and
 * other failures go to onFailure. A success is emitted on refreshFlow, paired with isSuccess.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.lifecycle.viewModelScope
import digital.neobank.core.exception.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun EpnPromissoryNoteViewModel.inquiryEpn(
    clientType: ClientType,
    epnId: String,
    roleType: RoleType,
    isSuccess: Boolean
) {
    epnRepository.inquiryEpn(InquiryEpnRequest(clientType, epnId, roleType)).fold(
        { handleFailure(it) },
        { emitInquiryResult(isSuccess, it) }
    )
}

private fun EpnPromissoryNoteViewModel.handleFailure(failure: Failure) {
    // Server timeouts are not reported
    when (failure) {
        is Failure.ServerTimeOutError -> {}
        else -> onFailure(failure)
    }
}

/**
 * Emission starts a new coroutine on Dispatchers.Default in viewModelScope, so inquiryEpn returns
 * without waiting for refreshFlow collectors.
 */
private fun EpnPromissoryNoteViewModel.emitInquiryResult(
    isSuccess: Boolean,
    response: InquiryEpnResponse
) = viewModelScope.launch(Dispatchers.Default) {
    refreshFlow.emit(Pair(isSuccess, response))
}
