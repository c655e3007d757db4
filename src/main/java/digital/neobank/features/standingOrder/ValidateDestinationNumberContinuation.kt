/*
 * Checks a destination number through the smart-transaction repository from a coroutine and folds
 * the result. A failure goes to the view model's failure handler. A success is posted to
 * destinationEvents when isDestination is true, or to searchEvents otherwise, and then busy is
 * cleared.
 */
package digital.neobank.features.standingOrder

import digital.neobank.core.exception.Failure
import digital.neobank.features.smartTransaction.ValidateSmartDestinationNumberResponse

// Validates a destination number and publishes the result to the matching view model event.
class ValidateDestinationNumberContinuation(
    private val viewModel: StandingOrderViewModel,
    private val destinationNumber: String,
    private val isDestination: Boolean
) {
    suspend fun runInScope() {
        val result = viewModel.smartRepository.validateSmartDestination(destinationNumber)
        result.fold(::handleFailure) { response ->
            handleValidation(isDestination, viewModel, response)
        }
    }

    private fun handleFailure(failure: Failure) {
        viewModel.handleFailure(failure)
    }

    private fun handleValidation(
        isDestination: Boolean,
        viewModel: StandingOrderViewModel,
        response: ValidateSmartDestinationNumberResponse
    ) {
        // Exactly one event receives the response: with isDestination false, destinationEvents
        // gets nothing from this call and only searchEvents is set.
        if (isDestination) {
            viewModel.destinationEvents.value = response
        } else {
            viewModel.searchEvents.value = response
        }
        viewModel.setBusy(false)
    }
}
