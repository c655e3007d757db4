/*
 * Sends one phone number to the repository's deleteBillInfo call. A success goes to
 * PhoneOperatorCollector, which emits it and clears progress, and a failure goes to the view
 * model's failure handler. This loader never sets the progress flag itself.
 */
package digital.neobank.features.billPayment

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

class PhoneOperatorLoader(
    private val viewModel: BillPaymentViewModel,
    private val number: String,
) {

    suspend fun runIn(scope: CoroutineScope) {
        viewModel.repository.deleteBillInfo(
            number
        ).foldSuspend(::onFailure, { handleSuccess(it) })
    }

    private fun onFailure(failure: Failure) = handleFailure(failure)

    private suspend fun handleSuccess(response: PhoneNumberOperatorResponse) = PhoneOperatorCollector(viewModel).emitResponse(response)

    private fun handleFailure(failure: Failure) = viewModel.onFailure(failure)
}
