/*
 * Shows progress and sends the number and VerifyResetTransactionPinRequest to the repository's
 * getChangePhoneNumberResult call. On success, the response's videoSentence goes to
 * changeSejamCurveState, or an empty string when it is null. changeSejamBendState then becomes
 * true and progress is hidden. Failures go to common handling.
 */
package digital.neobank.features.profile

import digital.neobank.core.exception.Failure

suspend fun ProfileViewModel.runCoroutine(
        number: String,
        request: VerifyResetTransactionPinRequest
    ) {
        setProgressFlag(true)
        val userDetail = userDetailState.value
        profileRepository.getChangePhoneNumberResult(
            number,
            request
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
    result: VerifyResetTransactionPinResponse
) {
    handleSuccess(result)
}

private fun ProfileViewModel.handleSuccess(result: VerifyResetTransactionPinResponse) {
    // A null videoSentence still completes success, with an empty sentence stored.
    changeSejamCurveState.value = result.videoSentence.orEmpty()
    changeSejamBendState.value = true
    setProgressFlag(false)
}
