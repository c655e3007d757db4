/*
 * Submits a card-to-card transfer request. On success it stores the request on the view model,
 * publishes the request paired with its result to transferLive and clears progress, while failures
 * go to viewModel.onFailure.
 */
package digital.neobank.features.cardToCard

import digital.neobank.core.exception.Failure

class SubmitCardToCardAction(
    private val viewModel: CardToCardViewModel,
    private val requestDto: CardToCardSubmitRequestDto,
) {
    suspend fun invokeWith() {
        viewModel.cardRepository.submitTransfer(requestDto)
            .fold(::onFailure) { onSubmitSuccess(requestDto, it) }
    }

    fun onFailure(fail: Failure) {
        handleFailureCallback(fail)
    }

    fun onSubmitSuccess(req: CardToCardSubmitRequestDto, res: CardToCardSubmitResultDto) {
        handleSubmitSuccess(req, res)
    }

    private fun handleFailureCallback(fail: Failure) {
        viewModel.onFailure(fail)
    }

    private fun handleSubmitSuccess(req: CardToCardSubmitRequestDto, res: CardToCardSubmitResultDto) {
        // The request is saved before transferLive is set, so observers reacting to the pair can
        // already read the stored request.
        viewModel.saveSubmitRequest(req)
        viewModel.transferLive.value = Pair(req, res)
        viewModel.setProgressFlag(false)
    }
}
