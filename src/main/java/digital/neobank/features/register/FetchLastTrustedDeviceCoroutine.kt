/*
 * Fetches the trusted device status through the sign-up repository. On success it publishes the
 * response to lastTrustedDeviceLive; any failure goes to handleFailure.
 */
package digital.neobank.features.register

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

internal class FetchLastTrustedDeviceCoroutine(
    private val viewModel: RegisterViewModel
) {
    suspend fun invokeWithScope(scope: CoroutineScope) {
        val device = viewModel.signUpRepository.fetchTrustedDeviceStatus()
        device.fold(
            { onFailure(viewModel, it) },
            { onSuccess(viewModel, it) }
        )
    }

    private fun onFailure(viewModel: RegisterViewModel, failure: Failure) {
        viewModel.handleFailure(failure)
    }

    private fun onSuccess(viewModel: RegisterViewModel, data: GetLastTrustedDeviceResponse) {
        // The flag is cleared before the value is set, so observers reacting to
        // lastTrustedDeviceLive already see progress off.
        viewModel.progressFlag = false
        viewModel.lastTrustedDeviceLive.value = data
    }
}
