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
        // A null id becomes an empty address rather than skipping the call. It is set before the
        // result is published: the renew steps' observer takes it as the request's id.
        viewModel.videoAddress = dto.id ?: ""
        // The full result and its reviewComments are published separately, renewed first.
        viewModel.renewedLive.value = dto
        viewModel.expiryLive.value = dto.reviewComments
        viewModel.setProgressFlag(false)
    }
}
