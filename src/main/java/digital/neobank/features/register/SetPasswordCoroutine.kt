/*
 * Sends the new password. On success it saves a sign-up response that carries only the returned
 * token, publishes the result to passwordDoneLive and clears progressFlag; failures go to
 * handleFailure.
 */
package digital.neobank.features.register

import digital.neobank.core.exception.Failure
import kotlinx.coroutines.CoroutineScope

internal class SetPasswordCoroutine(
    private val viewModel: RegisterViewModel,
    private val password: String
) {
    suspend fun invokeWithScope(scope: CoroutineScope) {
        val body = SetPasswordRequestDto(password)
        val response = viewModel.signUpRepository.setPassword(body)
        response.fold(
            { onFailure(viewModel, it) },
            { onSuccess(viewModel, it) }
        )
    }

    private fun onSuccess(viewModel: RegisterViewModel, data: SetPasswordResultDto) {
        // A null token becomes an empty string, and every other field is set to an empty string,
        // false, an empty list or null.
        val signUpResponse = SignUpResposeModel(
            accessToken = data.token ?: "",
            "",
            "",
            false,
            false,
            arrayListOf(),
            null,
            null,
            false,
            "", null
        )
        viewModel.signUpRepository.saveSignUpResponse(signUpResponse)
        viewModel.passwordDoneLive.value = data
        // The flag is cleared after passwordDoneLive is set, which is the reverse of the order
        // used by the fetch coroutines.
        viewModel.progressFlag = false
    }

    private fun onFailure(viewModel: RegisterViewModel, failure: Failure) {
        viewModel.handleFailure(failure)
    }
}
