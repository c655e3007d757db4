/*
 * Checks the transaction PIN status through the profile repository instead of the cards
 * repository, raising the progress flag first. The result DTO is posted to renewDateLive and the
 * flag lowered, while failures reach onFailure.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure
import digital.neobank.features.profile.TransactionPinCheckResultDto
import kotlinx.coroutines.CoroutineScope

class TransactionPinCheckCoroutine(
    private val viewModel: CardsViewModel,
) {
    /**
     * Needs no card or id, because getTransactionPinCheck is called without arguments.
     */
    suspend fun runCoroutine(coroutineScope: CoroutineScope) {
        viewModel.setProgressFlag(true)
        val result = viewModel.profileRepository.getTransactionPinCheck()
        result.fold(
            ::onPinCheckFailure,
            ::onPinCheckSuccess
        )
    }

    private fun onPinCheckFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onPinCheckSuccess(response: TransactionPinCheckResultDto) {
        viewModel.renewDateLive.value = response
        viewModel.setProgressFlag(false)
    }
}
