/*
 * Shows progress and fetches account types from the repository. The result, typed as
 * TransactionPinCheckResultDto, is published to changeSejamHoverState before progress is hidden.
 * Failures go to the view model's common failure handling.
 */
package digital.neobank.features.profile

import digital.neobank.core.exception.Failure

suspend fun ProfileViewModel.runTransactionPinCheckCoroutine() {
        setProgressFlag(true)
        profileRepository.fetchAccountTypes()
            .fold(
                { failure ->
                    onFailure(failure)
                },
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
    result: TransactionPinCheckResultDto
) {
    handleSuccess(result)
}

private fun ProfileViewModel.handleSuccess(result: TransactionPinCheckResultDto) {

    // The result is stored as received, with no null or content check.
    changeSejamHoverState.value = result
    setProgressFlag(false)
}
