package digital.neobank.features.cardToCard

import digital.neobank.core.exception.Failure

class LoadCardHistoryAction(
    private val viewModel: CardToCardViewModel,
    private val cardNumber: String
) {
    suspend fun invokeWith() {
        // Codes 24 and 25 pick the failure and success callbacks in CardToCardResultHandler.
        viewModel.cardRepository.getCardInfo(cardNumber)
            .fold(
                CardToCardResultHandler(viewModel, 24),
                CardToCardResultHandler(viewModel, 25)
            )
    }

    fun onFailure(fail: Failure) {
        handleFailureCallback(fail)
    }

    fun onListSuccess(list: List<LatestTransactionsResponseDto>) {
        handleListSuccess(list)
    }

    private fun handleFailureCallback(fail: Failure) {
        viewModel.onFailure(fail)
    }

    private fun handleListSuccess(list: List<LatestTransactionsResponseDto>) {
        viewModel.cardNumberLive.value = list
        viewModel.progressFlag = false
    }
}
