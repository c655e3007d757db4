/*
 * Wraps the code in an InvitationCodeDto, submits it through profileRepository and folds the
 * result with two lambdas. A Failure goes to the view model's handleFailure. A Unit success is
 * posted to submitInvitationCodeLiveData, and the progress flag is then cleared.
 */
package digital.neobank.features.profile

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.InvitationCodeDto

internal class InvitationCodeCoroutine(private val viewModel: ProfileViewModel, private val code: String) {

    suspend fun invokeTyped() {
        viewModel.profileRepository.submitInvitationCode(InvitationCodeDto(code)).fold(
            { handleFailure(viewModel, it) },
            { handleSuccess(viewModel, it) }
        )
    }

    companion object {
        private fun handleFailure(viewModel: ProfileViewModel, failure: Failure) {
            viewModel.handleFailure(failure)
        }

        private fun handleSuccess(viewModel: ProfileViewModel, it: Unit) {
            viewModel.submitInvitationCodeLiveData.value = it
            viewModel.setProgressFlag(false)
        }
    }
}
