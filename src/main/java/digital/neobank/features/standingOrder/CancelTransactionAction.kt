/*
 * Cancels a single standing-order transaction by id and reports the result through
 * StandingOrderViewModel. Failures go to handleFailure, and a success yields a
 * StandingOrderTransactionClientResponse.
 */
package digital.neobank.features.standingOrder

import digital.neobank.core.exception.Failure

internal fun StandingOrderViewModel.cancelTransactionFailure(f: Failure) = onCancelTransactionFailure(f)

internal fun StandingOrderViewModel.cancelTransactionSuccess(backendObject: StandingOrderTransactionClientResponse) = onCancelTransactionSuccess(backendObject)

//  private
private fun StandingOrderViewModel.onCancelTransactionFailure(f: Failure) = handleFailure(f)

/**
 * Unlike the order-cancel path, the refresh is posted before the response goes out on
 * transactionEvents. Progress is cleared last.
 */
private fun StandingOrderViewModel.onCancelTransactionSuccess(backendObject: StandingOrderTransactionClientResponse) {
    postRefresh()
    transactionEvents.post(backendObject)
    setProgressFlag(progress = false)
}

suspend fun StandingOrderViewModel.cancelTransactionRequest(_id: String) {
    standingOrderRepository.cancelTransaction(_id)
        .fold(
            { cancelTransactionFailure(it) },
            { cancelTransactionSuccess(it) },
        )
}
