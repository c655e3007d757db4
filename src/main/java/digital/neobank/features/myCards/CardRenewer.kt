package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure

/**
 * Uses CardStatusCallbacks with codes 0 and 1, unlike the other loaders, to fetch the last renew
 * status.
 */
class CardRenewer(private val viewModel: CardsViewModel) {

    suspend fun runAsync() {
        // the second argument selects which callback CardStatusCallbacks runs
        viewModel.repository.getLastRenewCardStatus().fold(
            CardStatusCallbacks(viewModel, 0),
            CardStatusCallbacks(viewModel, 1)
        )
    }

    fun onRenewFailure(failure: Failure) = handleRenewFailure(failure)

    fun onRenewSuccess(dto: RenewCardStatusResultDto) = handleRenewSuccess(dto)

    private fun handleRenewFailure(failure: Failure) = viewModel.onFailure(failure)

    private fun handleRenewSuccess(dto: RenewCardStatusResultDto) {
        // The full result and its reviewComments are published separately, renewed first.
        viewModel.renewedLive.value = dto
        viewModel.expiryLive.value = dto.reviewComments
        // A null id becomes an empty address rather than skipping the call.
        viewModel.setVideoAddress(dto.id ?: "")
        viewModel.setProgressFlag(false)
    }
}
