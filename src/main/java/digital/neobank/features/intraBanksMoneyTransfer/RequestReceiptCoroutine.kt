/*
 * Sends a receipt request, built from the tracking id and the receipt number, to the mobile bank
 * services repository. The result is folded into either the failure handler or the success
 * handler.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import digital.neobank.core.exception.Failure
import digital.neobank.features.accountTransactions.ReceiptRequest
import digital.neobank.features.accountTransactions.ReceiptResponse

class RequestReceiptCoroutine(
    private val viewModel: IntraBankTransferViewModel,
    private val trackingId: String,
    private val receiptNumber: String,
) {
    suspend fun invokeCoroutine() {
        viewModel.getMobileBankServicesRepository().submitReceipt(
            ReceiptRequest(
                trackingId = trackingId,
                bankCommissionAmount = receiptNumber
            )
        ).fold(::handleReceiptFailure, ::handleReceiptLoaded)
    }

    /**
     * Only this handler clears the progress flag within this class. Failures go to showFailure
     * alone.
     */
    private fun handleReceiptLoaded(receiptResponse: ReceiptResponse) {
        viewModel.receiptLive.value = receiptResponse
        viewModel.setProgressFlag(false)
    }

    private fun handleReceiptFailure(failure: Failure) {
        viewModel.showFailure(failure)
    }

}
