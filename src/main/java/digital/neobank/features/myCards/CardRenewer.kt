package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure

/** Fetches the last renew status (CardsViewModel.refreshCards). */
class CardRenewer(private val viewModel: CardsViewModel) {

    suspend fun runAsync() {
        viewModel.repository.getLastRenewCardStatus().fold(::onRenewFailure, ::onRenewSuccess)
    }

    fun onRenewFailure(failure: Failure) = handleRenewFailure(failure)

    fun onRenewSuccess(dto: RenewCardStatusResultDto) = handleRenewSuccess(dto)

    private fun handleRenewFailure(failure: Failure) = viewModel.onFailure(failure)

    private fun handleRenewSuccess(dto: RenewCardStatusResultDto) {
        // The full result and its reviewComments are published separately, renewed first.
        viewModel.renewedLive.value = dto
        viewModel.expiryLive.value = dto.reviewComments
        // A null id becomes an empty address rather than skipping the call.
        viewModel.videoAddress = dto.id ?: ""
        viewModel.setProgressFlag(false)
    }
}
