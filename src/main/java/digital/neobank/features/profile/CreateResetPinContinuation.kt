/*
 * Asks the repository to reset the transaction PIN for the loaded user profile and the chosen
 * OtpLine, then fans the response out to several view-model states. On success, the response id
 * goes to changeSejamAlertState and changeSejamCircleState, or an empty string when the id is
 * null. The whole response goes to three other states, and progress is cleared. Failures go to
 * common handling.
 */
package digital.neobank.features.profile

import digital.neobank.core.exception.Failure
import digital.neobank.core.util.CreateResetTransactionPinResponse
import digital.neobank.core.util.ResetTransactionPinRequest

suspend fun ProfileViewModel.runCoroutine(showProgressFlag: Boolean, selectedAccount: OtpLine) {

        // Returns without a request when no profile is loaded or its id is null.
        userProfileLiveData.value?.let { userProfile ->

            userProfile.id ?: return

            showProgressFlag.let {
                // Progress is shown only on request, yet success clears it either way.
                if (it)
                    setProgressFlag(true)
            }

            val userDetail = userDetailState.value

            val target = ResetTransactionPinRequest(
                userProfileLiveData.value!!.id,
                selectedAccount
            )

            profileRepository.resetTransactionPin(target)
                .fold(
                    ::onFailure,
                    {
                        onSuccess(
                            it
                        )
                    }
                )
        }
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
    result: CreateResetTransactionPinResponse
) {
    handleSuccess(result)
}

private fun ProfileViewModel.handleSuccess(result: CreateResetTransactionPinResponse) {
    changeSejamAlertState(result.id ?: "")
    changeSejamDropStateAlias.value = result
    changeSejamSinkState.value = result
    changeSejamArcState.value = result
    changeSejamCircleState.value = result.id ?: ""
    setProgressFlag(false)
}
