/*
 * Calls checkTrustedDevice on the sign-up repository. On success it stores the configuration's
 * cameraLibrary value as the repository access token, then exposes the configuration on
 * userConfigLive; failures go to handleFailure.
 */
package digital.neobank.features.register

import digital.neobank.core.exception.Failure
import digital.neobank.features.profile.UserConfigurationDto
import kotlinx.coroutines.CoroutineScope

internal class FetchUserConfigCoroutine(
    private val viewModel: RegisterViewModel
) {
    suspend fun invokeWithScope(scope: CoroutineScope) {
        val config = viewModel.signUpRepository.checkTrustedDevice()
        config.fold(
            { onFailure(viewModel, it) },
            { onSuccess(viewModel, it) }
        )
    }

    private fun onSuccess(viewModel: RegisterViewModel, data: UserConfigurationDto) {
        viewModel.progressFlag = false
        // The token is stored before userConfigLive is set, so anything triggered by the new value
        // finds the repository token already updated.
        viewModel.signUpRepository.setAccessToken(data.cameraLibrary)
        viewModel.userConfigLive.value = data
    }

    private fun onFailure(viewModel: RegisterViewModel, failure: Failure) {
        viewModel.handleFailure(failure)
    }
}
