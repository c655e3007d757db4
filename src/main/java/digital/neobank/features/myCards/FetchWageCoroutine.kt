/*
 * Requests the payment amounts for the view model's current cardNo. On success it clears
 * progressFlag and publishes the resulting WageDto to authLive. Failures go to the view model's
 * onFailure.
 */
package digital.neobank.features.myCards

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.WageDto
import kotlinx.coroutines.CoroutineScope

class FetchWageCoroutine(private val viewModel: CardsViewModel) {

    suspend fun runInScope(scope: CoroutineScope) {
        // cardNo is read when runInScope runs, so changing it afterwards does not affect this
        // request.
        viewModel.repository.getPaymentAmounts(viewModel.cardNo).fold(
            ::onFailure,
            ::onSuccess
        )
    }

    private fun onFailure(failure: Failure) {
        viewModel.onFailure(failure)
    }

    private fun onSuccess(wageDto: WageDto) {
       scopeOnSuccess(viewModel, wageDto)
    }

    private companion object {

        fun scopeOnSuccess(viewModel: CardsViewModel, wageDto: WageDto) {
            // The flag is cleared before authLive is set, so code reacting to authLive already
            // finds it false.
            viewModel.progressFlag = false
            viewModel.authLive.value = wageDto
        }

    }
}
