/*
 * Sends attribution data through the sign-up repository. Both result handlers are empty, so
 * neither success nor failure changes any view model state.
 */
package digital.neobank.features.register

import digital.neobank.core.exception.Failure

import ir.dorravo.attribution.AttributionData
import kotlinx.coroutines.CoroutineScope

internal class SendAttributionCoroutine(
    private val viewModel: RegisterViewModel,
    private val attributionData: AttributionData
) {
    suspend fun invokeWithScope(scope: CoroutineScope) {
        // Unlike the other register calls, this one never touches progressFlag or handleFailure.
        val result = viewModel.signUpRepository.sendAttributionData(attributionData)
        result.fold(
            { onFailure(it) },
            { onSuccess(it) }
        )
    }

    private fun onSuccess(any: Any) {

    }

    private fun onFailure(failure: Failure) {

    }
}
