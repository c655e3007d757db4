package digital.neobank.features.standingOrder

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import digital.neobank.core.exception.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

private suspend fun StandingOrderViewModel.handleListResponse(res: StandingOrderListResponse) {
    // post the whole list response
    listEvents.postValue(res)

    // unless terms must be shown, replace the previous paging job with a new one
    if (res.showTerms != true) {
        // Cancelling first keeps a single collector posting pages; otherwise each load would add
        // another one.
        pollJob?.cancel()
        // cachedIn shares the paged data within viewModelScope. collectLatest drops work on an
        // older page set when a newer one arrives.
        pollJob = viewModelScope.launch(Dispatchers.Main) {
            // get list flow
            standingOrderRepository.toListFlow(res)
                .cachedIn(viewModelScope)
                .collectLatest {
                    //post the list flow to be paged
                    pagingEvents.postValue(it)
                }
        }
    }

    // Progress clears whether or not paging was started.
    setProgressFlag(false)
}

internal fun StandingOrderViewModel.loadFailureCallback(f: Failure) {
    onFailure(f)
}

suspend fun StandingOrderViewModel.loadStandingOrders() {
    // foldSuspend is needed because handleListResponse suspends.
    standingOrderRepository.fetchStandingOrders()
        .foldSuspend(
            { loadFailureCallback(it) },
            { handleListResponse(it) }
        )
}
