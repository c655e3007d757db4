/*
 * Submits a receipt request built from an optional destination card number and a transaction id. A
 * ReceiptResponse is passed to the view model, and a Failure goes to viewModel.onFailure.
 */
package digital.neobank.features.cardToCard

import digital.neobank.core.exception.Failure
import digital.neobank.features.accountTransactions.ReceiptRequest
import digital.neobank.features.accountTransactions.ReceiptResponse

class ReceiptAction(
    private val viewModel: CardToCardViewModel,
    private val desCardNum: String?,
    private val buyId: String
) {
    suspend fun invokeWith() {
        // desCardNum may be null and is passed on unchanged as the first positional argument,
        // while buyId is sent as the named transactionId.
        viewModel.cardRepository.submitReceipt(
            ReceiptRequest(
                desCardNum,
                transactionId = buyId
            )
        )
            .fold(::onFailure, ::onReceiptSuccess)
    }

    fun onReceiptSuccess(data: ReceiptResponse) {
        handleReceiptSuccess(data)
    }

    fun onFailure(fail: Failure) {
        handleFailureCallback(fail)
    }

    private fun handleFailureCallback(fail: Failure) {
        viewModel.onFailure(fail)
    }

    private fun handleReceiptSuccess(data: ReceiptResponse) {
        // The receipt is published through profileLive (the invoice's receipt), and progressFlag
        // is cleared only on success.
        viewModel.profileLive.value = data
        viewModel.setProgressFlag(false)
    }
}
