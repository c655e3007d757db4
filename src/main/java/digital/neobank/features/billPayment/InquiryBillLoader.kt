package digital.neobank.features.billPayment

import androidx.lifecycle.viewModelScope
import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.e0_2
import kotlinx.coroutines.launch

class InquiryBillLoader(
    private val viewModel: BillPaymentViewModel,
    private val billId: String,
    private val billName: String,
) {

    /**
     * The flag is set before the request, so it covers the whole call.
     */
    suspend fun runIn(scope: CoroutineScope) {
        viewModel.setProgressFlag(true)
        viewModel.repository.updateBillName(
            billId,
            billName
        ).foldSuspend(::onFailure, InquiryBillCollector(viewModel)::emitResponse)
    }

    private fun onFailure(failure: Failure) = handleFailure(failure)

    /**
     * Server message errors go to the view model's handler; every other failure is reported as a
     * completion signal instead.
     */
    private fun handleFailure(failure: Failure) {
        if (failure is Failure.ServerMessageError) {
            viewModel.onFailure(failure)
            return
        }
        // A new coroutine is needed because this handler cannot suspend; it emits the signal and
        // clears the progress flag.
        viewModel.viewModelScope.launch(
            e0_2.c()
        ) { SubmitCompletionCollector(viewModel).emitCompletion() }
    }
}
