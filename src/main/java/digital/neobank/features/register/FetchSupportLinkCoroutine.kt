/*
 * Calls fetchSecuritySettings on the profile repository, whose result is typed as a
 * SupportLinkResponseDto. On success it publishes that result to supportLinkLive; failures go to
 * handleFailure.
 */
package digital.neobank.features.register

import digital.neobank.core.exception.Failure
import digital.neobank.features.profile.SupportLinkResponseDto
import kotlinx.coroutines.CoroutineScope

internal class FetchSupportLinkCoroutine(
    private val viewModel: RegisterViewModel
) {
    suspend fun invokeWithScope(scope: CoroutineScope) {
        val link = viewModel.profileRepository.fetchSecuritySettings()
        link.fold(
            { onFailure(viewModel, it) },
            { onSuccess(viewModel, it) }
        )
    }

    private fun onSuccess(viewModel: RegisterViewModel, data: SupportLinkResponseDto) {
        // Only success clears progressFlag, and it does so before supportLinkLive is set, so
        // observers of the new value see progress already off.
        viewModel.progressFlag = false
        viewModel.supportLinkLive.value = data
    }

    private fun onFailure(viewModel: RegisterViewModel, failure: Failure) {
        viewModel.handleFailure(failure)
    }
}
