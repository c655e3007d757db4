/*
 * Sends the given password to the repository's password check and routes the result. A failure
 * goes to the view model's common failure handling. A success stores any non-null response in
 * changeSejamFloatState and clears the progress flag.
 */
package digital.neobank.features.profile

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.CheckPasswordRequestDto
import digital.neobank.core.util.CheckPasswordResponseDto

suspend fun ProfileViewModel.runCheckPasswordCoroutine(password: String) {
        profileRepository.checkPassword(
            CheckPasswordRequestDto(
                password
            )
        ).fold(
            ::onFailure,
            {
                onSuccess(
                    it
                )
            }
        )
    }

private fun ProfileViewModel.onFailure(
    failure: Failure
) {
    handleFailure(failure)
}

private fun ProfileViewModel.handleFailure(failure: Failure) {
    handleCommonFailure(failure)
}

private fun ProfileViewModel.onSuccess(
    result: CheckPasswordResponseDto?
) {
    handleSuccess(result)
}

private fun ProfileViewModel.handleSuccess(result: CheckPasswordResponseDto?) {
    // A null response leaves changeSejamFloatState untouched, but progress is still cleared.
    result?.let { changeSejamFloatState.value = result }
    setProgressFlag(false)
}
