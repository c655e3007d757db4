/*
 * Loads the auto-payment list with the progress flag set, emitting a success through
 * OperatorPrefixesCollector and sending a failure to the view model's failure handler.
 */
package digital.neobank.features.billPayment

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

class OperatorPrefixesLoader(private val viewModel: BillPaymentViewModel) {

    suspend fun runIn(scope: CoroutineScope) {
        viewModel.setProgressFlag(true)
        viewModel.repository.loadAutoPaymentList().foldSuspend(
            ::onFailure,
            OperatorPrefixesCollector(viewModel)::emitResponse
        )
        // Runs only after whichever branch ran has returned.
        viewModel.setProgressFlag(false)
    }

    private fun onFailure(failure: Failure) = handleFailure(failure)

    private fun handleFailure(failure: Failure) = viewModel.onFailure(failure)
}
