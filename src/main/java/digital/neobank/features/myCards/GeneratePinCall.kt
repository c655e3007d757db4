/*
 * Sends a PIN request for one card to the repository through setCardPin and reports back via the
 * CardsViewModel: the GeneratePinResultDto is posted to generatePinResult and loading ends, or the
 * failure goes to handleFailure.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure

class GeneratePinCall(private val viewModel: CardsViewModel, val cardId: String, val pinRequest: GeneratePin1Dto) {

    suspend operator fun invoke() {
        val operation = viewModel.repository.setCardPin(cardId, pinRequest)

        operation({ handleFailure(viewModel, it) },
            { handleSuccess(viewModel, it) })
    }

    private companion object {
        fun handleFailure(viewModel: CardsViewModel, failure: Failure) {
            viewModel.handleFailure(failure)
        }

        fun handleSuccess(viewModel: CardsViewModel, result: GeneratePinResultDto) {
            viewModel.generatePinResult.postValue(result)
            viewModel.setLoading(false)
        }
    }
}
