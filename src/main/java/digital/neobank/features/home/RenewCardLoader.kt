package digital.neobank.features.home

import digital.neobank.core.exception.Failure
import digital.neobank.features.myCards.RenewCardStatusResultDto
import kotlinx.coroutines.CoroutineScope

class RenewCardLoader(private val homeViewModel: HomeViewModel, private val isSuccess: Boolean) {
    suspend fun runCoroutine(scope: CoroutineScope) {
        homeViewModel.myCardsRepository.getLastRenewCardStatus().fold({ onRenewFailure(homeViewModel, it) }, { onRenewSuccess(isSuccess, homeViewModel, it) })
    }

    /**
     * On failure, loading is not reset to false, unlike the success path.
     */
    private fun onRenewFailure(homeViewModel: HomeViewModel, failure: Failure) {
        homeViewModel.onFailure(failure)
    }

    /**
     * The same response goes to renewCardSuccess or renewCardFailure depending on the flag given
     * at construction, not on the response content.
     */
    private fun onRenewSuccess(isSuccess: Boolean, homeViewModel: HomeViewModel, response: RenewCardStatusResultDto) {
        if (isSuccess)
            homeViewModel.renewCardSuccess.value = response
        else
            homeViewModel.renewCardFailure.value = response
        homeViewModel.loading.value = false
    }
}
