/*
 * Shows progress, requests the promissory note for the given number and, on success, sets
 * changeSejamLoopState to true and hides progress, discarding the fetched value. Failures go to
 * common handling.
 */
package digital.neobank.features.profile

import digital.neobank.core.exception.Failure

suspend fun ProfileViewModel.runResetPinRequestCoroutine(number: String) {
        setProgressFlag(true)
        val userDetail = userDetailState.value
        profileRepository.fetchPromissoryNote(number)
            .fold(
                ::onFailure,
                {
                    onSuccess(it)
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
    result: Any?
) {
    handleSuccess(result)
}

/**
 * Any result, null included, counts as success.
 */
private fun ProfileViewModel.handleSuccess(result: Any?) {
    changeSejamLoopState.value = true
    setProgressFlag(false)
}
