/*
 * Confirms a transaction PIN through profileRepository for StandingOrderViewModel, raising the
 * progress flag before the call. Failures go to onFailure rather than handleFailure.
 */
package digital.neobank.features.standingOrder

import digital.neobank.core.exception.Failure
import digital.neobank.features.profile.TransactionPinSetRequestDto

fun StandingOrderViewModel.pinSetFailure(f: Failure) = onPinSetFailure(f)

/**
 * The response body is ignored, and only the request is passed on.
 */
fun StandingOrderViewModel.pinSetSuccess(req: TransactionPinSetRequestDto, res: Any?) = onPinSetSuccess(req)

//  private
private fun StandingOrderViewModel.onPinSetFailure(f: Failure) = onFailure(f)

/**
 * On success the PIN comes from the request, not the response, and is assigned to pinEvents.value
 * rather than posted.
 */
private fun StandingOrderViewModel.onPinSetSuccess(req: TransactionPinSetRequestDto) {
    setProgressFlag(false)
    pinEvents.value = req.transactionPin
}

suspend fun StandingOrderViewModel.confirmPinSet(req: TransactionPinSetRequestDto) {
    setProgressFlag(true)
    profileRepository.confirmTransactionPin(req)
        .fold(
            { pinSetFailure(it) },
            { pinSetSuccess(req, it) },
        )
}
