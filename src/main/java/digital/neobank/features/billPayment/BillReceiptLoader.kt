/*
 * Loads bill details for one numeric bill id and routes the result: a failure goes to the view
 * model's failure handler, while a success posts the receipt url through confirmEventMutable and
 * clears the progress flag.
 */
package digital.neobank.features.billPayment

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

class BillReceiptLoader(
    private val viewModel: BillPaymentViewModel,
    private val billId: Long,
) {

    suspend fun runIn(scope: CoroutineScope) {
        viewModel.repository.loadBillDetails(billId).fold(::onFailure, ::onReceipt)
    }

    private fun onFailure(failure: Failure) = handleFailure(failure)

    private fun onReceipt(receipt: GenerateBillReceiptResponse) = handleReceipt(receipt)

    private fun handleFailure(failure: Failure) = viewModel.onFailure(failure)

    private fun handleReceipt(receipt: GenerateBillReceiptResponse) {
        viewModel.confirmEventMutable.o(receipt.url)
        // Only the success path clears progress in this class.
        viewModel.setProgressFlag(false)
    }
}
