/*
 * Fetches profile info and, on success, hides progress and sets changeSejamQueueState to true,
 * discarding the fetched value. Failures go to common handling.
 */
package digital.neobank.features.profile

import digital.neobank.core.exception.Failure

/**
 * Progress is never turned on here, so callers wanting it shown must set it before calling.
 */
suspend fun ProfileViewModel.runTransactionPinStatusCoroutine() {
        profileRepository.fetchProfileInfo()
            .fold(
                ::onFailure,
                {
                    onSuccess(
                        it
                    )
                }
            )
    }

private fun ProfileViewModel.onFailure(
    failure: Failure,
) {
    handleFailure(failure)
}

private fun ProfileViewModel.handleFailure(failure: Failure) {
    handleCommonFailure(failure)
}

private fun ProfileViewModel.onSuccess(
    result: Any?,
) {
    handleSuccess(result)
}

private fun ProfileViewModel.handleSuccess(result: Any?) {
    setProgressFlag(false)
    changeSejamQueueState.value = true
}
