/*
 * Requests the Harim status for id and routes the result through CardOperationCallbacks to the
 * handlers below; progress is raised before the request, and success stores the response in
 * tokenLive.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure

class CardActivator(private val viewModel: CardsViewModel, private val id: String) {

    suspend fun runAsync() {
        viewModel.setProgressFlag(true)
        // the second argument selects which callback CardOperationCallbacks runs
        viewModel.repository.getHarimStatus(id).fold(
            CardOperationCallbacks(viewModel, 28),
            CardOperationCallbacks(viewModel, 29)
        )
    }

    fun onActivateFailure(failure: Failure) = handleActivateFailure(failure)

    fun onActivateSuccess(dto: ActivateHarimResponseDto) = handleActivateSuccess(dto)

    private fun handleActivateFailure(failure: Failure) = viewModel.onFailure(failure)

    private fun handleActivateSuccess(dto: ActivateHarimResponseDto) {
        // Published before progress is lowered, so observers get the token first.
        viewModel.tokenLive.value = dto
        viewModel.setProgressFlag(false)
    }
}
