/*
 * Runs a bill inquiry with the progress flag set and passes a success to InquiryBillCollector.
 * Failures split by type, and only a server-message failure reaches the view model's failure
 * handler.
 */
package digital.neobank.features.billPayment

import androidx.lifecycle.viewModelScope
import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InquiryBillLoader(
    private val viewModel: BillPaymentViewModel,
    private val billId: String,
    private val billName: String,
) {

    suspend fun runIn(scope: CoroutineScope) {
        viewModel.setProgressFlag(true)
        // The generic inquiry by bill id and payment id (billName carries the payment id).
        viewModel.repository.editBillInfo(
            billId,
            billName
        ).foldSuspend(::onFailure, InquiryBillCollector(viewModel)::emitResponse)
    }

    private fun onFailure(failure: Failure) = handleFailure(failure)

    private fun handleFailure(failure: Failure) {
        if (failure is Failure.ServerMessageError) {
            viewModel.onFailure(failure)
            return
        }
        // Every other failure counts as completion: a main-dispatcher coroutine in the view model
        // scope emits the completion signal and clears progress.
        viewModel.viewModelScope.launch(
            Dispatchers.Main
        ) { SubmitCompletionCollector(viewModel).emitCompletion() }
    }
}
